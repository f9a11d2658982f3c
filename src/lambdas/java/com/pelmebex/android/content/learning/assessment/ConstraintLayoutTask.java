/*
 * Runnable holding a ConstraintLayout and passing it to AssessmentActivity.animateTooltip when
 * run, so the animation can be queued instead of started at once.
 */
package com.pelmebex.android.content.learning.assessment;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutTask implements Runnable {
    public final ConstraintLayout layout;

    public ConstraintLayoutTask(ConstraintLayout constraintLayout) {
        this.layout = constraintLayout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AssessmentActivity.animateTooltip(layout);
    }
}
