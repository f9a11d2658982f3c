/*
 * Routes clicks to ReviewMemorizeFragment.onFirstClick with the LTRActivityViewModel given at
 * construction and the clicked view; only the view model is held, not a fragment.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewMemorizeFirstClickListener implements View.OnClickListener {
    public final LTRActivityViewModel viewModel;

    public ReviewMemorizeFirstClickListener(LTRActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        ReviewMemorizeFragment.onFirstClick(this.viewModel, view);
    }
}
