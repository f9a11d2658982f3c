/*
 * Observer that casts each value to Integer and passes it, with the stored activity, to
 * SlidesActivity.onStateChangedStatic.
 */
package com.pelmebex.android.content.learning.conversations;

import androidx.lifecycle.Observer;

public final class SlidesActivityIntegerObserver implements Observer {
    public final SlidesActivity activity;

    public SlidesActivityIntegerObserver(SlidesActivity slidesActivity) {
        this.activity = slidesActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SlidesActivity.onStateChangedStatic(this.activity, (Integer) obj);
    }
}
