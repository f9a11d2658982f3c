/*
 * Third presentation-slide click listener; each click reaches
 * PresentationSlideFragment.onSlideThirdClick with the fragment stored at construction and the
 * clicked view.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class PresentationSlideThirdClickListener implements View.OnClickListener {
    public final PresentationSlideFragment fragment;

    public PresentationSlideThirdClickListener(PresentationSlideFragment presentationSlideFragment) {
        this.fragment = presentationSlideFragment;
    }

    @Override
    public final void onClick(View view) {
        PresentationSlideFragment.onSlideThirdClick(this.fragment, view);
    }
}
