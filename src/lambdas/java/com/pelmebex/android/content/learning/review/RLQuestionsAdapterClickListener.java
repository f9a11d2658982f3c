/*
 * Routes taps on its view to the static RLQuestionsAdapter.onAdapterClick, passing the adapter
 * captured at construction and the tapped view.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class RLQuestionsAdapterClickListener implements View.OnClickListener {
    public final RLQuestionsAdapter adapter;

    public RLQuestionsAdapterClickListener(RLQuestionsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        RLQuestionsAdapter.onAdapterClick(this.adapter, view);
    }

}
