/*
 * When run, calls RLListeningQuestionFragment.highlightSecondWordSpan with the fragment and the
 * RLWordSpan captured at construction, so the span acted on is fixed when the runnable is created,
 * not when it executes.
 */
package com.pelmebex.android.content.learning.rl.listening;

import com.pelmebex.android.content.learning.review.RLWordSpan;

public final class ListeningFragmentSecondWordSpanRunnable implements Runnable {
    public final RLListeningQuestionFragment fragment;
    public final RLWordSpan span;

    public ListeningFragmentSecondWordSpanRunnable(RLListeningQuestionFragment fragment, RLWordSpan span) {
        this.fragment = fragment;
        this.span = span;
    }

    @Override
    public final void run() {
        RLListeningQuestionFragment.highlightSecondWordSpan(this.fragment, this.span);
    }

}
