/*
 * Forwards every click, with the clicked view, to RLActivityVM.onViewClick on the view model
 * captured at construction.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class RLActivityVmClickListener implements View.OnClickListener {
    public final RLActivityVM viewModel;

    public RLActivityVmClickListener(RLActivityVM rLActivityVM) {
        this.viewModel = rLActivityVM;
    }

    @Override
    public final void onClick(View view) {
        RLActivityVM.onViewClick(this.viewModel, view);
    }
}
