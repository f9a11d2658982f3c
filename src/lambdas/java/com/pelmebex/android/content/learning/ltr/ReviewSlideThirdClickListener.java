/*
 * Click listener that passes the captured ReviewSlideFragment and the clicked View to the static
 * ReviewSlideFragment.dispatchContinueClick on each click.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewSlideThirdClickListener implements View.OnClickListener {
    public final ReviewSlideFragment $fragment;

    public ReviewSlideThirdClickListener(ReviewSlideFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void onClick(View it) {
        ReviewSlideFragment.dispatchContinueClick(this.$fragment, it);
    }
}
