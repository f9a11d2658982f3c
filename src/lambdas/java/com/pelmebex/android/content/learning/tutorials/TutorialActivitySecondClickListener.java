/*
 * Click listener that passes each click, together with its captured tutorial activity, to the
 * static TutorialActivity.onSecondButtonClick.
 */
package com.pelmebex.android.content.learning.tutorials;

import android.view.View;

public final class TutorialActivitySecondClickListener implements View.OnClickListener {
    public final TutorialActivity activity;

    public TutorialActivitySecondClickListener(TutorialActivity tutorialActivity) {
        this.activity = tutorialActivity;
    }

    @Override
    public final void onClick(View view) {
        // All logic lives in the static handler; this object only carries the activity.
        TutorialActivity.onSecondButtonClick(this.activity, view);
    }
}
