/*
 * Binds the unit item layout. mapBindings fills a nine-slot array from the root using the id
 * table, and the private constructor casts slots 1 to 8 into the superclass's argument order. Slot
 * 0 is the root ConstraintLayout, kept as mboundView0. No variables or observed fields exist, so
 * the dirty flag only records whether a scheduled pass is still pending.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ItemUnitBindingImpl extends ItemUnitBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tvUnit takes slot 1, and vHorizontalDivider takes slot 8, which the constructor passes
        // as the last argument, horizontalDivider.
        sViewsWithIds.put(com.pelmebex.android.R.id.tvUnit, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.ivSpecialtyStar, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.bUnitLeader, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.fbUnitInfo, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvUnitName, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvDescription, 6);
        sViewsWithIds.put(com.pelmebex.android.R.id.ivCompletion, 7);
        sViewsWithIds.put(com.pelmebex.android.R.id.vHorizontalDivider, 8);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 9 is the root slot plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 must hold a MangoCompletionView and slot 4 a FlexboxLayout. Otherwise the cast
        // throws ClassCastException while the binding is being created.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (com.pelmebex.android.ui.widgets.MangoCompletionView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single pending flag, and requestRebind schedules the pass that clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result stays true from invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; nothing is written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
