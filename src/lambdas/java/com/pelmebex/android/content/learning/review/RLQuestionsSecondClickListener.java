/*
 * Forwards clicks, with the clicked view, to RLQuestionsAdapter.onSecondClick on the adapter
 * captured at construction; no row position is carried.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class RLQuestionsSecondClickListener implements View.OnClickListener {
    public final RLQuestionsAdapter adapter;

    public RLQuestionsSecondClickListener(RLQuestionsAdapter rLQuestionsAdapter) {
        this.adapter = rLQuestionsAdapter;
    }

    @Override
    public final void onClick(View view) {
        RLQuestionsAdapter.onSecondClick(this.adapter, view);
    }
}
