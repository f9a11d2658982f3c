/*
 * Click listener that passes the captured ReviewProgressFragment and the clicked View to the
 * static ReviewProgressFragment.onCloseClick on each click.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewProgressFourthClickListener implements View.OnClickListener {
    public final ReviewProgressFragment $fragment;

    public ReviewProgressFourthClickListener(ReviewProgressFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void onClick(View it) {
        ReviewProgressFragment.onCloseClick(this.$fragment, it);
    }
}
