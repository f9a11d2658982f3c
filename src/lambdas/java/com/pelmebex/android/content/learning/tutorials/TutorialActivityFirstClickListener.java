/*
 * Click listener that passes each click, with the captured tutorial activity, to
 * TutorialActivity.onFirstButtonClick.
 */
package com.pelmebex.android.content.learning.tutorials;

import android.view.View;

public final class TutorialActivityFirstClickListener implements View.OnClickListener {
    public final TutorialActivity activity;

    public TutorialActivityFirstClickListener(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is passed on, so the handler can inspect or change the button itself.
        TutorialActivity.onFirstButtonClick(this.activity, view);
    }
}
