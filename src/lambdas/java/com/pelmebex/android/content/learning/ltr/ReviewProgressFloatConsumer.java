/*
 * RxJava Consumer of Float that passes each emitted value, with the fragment captured at
 * construction, to the static ReviewProgressFragment.onProgressChanged, linking a progress stream
 * to that fragment.
 */
package com.pelmebex.android.content.learning.ltr;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReviewProgressFloatConsumer implements Consumer<Float> {
    public final ReviewProgressFragment $fragment;

    public ReviewProgressFloatConsumer(ReviewProgressFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void accept(Float it) {
        ReviewProgressFragment.onProgressChanged(this.$fragment, it);
    }
}
