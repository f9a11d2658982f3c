/*
 * Click listener that routes each click, with the stored fragment and clicked view, to
 * TestSlideFragment.onResetClick.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class TestSlideClickListener2 implements View.OnClickListener {
    public final TestSlideFragment fragment;

    public TestSlideClickListener2(TestSlideFragment testSlideFragment) {
        this.fragment = testSlideFragment;
    }

    @Override
    public final void onClick(View view) {
        TestSlideFragment.onResetClick(this.fragment, view);
    }
}
