/*
 * Scroll listener for a ViewTreeObserver; because this callback carries no view or offsets, it
 * only passes the stored fragment to NoteSlideFragment.onScrollChanged.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.ViewTreeObserver;

public final class NoteSlideScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final NoteSlideFragment fragment;

    public NoteSlideScrollListener(NoteSlideFragment noteSlideFragment) {
        this.fragment = noteSlideFragment;
    }

    @Override
    public final void onScrollChanged() {
        NoteSlideFragment.onScrollChanged(this.fragment);
    }
}
