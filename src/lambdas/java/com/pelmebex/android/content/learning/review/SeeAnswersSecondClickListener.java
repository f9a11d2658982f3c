/*
 * Binds a row position at construction and passes it, with the adapter and clicked view, to
 * SeeAnswersAdapter.onSecondItemClick; the index stays fixed even if rows move.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class SeeAnswersSecondClickListener implements View.OnClickListener {
    public final SeeAnswersAdapter adapter;
    public final int position;

    public SeeAnswersSecondClickListener(SeeAnswersAdapter seeAnswersAdapter, int n) {
        this.adapter = seeAnswersAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        SeeAnswersAdapter.onSecondItemClick(this.adapter, this.position, view);
    }
}
