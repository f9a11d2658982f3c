/*
 * Click listener that passes the captured ReviewProgressFragment and the clicked View to the
 * static ReviewProgressFragment.onOpenReviewClick on each click.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewProgressThirdClickListener implements View.OnClickListener {
    public final ReviewProgressFragment $fragment;

    public ReviewProgressThirdClickListener(ReviewProgressFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void onClick(View it) {
        ReviewProgressFragment.onOpenReviewClick(this.$fragment, it);
    }
}
