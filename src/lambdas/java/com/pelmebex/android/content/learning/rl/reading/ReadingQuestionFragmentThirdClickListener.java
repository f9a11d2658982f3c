/*
 * Click listener that passes every click to RLReadingQuestionFragment.onThirdViewClicked, together
 * with the fragment it was created for.
 */
package com.pelmebex.android.content.learning.rl.reading;

import android.view.View;

public final class ReadingQuestionFragmentThirdClickListener implements View.OnClickListener {
    public final RLReadingQuestionFragment fragment;

    public ReadingQuestionFragmentThirdClickListener(RLReadingQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is passed unchanged, so the static handler receives exactly the view
        // that was clicked.
        RLReadingQuestionFragment.onThirdViewClicked(this.fragment, view);
    }
}
