/*
 * Binds the subscription item layout through Android data binding. A static table maps fifteen
 * view ids to slots in an array, and mapBindings fills that array from the inflated root. The
 * private constructor then hands the slots to the ItemSubscriptionGenericBinding superclass in its
 * parameter order, and slot 0 holds the root ConstraintLayout, kept as mboundView0. No variable is
 * stored and no field is observed, so invalidateAll, requestRebind and executeBindings only set,
 * test and clear a single dirty flag.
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

public class ItemSubscriptionGenericBindingImpl extends ItemSubscriptionGenericBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view's resource id to its index in the bindings array. Indices 1 to 15
        // must match the casts in the private constructor; for example, R.id.btnCta at 9 becomes
        // the Button argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.primaryText, 1);
        sViewsWithIds.put(R.id.secondaryText, 2);
        sViewsWithIds.put(R.id.tvCost, 3);
        sViewsWithIds.put(R.id.tvDescription, 4);
        sViewsWithIds.put(R.id.tvFeature, 5);
        sViewsWithIds.put(R.id.tvLanguageAccess, 6);
        sViewsWithIds.put(R.id.tvCurrentSubscription, 7);
        sViewsWithIds.put(R.id.tvPaused, 8);
        sViewsWithIds.put(R.id.btnCta, 9);
        sViewsWithIds.put(R.id.grpDowngrade, 10);
        sViewsWithIds.put(R.id.grpSubscriptionInfo, 11);
        sViewsWithIds.put(R.id.tvContactSupport, 12);
        sViewsWithIds.put(R.id.tvSyncSubscriptions, 13);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 14);
        sViewsWithIds.put(R.id.tvTermsConditions, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSubscriptionGenericBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: slot 0 for the root plus the fifteen mapped ids. It must be at
        // least the largest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionGenericBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach the superclass by position. The leading 0 is the count of observed local
        // fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping. setRootTag then records this binding on root so
        // the view can be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping at the end of the class. Any nonzero value
                // makes hasPendingBindings return true.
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
        // The flags are taken and cleared under the same lock as invalidateAll, so a concurrent
        // invalidate is either seen in this pass or left for the next one. No view is written
        // here.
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
