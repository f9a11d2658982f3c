/*
 * Binds a row position at construction and passes it, with the adapter and clicked view, to
 * SeeAnswersAdapter.onFirstItemClick; the index stays fixed even if rows move.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class SeeAnswersFirstClickListener implements View.OnClickListener {
    public final SeeAnswersAdapter adapter;
    public final int position;

    public SeeAnswersFirstClickListener(SeeAnswersAdapter seeAnswersAdapter, int n) {
        this.adapter = seeAnswersAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        SeeAnswersAdapter.onFirstItemClick(this.adapter, this.position, view);
    }
}
