/*
 * Click listener that hands the captured ReviewCardSlideAdapter and the clicked View to the static
 * ReviewCardSlideAdapter.forwardRevealClick, holding no other state.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewCardSlideFourthClickListener implements View.OnClickListener {
    public final ReviewCardSlideAdapter $adapter;

    public ReviewCardSlideFourthClickListener(ReviewCardSlideAdapter $adapter) {
        this.$adapter = $adapter;
    }

    @Override
    public final void onClick(View it) {
        ReviewCardSlideAdapter.forwardRevealClick(this.$adapter, it);
    }
}
