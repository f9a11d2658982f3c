/*
 * Click listener for a presentation slide that forwards the clicked view and the fragment captured
 * at construction to PresentationSlideFragment.onSlideClick.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class PresentationSlideClickListener implements View.OnClickListener {
    public final PresentationSlideFragment fragment;

    public PresentationSlideClickListener(PresentationSlideFragment presentationSlideFragment) {
        this.fragment = presentationSlideFragment;
    }

    @Override
    public final void onClick(View view) {
        PresentationSlideFragment.onSlideClick(this.fragment, view);
    }
}
