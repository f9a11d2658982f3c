/*
 * Runnable that, each time it runs, asks RLReadingQuestionFragment.onScrollToHighlightedSpan to
 * act on the one fragment captured at construction.
 */
package com.pelmebex.android.content.learning.rl.reading;

public final class ReadingQuestionFragmentRunnable implements java.lang.Runnable {
    public final RLReadingQuestionFragment fragment;

    public ReadingQuestionFragmentRunnable(RLReadingQuestionFragment rLReadingQuestionFragment) {
        this.fragment = rLReadingQuestionFragment;
    }

    @Override
    public final void run() {
        // No arguments beyond the fragment are passed, so the highlighted span is looked up at run
        // time and not fixed here.
        RLReadingQuestionFragment.onScrollToHighlightedSpan(this.fragment);
    }
}
