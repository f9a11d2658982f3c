/*
 * Forwards clicks, with the clicked view, to RLQuestionsAdapter.onFirstClick on the adapter
 * captured at construction; no row position is carried.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class RLQuestionsFirstClickListener implements View.OnClickListener {
    public final RLQuestionsAdapter adapter;

    public RLQuestionsFirstClickListener(RLQuestionsAdapter rLQuestionsAdapter) {
        this.adapter = rLQuestionsAdapter;
    }

    @Override
    public final void onClick(View view) {
        RLQuestionsAdapter.onFirstClick(this.adapter, view);
    }
}
