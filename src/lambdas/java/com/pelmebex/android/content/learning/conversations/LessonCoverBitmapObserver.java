/*
 * Lifecycle observer that casts each new value to Bitmap and passes it, together with the stored
 * fragment, to LessonCoverSlideFragment.onCoverBitmap.
 */
package com.pelmebex.android.content.learning.conversations;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

public final class LessonCoverBitmapObserver implements Observer {
    public final LessonCoverSlideFragment fragment;

    public LessonCoverBitmapObserver(LessonCoverSlideFragment lessonCoverSlideFragment) {
        this.fragment = lessonCoverSlideFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        LessonCoverSlideFragment.onCoverBitmap(this.fragment, (Bitmap) obj);
    }
}
