/*
 * Routes clicks to NewVocabFragment.onFirstClick with the captured RLActivityVM and the clicked
 * view; no fragment instance is held.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class NewVocabFirstClickListener implements View.OnClickListener {
    public final RLActivityVM viewModel;

    public NewVocabFirstClickListener(RLActivityVM rLActivityVM) {
        this.viewModel = rLActivityVM;
    }

    @Override
    public final void onClick(View view) {
        NewVocabFragment.onFirstClick(this.viewModel, view);
    }
}
