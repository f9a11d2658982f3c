/*
 * Builds ActivityFamilyProfileBinding from an inflated layout whose root is itself the
 * FragmentContainerView, so the one-slot array from mapBindings holds only that view and no id
 * table is needed. No variables are bound. invalidateAll sets a dirty flag, executeBindings clears
 * it, and hasPendingBindings reads it.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class ActivityFamilyProfileBindingImpl extends ActivityFamilyProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This is null because the root sits in slot 0 and no other view is looked up by id.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ActivityFamilyProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FragmentContainerView) bindings[0]
            );
        // The field is the root here, so clearing its tag and then calling setRootTag both act on
        // the same view.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
