/*
 * LiveData Observer of Boolean that passes each new value, together with the captured
 * ReviewCardSlideAdapter, to the static ReviewSlideFragment.dispatchSwipeEnabled.
 */
package com.pelmebex.android.content.learning.ltr;

import androidx.lifecycle.Observer;

public final class ReviewCardSlideBooleanObserver implements Observer<Boolean> {
    public final ReviewCardSlideAdapter $adapter;

    public ReviewCardSlideBooleanObserver(ReviewCardSlideAdapter $adapter) {
        this.$adapter = $adapter;
    }

    @Override
    public final void onChanged(Boolean it) {
        ReviewSlideFragment.dispatchSwipeEnabled(this.$adapter, it);
    }
}
