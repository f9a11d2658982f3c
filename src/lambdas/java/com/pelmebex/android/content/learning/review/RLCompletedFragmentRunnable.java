/*
 * When run, calls RLActivity$setupObservers$3$1$1.markFragmentAccessible on the fragment captured
 * at construction; nothing happens until some caller invokes run.
 */
package com.pelmebex.android.content.learning.review;

public final class RLCompletedFragmentRunnable implements Runnable {
    public final RLCompletedFragment fragment;

    public RLCompletedFragmentRunnable(RLCompletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        RLActivity$setupObservers$3$1$1.markFragmentAccessible(this.fragment);
    }

}
