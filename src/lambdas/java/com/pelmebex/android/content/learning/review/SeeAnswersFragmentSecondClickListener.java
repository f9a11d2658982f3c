/*
 * Routes clicks to SeeAnswersFragment.onSecondClick with the captured RLActivityVM and the clicked
 * view; no fragment instance is held.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class SeeAnswersFragmentSecondClickListener implements View.OnClickListener {
    public final RLActivityVM viewModel;

    public SeeAnswersFragmentSecondClickListener(RLActivityVM rLActivityVM) {
        this.viewModel = rLActivityVM;
    }

    @Override
    public final void onClick(View view) {
        SeeAnswersFragment.onSecondClick(this.viewModel, view);
    }
}
