/*
 * Binds a date-range sheet layout to typed view references and has no bound variables or
 * expressions. The public constructor passes the root to mapBindings, which walks the hierarchy
 * and fills a twelve-slot array using the id-to-slot table from the static block. The private
 * constructor then casts each slot into the superclass's parameter order. One dirty-flag word,
 * mDirtyFlags, drives rebinding: invalidateAll sets it and schedules a rebind, hasPendingBindings
 * reads it, and executeBindings only clears it.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.BR;
import com.pelmebex.android.R;

public class FragmentDateRangeSheetBindingImpl extends FragmentDateRangeSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids start at 1, and the size passed to mapBindings
        // must stay one above the largest slot: 11 + 1 = 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootBG, 1);
        sViewsWithIds.put(R.id.contentWrapper, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.btnClose, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.tvStartDateLabel, 6);
        sViewsWithIds.put(R.id.tvStartDate, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.tvEndDateLabel, 9);
        sViewsWithIds.put(R.id.tvEndDate, 10);
        sViewsWithIds.put(R.id.btnApply, 11);
    }
    // views

    public FragmentDateRangeSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDateRangeSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // R.id.btnClose maps to slot 4, becomes the sixth argument and is cast to ImageButton; a
        // view of another type at that id would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[1]
            , (android.widget.Button) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageButton) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the root's inflation tag and then calling setRootTag leaves the root pointing
        // at this binding.
        this.sheetFrameLayout.setTag(null);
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
            // mDirtyFlags starts as all ones, so this reports true even before the constructor's
            // invalidateAll runs.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, but nothing is bound afterwards
            // because the binding has no expressions.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
