/*
 * Routes clicks to ReviewMemorizeFragment.onThirdClick with the LTRActivityViewModel given at
 * construction and the clicked view; only the view model is held, not a fragment.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewMemorizeThirdClickListener implements View.OnClickListener {
    public final LTRActivityViewModel viewModel;

    public ReviewMemorizeThirdClickListener(LTRActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        ReviewMemorizeFragment.onThirdClick(this.viewModel, view);
    }
}
