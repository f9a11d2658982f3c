/*
 * Forwards a click to FamilyProfileFormFragment.onDropdownClick with the form binding captured at
 * construction and the clicked view. The static handler therefore receives a binding, not a
 * fragment instance.
 */
package com.pelmebex.android.auth.familyprofiles;

import android.view.View;

import com.pelmebex.android.databinding.FragmentProfileFormBinding;

public final class FamilyProfileFormBindingClickListener implements View.OnClickListener {
    public final FragmentProfileFormBinding binding;

    public FamilyProfileFormBindingClickListener(FragmentProfileFormBinding fragmentProfileFormBinding) {
        this.binding = fragmentProfileFormBinding;
    }

    @Override
    public final void onClick(android.view.View view) {
        FamilyProfileFormFragment.onDropdownClick(this.binding, view);
    }
}
