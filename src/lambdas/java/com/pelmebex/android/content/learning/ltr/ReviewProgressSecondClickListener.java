/*
 * Click listener that passes the captured ReviewProgressFragment and the clicked View to the
 * static ReviewProgressFragment.onDownloadClickListener on each click.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewProgressSecondClickListener implements View.OnClickListener {
    public final ReviewProgressFragment $fragment;

    public ReviewProgressSecondClickListener(ReviewProgressFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void onClick(View it) {
        ReviewProgressFragment.onDownloadClickListener(this.$fragment, it);
    }
}
