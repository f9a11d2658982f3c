/*
 * Binds the metadata card review row. The root from slot 0 and the left and right labels from
 * slots 1 and 2 go to the base class, this binding is attached to the root, and a first rebind is
 * queued. Without variables, the dirty flag only records whether that rebind has run.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ItemMetaDataCardReviewBindingImpl extends ItemMetaDataCardReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvLeft fills slot 1 and tvRight fills slot 2; the constructor relies on this to pass
        // left before right.
        sViewsWithIds.put(R.id.tvLeft, 1);
        sViewsWithIds.put(R.id.tvRight, 2);
    }

    private long dirtyFlags = -1;

    public ItemMetaDataCardReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMetaDataCardReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Uses the inherited rootLayout, which the super call set from slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flag; setVariable never sets
            // it.
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data here; clearing the flag is all a rebind does.
            this.dirtyFlags = 0;
        }
    }
}
