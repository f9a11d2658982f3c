/*
 * Long-click listener holding an ImageView and a fragment; it returns whatever
 * PresentationSlideFragment.onImageLongClick decides, and Android treats true as the long click
 * being consumed.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;
import android.widget.ImageView;

public final class PresentationSlideLongClickListener implements View.OnLongClickListener {
    public final PresentationSlideFragment fragment;
    public final ImageView view;

    public PresentationSlideLongClickListener(ImageView imageView, PresentationSlideFragment presentationSlideFragment) {
        this.view = imageView;
        this.fragment = presentationSlideFragment;
    }

    @Override
    public final boolean onLongClick(View view2) {
        // Both the stored ImageView and the long-pressed view are passed on.
        return PresentationSlideFragment.onImageLongClick(this.view, this.fragment, view2);
    }
}
