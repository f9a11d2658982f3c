/*
 * Stateless listener whose taps go to the static RLQuestionTypeInfoFragment.onNoOpClick with only
 * the view; the private constructor leaves INSTANCE as the shared object for every registration.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class RLQuestionTypeInfoStaticClickListener implements View.OnClickListener {
    public static final RLQuestionTypeInfoStaticClickListener INSTANCE = new RLQuestionTypeInfoStaticClickListener();

    private RLQuestionTypeInfoStaticClickListener() {}

    @Override
    public final void onClick(View view) {
        RLQuestionTypeInfoFragment.onNoOpClick(view);
    }

}
