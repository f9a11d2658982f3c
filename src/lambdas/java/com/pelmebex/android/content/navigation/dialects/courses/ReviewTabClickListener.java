/*
 * Routes clicks to ReviewTabFragment.onActionClicked, passing the fragment given at construction
 * and the view that was clicked.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import android.view.View;

public final class ReviewTabClickListener implements View.OnClickListener {
    public final ReviewTabFragment fragment;

    public ReviewTabClickListener(ReviewTabFragment reviewTabFragment) {
        this.fragment = reviewTabFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ReviewTabFragment.onActionClicked(this.fragment, view);
    }
}
