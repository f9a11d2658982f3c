/*
 * Routes clicks to NewVocabFragment.onSecondClick with the captured RLActivityVM and the clicked
 * view; no fragment instance is held.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class NewVocabSecondClickListener implements View.OnClickListener {
    public final RLActivityVM viewModel;

    public NewVocabSecondClickListener(RLActivityVM rLActivityVM) {
        this.viewModel = rLActivityVM;
    }

    @Override
    public final void onClick(View view) {
        NewVocabFragment.onSecondClick(this.viewModel, view);
    }
}
