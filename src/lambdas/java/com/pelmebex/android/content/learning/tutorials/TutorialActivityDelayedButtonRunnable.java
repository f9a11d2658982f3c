/*
 * Runnable that carries a page position, the tutorial activity and a button. When run, it passes
 * all three to TutorialActivity$onCreate$5.applyButtonState.
 */
package com.pelmebex.android.content.learning.tutorials;

import android.widget.Button;

public final class TutorialActivityDelayedButtonRunnable implements java.lang.Runnable {
    public final TutorialActivity activity;
    public final Button nextButton;
    /**
     * The page position is captured when the runnable is built, so a delayed run applies the state
     * for that page, not for the page shown at run time.
     */
    public final int position;

    public TutorialActivityDelayedButtonRunnable(int i, TutorialActivity tutorialActivity, Button button) {
        this.position = i;
        this.activity = tutorialActivity;
        this.nextButton = button;
    }

    @Override
    public final void run() {
        // The argument order is position, activity, button, which matches the constructor rather
        // than the field declaration order.
        TutorialActivity$onCreate$5.applyButtonState(this.position, this.activity, this.nextButton);
    }
}
