/*
 * Click listener that hands the captured ReviewCardSlideAdapter and the clicked View to the static
 * ReviewCardSlideAdapter.forwardHintToggleClick, holding no other state.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewCardSlideClickListener implements View.OnClickListener {
    public final ReviewCardSlideAdapter $adapter;

    public ReviewCardSlideClickListener(ReviewCardSlideAdapter $adapter) {
        this.$adapter = $adapter;
    }

    @Override
    public final void onClick(View it) {
        ReviewCardSlideAdapter.forwardHintToggleClick(this.$adapter, it);
    }
}
