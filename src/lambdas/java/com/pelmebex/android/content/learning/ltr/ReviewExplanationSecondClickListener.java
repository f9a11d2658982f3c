/*
 * Click listener that holds an LTRActivityViewModel rather than a fragment; each click sends that
 * view model and the clicked View to ReviewProgressExplanationFragment.onExplanationSecondClick.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewExplanationSecondClickListener implements View.OnClickListener {
    public final LTRActivityViewModel $viewModel;

    public ReviewExplanationSecondClickListener(LTRActivityViewModel $viewModel) {
        this.$viewModel = $viewModel;
    }

    @Override
    public final void onClick(View it) {
        ReviewProgressExplanationFragment.onExplanationSecondClick(this.$viewModel, it);
    }
}
