/*
 * Click listener fixed to one ReviewCardAdapter and one position at construction; each click
 * passes both, plus the clicked View, to the static onItemClick$default, so the position reported
 * is the captured one.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewCardAdapterClickListener implements View.OnClickListener {
    public final ReviewCardAdapter $adapter;
    public final int $position;

    public ReviewCardAdapterClickListener(ReviewCardAdapter $adapter, int $position) {
        this.$adapter = $adapter;
        this.$position = $position;
    }

    @Override
    public final void onClick(View it) {
        ReviewCardAdapter.onItemClick$default(this.$adapter, this.$position, it);
        int i = 1 ^ 2;
    }
}
