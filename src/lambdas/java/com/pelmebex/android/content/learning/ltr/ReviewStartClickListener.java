/*
 * Click listener that passes the captured ReviewStartFragment and the clicked View to the static
 * ReviewStartFragment.onCloseClickStatic on each click.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewStartClickListener implements View.OnClickListener {
    public final ReviewStartFragment $fragment;

    public ReviewStartClickListener(ReviewStartFragment $fragment) {
        this.$fragment = $fragment;
    }

    @Override
    public final void onClick(View it) {
        ReviewStartFragment.onCloseClickStatic(this.$fragment, it);
    }
}
