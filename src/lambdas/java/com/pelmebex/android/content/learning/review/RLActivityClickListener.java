/*
 * Routes taps on the view it is registered with to the static RLActivity.handleClick, handing over
 * the captured activity and the tapped view.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class RLActivityClickListener implements View.OnClickListener {
    public final RLActivity activity;

    public RLActivityClickListener(RLActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RLActivity.handleClick(this.activity, view);
    }

}
