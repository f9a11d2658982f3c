/*
 * Click listener that passes the captured ReviewCardsFragment and the clicked View to the static
 * ReviewCardsFragment.forwardStateThreeClick on each click.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewCardsSecondClickListener implements View.OnClickListener {
    public final ReviewCardsFragment $fragment;

    public ReviewCardsSecondClickListener(ReviewCardsFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void onClick(View it) {
        ReviewCardsFragment.forwardStateThreeClick(this.$fragment, it);
    }
}
