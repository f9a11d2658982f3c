/*
 * Click listener that passes the captured ReviewSlideFragment and the clicked View to the static
 * ReviewSlideFragment.dispatchFirstPageClick on each click.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewSlideSecondClickListener implements View.OnClickListener {
    public final ReviewSlideFragment $fragment;

    public ReviewSlideSecondClickListener(ReviewSlideFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void onClick(View it) {
        ReviewSlideFragment.dispatchFirstPageClick(this.$fragment, it);
    }
}
