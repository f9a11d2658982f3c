/*
 * Runnable that ties one word span to one reading question fragment. When run, it gives both to
 * RLReadingQuestionFragment.handleWordSpan.
 */
package com.pelmebex.android.content.learning.rl.reading;

import com.pelmebex.android.content.learning.review.RLWordSpan;

public final class ReadingQuestionFragmentWordSpanRunnable implements java.lang.Runnable {
    public final RLReadingQuestionFragment fragment;
    /**
     * Final and set once, so a run always handles the span captured at creation, even if the
     * fragment has moved on to another span by then.
     */
    public final RLWordSpan wordSpan;

    public ReadingQuestionFragmentWordSpanRunnable(RLReadingQuestionFragment rLReadingQuestionFragment, RLWordSpan rLWordSpan) {
        this.fragment = rLReadingQuestionFragment;
        this.wordSpan = rLWordSpan;
    }

    @Override
    public final void run() {
        // Both values are passed in the order the handler takes them: the fragment first, then the
        // span.
        RLReadingQuestionFragment.handleWordSpan(this.fragment, this.wordSpan);
    }
}
