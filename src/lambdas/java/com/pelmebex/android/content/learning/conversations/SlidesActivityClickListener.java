/*
 * Click listener that sends each click, with the activity captured at construction, on to
 * SlidesActivity.onBackButton.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class SlidesActivityClickListener implements View.OnClickListener {
    public final SlidesActivity activity;

    public SlidesActivityClickListener(SlidesActivity slidesActivity) {
        this.activity = slidesActivity;
    }

    @Override
    public final void onClick(View view) {
        SlidesActivity.onBackButton(this.activity, view);
    }
}
