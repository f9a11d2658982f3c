/*
 * Forwards a tap on its view to the static RLQuestionTypeInfoFragment.onDoneClick, passing the
 * fragment captured at construction and the tapped view.
 */
package com.pelmebex.android.content.learning.review;

import android.view.View;

public final class RLQuestionTypeInfoSecondClickListener implements View.OnClickListener {
    public final RLQuestionTypeInfoFragment fragment;

    public RLQuestionTypeInfoSecondClickListener(RLQuestionTypeInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        RLQuestionTypeInfoFragment.onDoneClick(this.fragment, view);
    }

}
