/*
 * Click listener that keeps a Fragment rather than the activity and forwards each click, with the
 * clicked view, to the static AssessmentActivity.onFragmentActionClick handler.
 */
package com.pelmebex.android.content.learning.assessment;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentActionClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public FragmentActionClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AssessmentActivity.onFragmentActionClick(this.fragment, view);
    }
}
