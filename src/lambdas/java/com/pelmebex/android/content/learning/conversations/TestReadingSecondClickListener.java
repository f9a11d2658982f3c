/*
 * Click listener that routes each click, with the fragment stored at construction and the clicked
 * view, to TestReadingSlideFragment.onPlayClick.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class TestReadingSecondClickListener implements View.OnClickListener {
    public final TestReadingSlideFragment fragment;

    public TestReadingSecondClickListener(TestReadingSlideFragment testReadingSlideFragment) {
        this.fragment = testReadingSlideFragment;
    }

    @Override
    public final void onClick(View view) {
        TestReadingSlideFragment.onPlayClick(this.fragment, view);
    }
}
