/*
 * Connects the Google subscription item layout to its abstract binding. mapBindings fills a
 * 15-slot array from the root view using the id table, and the private constructor casts each slot
 * to the type that its argument position in the superclass expects. Slot 0 is the root
 * RelativeLayout. No variables or observed fields are bound, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear mDirtyFlags under the object's lock.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ItemSubscriptionGoogleBindingImpl extends ItemSubscriptionGoogleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot order here follows this table, not the superclass parameters. For example,
        // clSubscriptionInfo sits in slot 1 but is the second constructor argument, while btnCta
        // sits in slot 3 and goes first.
        sViewsWithIds.put(com.pelmebex.android.R.id.clSubscriptionInfo, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvAccountHold, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnCta, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.ivFeatureCheck, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.ivAccessCheck, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvLanguageAccess, 6);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvCurrentSubscription, 7);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvFeature, 8);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvDescription, 9);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvCost, 10);
        sViewsWithIds.put(com.pelmebex.android.R.id.divider, 11);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvDowngrade, 12);
        sViewsWithIds.put(com.pelmebex.android.R.id.grpDowngrade, 13);
        sViewsWithIds.put(com.pelmebex.android.R.id.grpSubscriptionInfo, 14);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemSubscriptionGoogleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 15 covers slot 0 for the root plus the fourteen mapped indices 1 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionGoogleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view at that slot has another type. Slot 11
        // only needs to be a View, while slot 1 must be a ConstraintLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is pending; only executeBindings resets the flags to
            // 0.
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
        // With a local field count of 0, no observed field exists whose change could mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag; no view property is written in this pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
