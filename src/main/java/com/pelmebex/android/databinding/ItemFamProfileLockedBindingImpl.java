/*
 * Binds the locked-profile row, a layout with six mapped views and no variables. The public
 * constructor has mapBindings fill a six-slot array, with the root at 0 and the id-bearing views
 * at the slots in sViewsWithIds. The private constructor casts those slots to the superclass
 * fields. invalidateAll sets 0x1 and requests a rebind, hasPendingBindings reports a nonzero
 * value, and executeBindings clears the flags with nothing to push.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ItemFamProfileLockedBindingImpl extends ItemFamProfileLockedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();

        // These slots must agree with the casts below: ivLock is 1, tvLockedReason 2, btnUpgrade
        // 3, guideline 4 and divider 5. Slot 0 is the root, which makes the array size 6.
        sViewsWithIds.put(R.id.ivLock, 1);
        sViewsWithIds.put(R.id.tvLockedReason, 2);
        sViewsWithIds.put(R.id.btnUpgrade, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemFamProfileLockedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFamProfileLockedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root layout is stored privately, and its tag is cleared before setRootTag links the
        // root to this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        return false ;
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to apply. Zeroing the flags is what makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
