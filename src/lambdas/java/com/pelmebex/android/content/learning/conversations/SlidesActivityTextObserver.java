/*
 * Observer that casts each value to String and passes it, with the stored activity, to
 * SlidesActivity.onSubtitleChanged.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class SlidesActivityTextObserver implements Observer {
    public final SlidesActivity activity;

    public SlidesActivityTextObserver(SlidesActivity slidesActivity) {
        this.activity = slidesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SlidesActivity.onSubtitleChanged(this.activity, (String) obj);
    }
}
