/*
 * Routes clicks to ReviewMemorizeFragment.onSecondClick with the LTRActivityViewModel given at
 * construction and the clicked view; only the view model is held, not a fragment.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewMemorizeSecondClickListener implements View.OnClickListener {
    public final LTRActivityViewModel viewModel;

    public ReviewMemorizeSecondClickListener(LTRActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        ReviewMemorizeFragment.onSecondClick(this.viewModel, view);
    }
}
