/*
 * Click listener that sends each click, with the activity captured at construction, on to
 * SlidesActivity.onSettingsButton.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class SlidesActivityTapListener implements View.OnClickListener {
    public final SlidesActivity activity;

    public SlidesActivityTapListener(SlidesActivity slidesActivity) {
        this.activity = slidesActivity;
    }

    @Override
    public final void onClick(View view) {
        SlidesActivity.onSettingsButton(this.activity, view);
    }
}
