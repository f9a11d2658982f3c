/*
 * Builds the launcher binding from an inflated root view. A static table maps view ids to slots,
 * and the library's mapBindings walk fills an array using that table. The private constructor then
 * casts each slot into the base class fields. The layout has no variables and no observable
 * fields, so the dirty flag only drives a rebind cycle that clears itself.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLauncherBindingImpl extends ActivityLauncherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its index in the bindings array. Indices 1 to 6 are used here and slot 0
     * holds the root ConstraintLayout, which is why mapBindings is asked for an array of 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.pelmebex.android.R.id.glLogoEnd, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.ivLogo, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvHeading, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvBlurb, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnCreateProfile, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnLogin, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLauncherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The hierarchy is scanned once here, and the filled array is handed straight to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLauncherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked. The casts must follow the
        // base constructor's parameter order; for example, slot 5 becomes btnCreateProfile and
        // slot 6 becomes btnLogin.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root after mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks the same object as hasPendingBindings and executeBindings, so the flag is read and
        // written consistently.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Any nonzero flag counts as pending. The field starts at all ones, invalidateAll sets it
        // to 1, and only this reset makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
