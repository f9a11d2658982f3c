/*
 * Wires the language filter's views by mapping five ids to slots 1 to 5 and letting mapBindings
 * fill a six-slot array whose slot 0 is the root. The root here is not kept privately; it is
 * passed to the parent as rootLayout, so the constructor clears its tag through that field.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag that they set, read
 * and clear, and no view is updated when bindings run.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentLanguageFilterBindingImpl extends FragmentLanguageFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.tvTitle, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.rvLanguages, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.vDivider, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnOK, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnCancel, 5);
    }

    public FragmentLanguageFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnCancel is slot 5 and btnOK is slot 4, yet they are the first and second arguments,
        // and slot 0 goes third as the ConstraintLayout rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // rootLayout is the root view itself, so this clears the root's inflation tag before
        // setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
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
