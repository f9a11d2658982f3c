/*
 * Casts each received item to Float and passes it with the captured fragment to
 * RLCompletedFragment.onFloatReceived; an item of another type fails with ClassCastException.
 */
package com.pelmebex.android.content.learning.review;

import io.reactivex.rxjava3.functions.Consumer;

public final class RLCompletedFloatConsumer implements Consumer {
    public final RLCompletedFragment fragment;

    public RLCompletedFloatConsumer(RLCompletedFragment rLCompletedFragment) {
        this.fragment = rLCompletedFragment;
    }

    @Override
    public final void accept(Object object) {
        RLCompletedFragment rLCompletedFragment = this.fragment;
        Float value = (Float)object;
        RLCompletedFragment.onFloatReceived(rLCompletedFragment, value);
    }
}
