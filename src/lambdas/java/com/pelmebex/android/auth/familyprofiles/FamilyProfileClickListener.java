/*
 * Turns a click on any view it is attached to into a call to FamilyProfileFragment.onProfileClick,
 * passing the fragment captured at construction and the clicked view.
 */
package com.pelmebex.android.auth.familyprofiles;

import android.view.View;

public final class FamilyProfileClickListener implements View.OnClickListener {
    public final FamilyProfileFragment fragment;

    public FamilyProfileClickListener(FamilyProfileFragment familyProfileFragment) {
        this.fragment = familyProfileFragment;
    }

    @Override
    public final void onClick(android.view.View view) {
        FamilyProfileFragment.onProfileClick(this.fragment, view);
    }
}
