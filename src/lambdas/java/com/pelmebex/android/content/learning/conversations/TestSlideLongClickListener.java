/*
 * Long-click listener holding an ImageView and a fragment; it returns
 * TestSlideFragment.onImageLongClick's answer, which Android reads as whether the long click was
 * consumed.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;
import android.widget.ImageView;

public final class TestSlideLongClickListener implements View.OnLongClickListener {
    public final TestSlideFragment fragment;
    public final ImageView view;

    public TestSlideLongClickListener(ImageView imageView, TestSlideFragment testSlideFragment) {
        this.view = imageView;
        this.fragment = testSlideFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The parameter shadows the field, so this.view is the stored ImageView and view is the
        // one pressed.
        return TestSlideFragment.onImageLongClick(this.view, this.fragment, view);
    }
}
