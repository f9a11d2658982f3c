/*
 * Click listener that routes each click, with the fragment stored at construction and the clicked
 * view, to TestReadingSlideFragment.onCompareClick.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class TestReadingThirdClickListener implements View.OnClickListener {
    public final TestReadingSlideFragment fragment;

    public TestReadingThirdClickListener(TestReadingSlideFragment testReadingSlideFragment) {
        this.fragment = testReadingSlideFragment;
    }

    @Override
    public final void onClick(View view) {
        TestReadingSlideFragment.onCompareClick(this.fragment, view);
    }
}
