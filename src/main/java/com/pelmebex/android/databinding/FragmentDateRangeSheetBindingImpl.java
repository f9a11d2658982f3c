package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDateRangeSheetBindingImpl extends FragmentDateRangeSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.rootBG, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.contentWrapper, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvTitle, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnClose, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.tabs, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvStartDateLabel, 6);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvStartDate, 7);
        sViewsWithIds.put(com.pelmebex.android.R.id.divider, 8);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvEndDateLabel, 9);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvEndDate, 10);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnApply, 11);
    }

    public FragmentDateRangeSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDateRangeSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.sheetFrameLayout.setTag(null);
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
