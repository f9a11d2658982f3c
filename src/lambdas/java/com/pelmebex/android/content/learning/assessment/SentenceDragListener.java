/*
 * Drag listener that forwards each drag event, with the view receiving it, to
 * SentenceBuilderFragment.onSentenceDrag on the kept fragment.
 */
package com.pelmebex.android.content.learning.assessment;

import android.view.DragEvent;
import android.view.View;

public final class SentenceDragListener implements View.OnDragListener {
    public final SentenceBuilderFragment fragment;

    public SentenceDragListener(SentenceBuilderFragment sentenceBuilderFragment) {
        this.fragment = sentenceBuilderFragment;
    }

    @Override // android.view.View.OnDragListener
    public final boolean onDrag(View view, DragEvent dragEvent) {
        SentenceBuilderFragment sentenceBuilderFragment = this.fragment;
        // Android stops sending a view further drag events if this returns false for
        // ACTION_DRAG_STARTED.
        return SentenceBuilderFragment.onSentenceDrag(sentenceBuilderFragment, view, dragEvent);
    }
}
