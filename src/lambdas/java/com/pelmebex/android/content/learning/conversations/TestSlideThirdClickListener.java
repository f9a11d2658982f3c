/*
 * Click listener that routes each click, with the stored fragment and clicked view, to
 * TestSlideFragment.onStartTimerClick.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class TestSlideThirdClickListener implements View.OnClickListener {
    public final TestSlideFragment fragment;

    public TestSlideThirdClickListener(TestSlideFragment testSlideFragment) {
        this.fragment = testSlideFragment;
    }

    @Override
    public final void onClick(View view) {
        TestSlideFragment.onStartTimerClick(this.fragment, view);
    }
}
