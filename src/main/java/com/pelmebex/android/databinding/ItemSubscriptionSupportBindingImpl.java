/*
 * Binds the support item layout. mapBindings fills a five-slot array from the root: slot 0 holds
 * the root RelativeLayout and slots 1 to 4 hold the TextViews named in the id table. The private
 * constructor then reorders these slots into the superclass's parameter order. There are no
 * variables or observed fields, so the dirty-flag cycle only marks and clears a pending pass.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ItemSubscriptionSupportBindingImpl extends ItemSubscriptionSupportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow this table, not the superclass order; for example,
        // tvSyncSubscriptions is slot 1 but the third constructor argument.
        sViewsWithIds.put(com.pelmebex.android.R.id.tvSyncSubscriptions, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvPrivacyPolicy, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvTermsConditions, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvContactSupport, 4);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemSubscriptionSupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 5 is one root slot plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionSupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reading slots 4, 2, 1 and 3 produces the arguments in the order contact support, privacy
        // policy, sync subscriptions, terms and conditions.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks one pending pass, and requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending pass until executeBindings has reset the flags to 0.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; no view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
