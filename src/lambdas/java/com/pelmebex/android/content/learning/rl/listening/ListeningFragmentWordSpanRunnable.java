/*
 * When run, calls RLListeningQuestionFragment.highlightFirstWordSpan with the fragment and
 * RLWordSpan captured at construction, so the span is fixed when the runnable is created, not when
 * it runs.
 */
package com.pelmebex.android.content.learning.rl.listening;

import com.pelmebex.android.content.learning.review.RLWordSpan;

public final class ListeningFragmentWordSpanRunnable implements Runnable {
    public final RLListeningQuestionFragment fragment;
    public final RLWordSpan span;

    public ListeningFragmentWordSpanRunnable(RLListeningQuestionFragment fragment, RLWordSpan span) {
        this.fragment = fragment;
        this.span = span;
    }

    @Override
    public final void run() {
        RLListeningQuestionFragment.highlightFirstWordSpan(this.fragment, this.span);
    }

}
