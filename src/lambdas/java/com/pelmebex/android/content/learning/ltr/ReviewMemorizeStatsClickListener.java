/*
 * Holds three view models and, on click, passes all of them with the clicked view to
 * ReviewMemorizeFragment.onStatsClick.
 */
package com.pelmebex.android.content.learning.ltr;

import android.view.View;

public final class ReviewMemorizeStatsClickListener implements View.OnClickListener {
    public final LTRActivityViewModel activityViewModel;
    public final ReviewSlideViewModel slideViewModel;
    public final LTRStatsViewModel statsViewModel;

    /**
     * Parameter order (stats, slide, activity) matches the argument order used in onClick, not the
     * field declaration order; keep the two aligned when changing either.
     */
    public ReviewMemorizeStatsClickListener(LTRStatsViewModel lTRStatsViewModel, ReviewSlideViewModel reviewSlideViewModel, LTRActivityViewModel lTRActivityViewModel) {
        this.statsViewModel = lTRStatsViewModel;
        this.slideViewModel = reviewSlideViewModel;
        this.activityViewModel = lTRActivityViewModel;
    }

    @Override
    public final void onClick(View view) {
        ReviewMemorizeFragment.onStatsClick(this.statsViewModel, this.slideViewModel, this.activityViewModel, view);
    }
}
