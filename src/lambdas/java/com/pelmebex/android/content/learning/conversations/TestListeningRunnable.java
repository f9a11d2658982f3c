/*
 * Runnable that, each time it runs, calls TestListeningSlideFragment.loadWaveform for the fragment
 * captured at construction.
 */
package com.pelmebex.android.content.learning.conversations;

public final class TestListeningRunnable implements Runnable {
    public final TestListeningSlideFragment fragment;

    public TestListeningRunnable(TestListeningSlideFragment testListeningSlideFragment) {
        this.fragment = testListeningSlideFragment;
    }

    @Override
    public final void run() {
        TestListeningSlideFragment.loadWaveform(this.fragment);
    }
}
