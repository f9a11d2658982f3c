/*
 * Click listener that hands the captured ReviewCardSlideAdapter and the clicked View to the static
 * ReviewCardSlideAdapter.forwardStateSixClick, holding no other state.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewCardSlideThirdClickListener implements View.OnClickListener {
    public final ReviewCardSlideAdapter $adapter;

    public ReviewCardSlideThirdClickListener(ReviewCardSlideAdapter $adapter) {
        this.$adapter = $adapter;
    }

    @Override
    public final void onClick(View it) {
        ReviewCardSlideAdapter.forwardStateSixClick(this.$adapter, it);
    }
}
