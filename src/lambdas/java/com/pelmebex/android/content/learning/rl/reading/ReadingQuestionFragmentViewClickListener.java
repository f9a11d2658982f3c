/*
 * Click listener that passes each click, with its captured fragment and the clicked view, to the
 * static RLReadingQuestionFragment.onViewClicked.
 */
package com.pelmebex.android.content.learning.rl.reading;

import android.view.View;

public final class ReadingQuestionFragmentViewClickListener implements View.OnClickListener {
    public final RLReadingQuestionFragment fragment;

    public ReadingQuestionFragmentViewClickListener(RLReadingQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // All behaviour lives in the static handler; this object only carries the fragment
        // reference.
        RLReadingQuestionFragment.onViewClicked(this.fragment, view);
    }
}
