/*
 * Creates the linked-accounts binding from an inflated root. A static id table tells mapBindings
 * which array slot receives each view, and the private constructor casts those slots into the base
 * class fields. With no variables or observable fields, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty flag.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLinkedAccountsBindingImpl extends ActivityLinkedAccountsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 6. The root ConstraintLayout takes slot 0, so mapBindings is asked
     * for 7 slots. The id guideline_top is stored in the field named guidelineTop.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.pelmebex.android.R.id.guideline_top, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.ivHeaderBg, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvTitle, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvTitleSubtext, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnBack, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.rv, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLinkedAccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The one array produced by this single hierarchy scan becomes the input of the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLinkedAccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. For example, slot 5
        // becomes btnBack first, and slot 6 becomes rv fourth.
        super(bindingComponent, root, 0
            , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after the mapping pass has read the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can look it up from the view.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind. That rebind does nothing except clear the
        // flag.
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
        // Returns true for any id without storing a value, since the layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false, so no change notification can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 under the lock is the only step that makes hasPendingBindings report
        // false. Before this, the flag is either its initial all-ones value or the 1 set by
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
