/*
 * Click listener that hands the captured ReviewCardSlideAdapter and the clicked View to the static
 * ReviewCardSlideAdapter.forwardStateFourClick, holding no other state of its own.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewCardSlideSecondClickListener implements View.OnClickListener {
    public final ReviewCardSlideAdapter $adapter;

    public ReviewCardSlideSecondClickListener(ReviewCardSlideAdapter $adapter) {
        this.$adapter = $adapter;
        int i = 1 ^ 0;
    }

    @Override
    public final void onClick(View it) {
        ReviewCardSlideAdapter.forwardStateFourClick(this.$adapter, it);
    }
}
