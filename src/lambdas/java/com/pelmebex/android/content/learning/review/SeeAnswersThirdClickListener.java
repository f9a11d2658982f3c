/*
 * Forwards clicks, with the clicked view, to SeeAnswersAdapter.onThirdClick on the captured
 * adapter; unlike its siblings it carries no row position.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class SeeAnswersThirdClickListener implements View.OnClickListener {
    public final SeeAnswersAdapter adapter;

    public SeeAnswersThirdClickListener(SeeAnswersAdapter seeAnswersAdapter) {
        this.adapter = seeAnswersAdapter;
    }

    @Override
    public final void onClick(View view) {
        SeeAnswersAdapter.onThirdClick(this.adapter, view);
    }
}
