/*
 * Builds the placement summary binding from an inflated view tree. A static table maps each view
 * id to a slot, mapBindings fills a nine-slot array from the tree, and the private constructor
 * casts the slots into the base class fields. No values are bound, so the dirty flag only records
 * a pending rebind: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each under the object's lock.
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

public class FragmentPlacementSummaryBindingImpl extends FragmentPlacementSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the private constructor reads. For example,
        // btnClose goes to slot 3, and bindings[3] is the argument passed as btnClose; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.contentWrapper, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.courseText, 5);
        sViewsWithIds.put(R.id.placedText, 6);
        sViewsWithIds.put(R.id.timeText, 7);
        sViewsWithIds.put(R.id.rvPlacementResults, 8);
    }
    public FragmentPlacementSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots so that the highest index in the table, 8, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPlacementSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root view's tag once mapping is done, after which setRootTag links the root
        // to this binding.
        this.rootBG.setTag(null);
        setRootTag(root);
        // The dirty flag's initializer, which runs before this body, sets it to all ones; this
        // call narrows it to 0x1 and requests the first rebind.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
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
