/*
 * Click listener that passes every click and its captured tutorial activity to
 * TutorialActivity.onThirdButtonClick.
 */
package com.pelmebex.android.content.learning.tutorials;

import android.view.View;

public final class TutorialActivityThirdClickListener implements View.OnClickListener {
    public final TutorialActivity activity;

    public TutorialActivityThirdClickListener(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }

    @Override
    public final void onClick(View view) {
        // The view argument reaches the handler unchanged, so the handler knows which view fired.
        TutorialActivity.onThirdButtonClick(this.activity, view);
    }
}
