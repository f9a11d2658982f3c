/*
 * Click listener that routes each click, with the fragment stored at construction and the clicked
 * view, to TestListeningSlideFragment.onUnderstoodClickListener.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;

public final class TestListeningClickListener2 implements View.OnClickListener {
    public final TestListeningSlideFragment fragment;

    public TestListeningClickListener2(TestListeningSlideFragment testListeningSlideFragment) {
        this.fragment = testListeningSlideFragment;
    }

    @Override
    public final void onClick(View view) {
        TestListeningSlideFragment.onUnderstoodClickListener(this.fragment, view);
    }
}
