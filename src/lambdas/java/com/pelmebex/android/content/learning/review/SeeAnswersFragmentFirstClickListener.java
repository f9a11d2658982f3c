/*
 * Routes clicks to SeeAnswersFragment.onFirstClick with the captured RLActivityVM and the clicked
 * view; no fragment instance is held.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class SeeAnswersFragmentFirstClickListener implements View.OnClickListener {
    public final RLActivityVM viewModel;

    public SeeAnswersFragmentFirstClickListener(RLActivityVM rLActivityVM) {
        this.viewModel = rLActivityVM;
    }

    @Override
    public final void onClick(View view) {
        SeeAnswersFragment.onFirstClick(this.viewModel, view);
    }
}
