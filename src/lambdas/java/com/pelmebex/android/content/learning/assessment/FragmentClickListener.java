/*
 * Click listener that keeps a Fragment and forwards each click, with the clicked view, to the
 * static AssessmentActivity.onFragmentButtonClick handler, which works from the fragment alone.
 */
package com.pelmebex.android.content.learning.assessment;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public FragmentClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AssessmentActivity.onFragmentButtonClick(this.fragment, view);
    }
}
