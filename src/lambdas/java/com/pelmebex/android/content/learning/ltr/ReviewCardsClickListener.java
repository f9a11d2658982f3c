/*
 * Click listener that passes the captured ReviewCardsFragment and the clicked View to the static
 * ReviewCardsFragment.forwardStateFiveClick on each click.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewCardsClickListener implements View.OnClickListener {
    public final ReviewCardsFragment $fragment;

    public ReviewCardsClickListener(ReviewCardsFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void onClick(View it) {
        ReviewCardsFragment.forwardStateFiveClick(this.$fragment, it);
    }
}
