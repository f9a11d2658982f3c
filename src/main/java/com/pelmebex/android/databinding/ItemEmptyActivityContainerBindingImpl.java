/*
 * Binds the empty-activity container layout, which has no variables or observed fields.
 * mapBindings fills a four-slot array from the inflated root, and the private constructor passes
 * slot 3 as the retry button, 1 as the image, 0 as the root layout and 2 as the message text.
 * dirtyFlags is touched only under this instance's lock. invalidateAll sets it to 0x1,
 * hasPendingBindings reports whether it is nonzero, and executeBindings zeroes it because there
 * are no values to push to the views.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ItemEmptyActivityContainerBindingImpl extends ItemEmptyActivityContainerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers must match the casts in the private constructor: ivActivity is 1,
        // tvMessage is 2 and btnRetry is 3.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.ivActivity, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.btnRetry, 3);
    }

    public ItemEmptyActivityContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemEmptyActivityContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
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

    /**
     * No observable fields are registered (the local field count is 0), so no change is ever
     * handled here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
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
