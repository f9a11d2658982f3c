/*
 * Called when the AutoCompleteTextView's drop-down list closes. It hands the captured form binding
 * to FamilyProfileFormFragment.onDropdownDismiss; no view or other argument is passed.
 */
package com.pelmebex.android.auth.familyprofiles;

import android.widget.AutoCompleteTextView;

import com.pelmebex.android.databinding.FragmentProfileFormBinding;

public final class FamilyProfileFormDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final FragmentProfileFormBinding binding;

    public FamilyProfileFormDismissListener(FragmentProfileFormBinding fragmentProfileFormBinding) {
        this.binding = fragmentProfileFormBinding;
    }

    @Override
    public final void onDismiss() {
        FamilyProfileFormFragment.onDropdownDismiss(this.binding);
    }
}
