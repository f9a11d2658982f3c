/*
 * Runnable that holds one reading question fragment. Each run passes that fragment to the static
 * updateProgress helper of RLReadingQuestionFragment$enableAudioProgressUpdates$1.
 */
package com.pelmebex.android.content.learning.rl.reading;

public final class ReadingQuestionFragmentAudioProgressRunnable implements java.lang.Runnable {
    public final RLReadingQuestionFragment fragment;

    public ReadingQuestionFragmentAudioProgressRunnable(RLReadingQuestionFragment rLReadingQuestionFragment) {
        this.fragment = rLReadingQuestionFragment;
    }

    @Override
    public final void run() {
        // No state is kept between runs, so running it again simply repeats the same call.
        RLReadingQuestionFragment$enableAudioProgressUpdates$1.updateProgress(this.fragment);
    }
}
