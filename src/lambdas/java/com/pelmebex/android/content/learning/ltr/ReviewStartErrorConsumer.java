/*
 * RxJava Consumer of Throwable that passes each error, together with the fragment captured at
 * construction, to ReviewStartFragment$onCreateView$2.onDownloadFailureStatic, tying failures to
 * that fragment.
 */
package com.pelmebex.android.content.learning.ltr;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReviewStartErrorConsumer implements Consumer<Throwable> {
    public final ReviewStartFragment $fragment;

    public ReviewStartErrorConsumer(ReviewStartFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void accept(Throwable error) {
        ReviewStartFragment$onCreateView$2.onDownloadFailureStatic(this.$fragment, error);
    }
}
