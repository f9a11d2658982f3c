/*
 * Click listener that passes the captured ReviewSlideFragment and the clicked View to the static
 * ReviewSlideFragment.dispatchLastPageClick on each click.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewSlideFragmentClickListener implements View.OnClickListener {
    public final ReviewSlideFragment $fragment;

    public ReviewSlideFragmentClickListener(ReviewSlideFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void onClick(View it) {
        ReviewSlideFragment.dispatchLastPageClick(this.$fragment, it);
    }
}
