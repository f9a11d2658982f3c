/*
 * Click listener that passes every click on its view to
 * RLReadingQuestionFragment.onSecondViewClicked, together with its captured fragment.
 */
package com.pelmebex.android.content.learning.rl.reading;

import android.view.View;

public final class ReadingQuestionFragmentSecondClickListener implements View.OnClickListener {
    public final RLReadingQuestionFragment fragment;

    public ReadingQuestionFragmentSecondClickListener(RLReadingQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed along, so one instance can serve several views and the
        // handler can still tell which one fired.
        RLReadingQuestionFragment.onSecondViewClicked(this.fragment, view);
    }
}
