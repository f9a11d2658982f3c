/*
 * Builds the forgot-password binding by mapping six view ids to slots 1 to 6 and letting
 * mapBindings collect them into a seven-element array, with the root in slot 0. The private
 * constructor casts the slots into the parent's parameter order and keeps the root privately as
 * mboundView0, separate from the rootView field. invalidateAll sets the dirty flag,
 * hasPendingBindings tests it, and executeBindings clears it without binding anything.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.rootView gets slot 1, so the field named rootView is an inner view, not the slot-0
        // root.
        sViewsWithIds.put(com.pelmebex.android.R.id.rootView, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnClose, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvTitle, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvMessage, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnCallToAction, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.banner, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.banner is slot 6 but becomes the first argument, cast to
        // MangoBannerView, while btnClose at slot 2 becomes the third, an ImageButton.
        super(bindingComponent, root, 0
            , (com.pelmebex.android.ui.widgets.MangoBannerView) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.pelmebex.android.ui.widgets.MangoTitleView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag on mboundView0 and then calling setRootTag ties the root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
