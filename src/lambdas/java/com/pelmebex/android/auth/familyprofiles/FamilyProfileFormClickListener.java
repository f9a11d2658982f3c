/*
 * Routes a click to FamilyProfileFormFragment.onFormClick, giving it the form fragment held since
 * construction plus the view that was clicked. The listener itself keeps no other state.
 */
package com.pelmebex.android.auth.familyprofiles;

import android.view.View;

public final class FamilyProfileFormClickListener implements View.OnClickListener {
    public final FamilyProfileFormFragment fragment;

    public FamilyProfileFormClickListener(FamilyProfileFormFragment familyProfileFormFragment) {
        this.fragment = familyProfileFormFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        com.pelmebex.android.auth.familyprofiles.FamilyProfileFormFragment.onFormClick(this.fragment, view);
    }
}
