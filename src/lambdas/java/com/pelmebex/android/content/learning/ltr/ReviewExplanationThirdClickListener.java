/*
 * Click listener that holds an LTRActivityViewModel rather than a fragment; each click sends that
 * view model and the clicked View to ReviewProgressExplanationFragment.onExplanationThirdClick.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewExplanationThirdClickListener implements View.OnClickListener {
    public final LTRActivityViewModel $viewModel;

    public ReviewExplanationThirdClickListener(LTRActivityViewModel $viewModel) {
        this.$viewModel = $viewModel;
    }

    @Override
    public final void onClick(View it) {
        ReviewProgressExplanationFragment.onExplanationThirdClick(this.$viewModel, it);
    }
}
