/*
 * Click listener that routes each click, with the stored fragment and clicked view, to
 * TestSlideFragment.onPlayAudioClick.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class TestSlideSecondClickListener implements View.OnClickListener {
    public final TestSlideFragment fragment;

    public TestSlideSecondClickListener(TestSlideFragment testSlideFragment) {
        this.fragment = testSlideFragment;
    }

    @Override
    public final void onClick(View view) {
        TestSlideFragment.onPlayAudioClick(this.fragment, view);
    }
}
