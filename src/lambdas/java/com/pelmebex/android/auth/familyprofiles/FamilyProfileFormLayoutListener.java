/*
 * Calls FamilyProfileFormFragment.onFormGlobalLayout for the captured fragment each time the view
 * tree reports a global layout. This repeats for every layout pass while the listener stays
 * registered.
 */
package com.pelmebex.android.auth.familyprofiles;

import android.view.ViewTreeObserver;

public final class FamilyProfileFormLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FamilyProfileFormFragment fragment;

    public FamilyProfileFormLayoutListener(FamilyProfileFormFragment familyProfileFormFragment) {
        this.fragment = familyProfileFormFragment;
    }

    @Override
    public final void onGlobalLayout() {
        FamilyProfileFormFragment.onFormGlobalLayout(this.fragment);
    }
}
