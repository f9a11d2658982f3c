/*
 * An RxJava Action whose run calls FamilyProfileFormFragment.onRequestComplete with the captured
 * fragment. It receives no value, which suits completion-only callbacks.
 */
package com.pelmebex.android.auth.familyprofiles;

import io.reactivex.rxjava3.functions.Action;

public final class FamilyProfileFormCompleteAction implements Action {
    public final FamilyProfileFormFragment fragment;

    public FamilyProfileFormCompleteAction(FamilyProfileFormFragment familyProfileFormFragment) {
        this.fragment = familyProfileFormFragment;
    }

    @Override
    public final void run() {
        FamilyProfileFormFragment.onRequestComplete(this.fragment);
    }
}
