/*
 * Click listener that keeps both an assessment activity and a Fragment, set once in the
 * constructor, and forwards each click with the clicked view to
 * AssessmentActivity.onFragmentTaskClick, so the handler gets the activity and the fragment
 * together.
 */
package com.pelmebex.android.content.learning.assessment;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentTaskClickListener implements View.OnClickListener {
    public final AssessmentActivity activity;
    public final Fragment fragment;

    public FragmentTaskClickListener(AssessmentActivity assessmentActivity, Fragment fragment) {
        this.activity = assessmentActivity;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AssessmentActivity assessmentActivity = this.activity;
        int i = 4 & 1;
        AssessmentActivity.onFragmentTaskClick(assessmentActivity, fragment, view);
    }
}
