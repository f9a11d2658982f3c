/*
 * Second presentation-slide click listener; each click goes to
 * PresentationSlideFragment.onSlideSecondClick with the fragment captured at construction and the
 * clicked view.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class PresentationSlideSecondClickListener implements View.OnClickListener {
    public final PresentationSlideFragment fragment;

    public PresentationSlideSecondClickListener(PresentationSlideFragment presentationSlideFragment) {
        this.fragment = presentationSlideFragment;
    }

    @Override
    public final void onClick(View view) {
        PresentationSlideFragment.onSlideSecondClick(this.fragment, view);
    }
}
