/*
 * Bundles a TextView, the listening fragment, a word span and a FrameLayout, and on run hands all
 * four to RLListeningQuestionFragment.applyWordSpan in that order. Every reference is taken at
 * construction, so the call acts on the views captured then, whatever the fragment shows by the
 * time run executes.
 */
package com.pelmebex.android.content.learning.rl.listening;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelmebex.android.content.learning.review.RLWordSpan;

public final class ListeningWordSpanRunnable implements Runnable {
    public final TextView textView;
    public final RLListeningQuestionFragment fragment;
    public final RLWordSpan span;
    public final FrameLayout frameLayout;

    public ListeningWordSpanRunnable(TextView textView, RLListeningQuestionFragment fragment,
                                     RLWordSpan span, FrameLayout frameLayout) {
        this.textView = textView;
        this.fragment = fragment;
        this.span = span;
        this.frameLayout = frameLayout;
    }

    @Override
    public final void run() {
        RLListeningQuestionFragment.applyWordSpan(this.textView, this.fragment, this.span, this.frameLayout);
    }

}
