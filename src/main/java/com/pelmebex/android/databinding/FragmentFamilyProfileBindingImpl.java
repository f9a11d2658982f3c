/*
 * Finds the family profile screen's views in an inflated hierarchy and hands them to the abstract
 * parent. mapBindings fills a six-slot array, with the root ConstraintLayout in slot 0 and slots 1
 * to 5 taken from the id table. The private constructor then casts each slot into the parent's
 * parameter order. With no variables, the dirty flag only records that a rebind was requested;
 * executeBindings clears it and changes no view.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFamilyProfileBindingImpl extends FragmentFamilyProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 6 passed to mapBindings is the highest slot, 5, plus the root slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.ivHeaderBg, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvTitle, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvTitleSubtext, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnBack, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.rvChildProfiles, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFamilyProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFamilyProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // R.id.btnBack sits in slot 4 but is the first argument, cast to MangoBackButton. When
        // editing, keep slot numbers and argument positions in step.
        super(bindingComponent, root, 0
            , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's inflation tag before setRootTag leaves the root linked to this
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
