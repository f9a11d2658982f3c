/*
 * Click listener that sends each click, with the activity captured at construction, on to
 * SlidesActivity.onAutoplayButton.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class SlidesActivityButtonListener implements View.OnClickListener {
    public final SlidesActivity activity;

    public SlidesActivityButtonListener(SlidesActivity slidesActivity) {
        this.activity = slidesActivity;
    }

    @Override
    public final void onClick(View view) {
        SlidesActivity.onAutoplayButton(this.activity, view);
    }
}
