/*
 * Stateless RxJava Consumer of Float shared as one INSTANCE; it captures no fragment, so
 * ReviewStartFragment.onProgressStatic receives only the emitted value.
 */
package com.pelmebex.android.content.learning.ltr;

import io.reactivex.rxjava3.functions.Consumer;

public final class ReviewStartFloatConsumer implements Consumer<Float> {
    public static final ReviewStartFloatConsumer INSTANCE = new ReviewStartFloatConsumer();

    private ReviewStartFloatConsumer() {
    }

    @Override
    public final void accept(Float delta) {
        ReviewStartFragment.onProgressStatic(delta);
    }
}
