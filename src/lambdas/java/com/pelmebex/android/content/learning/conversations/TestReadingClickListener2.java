/*
 * Click listener that routes each click, with the fragment stored at construction and the clicked
 * view, to TestReadingSlideFragment.onRetryClick.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class TestReadingClickListener2 implements View.OnClickListener {
    public final TestReadingSlideFragment fragment;

    public TestReadingClickListener2(TestReadingSlideFragment testReadingSlideFragment) {
        this.fragment = testReadingSlideFragment;
    }

    @Override
    public final void onClick(View view) {
        TestReadingSlideFragment.onRetryClick(this.fragment, view);
    }
}
