/*
 * Touch listener that keeps a sentence builder fragment and a GestureDetectorCompat, and passes
 * both with each touched view and MotionEvent to SentenceBuilderFragment.onSentenceTouch.
 */
package com.pelmebex.android.content.learning.assessment;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

public final class SentenceTouchListener implements View.OnTouchListener {
    public final SentenceBuilderFragment fragment;
    public final GestureDetectorCompat gestureDetector;

    public SentenceTouchListener(SentenceBuilderFragment sentenceBuilderFragment, GestureDetectorCompat gestureDetectorCompat) {
        this.fragment = sentenceBuilderFragment;
        this.gestureDetector = gestureDetectorCompat;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes the touch, so the view's own touch handling does not run for
        // that event.
        return SentenceBuilderFragment.onSentenceTouch(this.fragment, this.gestureDetector, view, motionEvent);
    }
}
