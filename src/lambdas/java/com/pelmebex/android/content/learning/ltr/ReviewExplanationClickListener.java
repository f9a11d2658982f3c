/*
 * Click listener that holds an LTRActivityViewModel rather than a fragment; each click sends that
 * view model and the clicked View to ReviewProgressExplanationFragment.onExplanationClick.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewExplanationClickListener implements View.OnClickListener {
    public final LTRActivityViewModel $viewModel;

    public ReviewExplanationClickListener(LTRActivityViewModel $viewModel) {
        this.$viewModel = $viewModel;
    }

    @Override
    public final void onClick(View it) {
        ReviewProgressExplanationFragment.onExplanationClick(this.$viewModel, it);
    }
}
