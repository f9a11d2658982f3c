package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Binding for the generic subscription item. It declares no variables, so a binding pass only
 * clears the dirty flag and sets no view content.
 */
public class ItemSubscriptionGenericBindingImpl extends ItemSubscriptionGenericBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The value is the view's slot in the array built by mapBindings. Slot 0 is the root, so
        // ids start at 1, and each slot must match the cast used for it in the constructor.
        sViewsWithIds.put(com.pelmebex.android.R.id.tvTitle, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvDescription, 2);
    }
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ItemSubscriptionGenericBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 is the slot count: the root plus the two id views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSubscriptionGenericBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flags start at -1 and are then set to 1, so the first pass is always pending. This must
        // stay after the view fields are assigned.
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
