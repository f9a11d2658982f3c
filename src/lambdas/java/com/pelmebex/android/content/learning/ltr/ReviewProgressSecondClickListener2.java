/*
 * Binds a row position at construction and hands it, with the adapter and clicked view, to
 * ReviewProgressAdapter.onSecondItemClick; if rows move later, the old index is reported until a
 * new listener is made.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewProgressSecondClickListener2 implements View.OnClickListener {
    public final ReviewProgressAdapter adapter;
    public final int position;

    public ReviewProgressSecondClickListener2(ReviewProgressAdapter reviewProgressAdapter, int n) {
        this.adapter = reviewProgressAdapter;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        ReviewProgressAdapter.onSecondItemClick(this.adapter, this.position, view);
    }
}
