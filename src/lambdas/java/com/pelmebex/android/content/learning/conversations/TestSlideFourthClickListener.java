/*
 * Click listener that routes each click, with the stored fragment and clicked view, to
 * TestSlideFragment.onReplayClick.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class TestSlideFourthClickListener implements View.OnClickListener {
    public final TestSlideFragment fragment;

    public TestSlideFourthClickListener(TestSlideFragment testSlideFragment) {
        this.fragment = testSlideFragment;
    }

    @Override
    public final void onClick(View view) {
        TestSlideFragment.onReplayClick(this.fragment, view);
    }
}
