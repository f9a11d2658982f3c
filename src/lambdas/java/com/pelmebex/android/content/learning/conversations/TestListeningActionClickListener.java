/*
 * Click listener that routes each click, with the fragment stored at construction and the clicked
 * view, to TestListeningSlideFragment.onRetryClick.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class TestListeningActionClickListener implements View.OnClickListener {
    public final TestListeningSlideFragment fragment;

    public TestListeningActionClickListener(TestListeningSlideFragment testListeningSlideFragment) {
        this.fragment = testListeningSlideFragment;
    }

    @Override
    public final void onClick(View view) {
        TestListeningSlideFragment.onRetryClick(this.fragment, view);
    }
}
