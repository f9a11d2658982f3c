/*
 * Binds the unit header row. The constructor finds the root layout and three child views by id,
 * hands the children to the base class, attaches this binding to the root and queues a first
 * rebind. No variables are declared, so the dirty flag only tracks whether a rebind is pending,
 * and executeBindings just clears it.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ItemLtUnitHeaderBindingImpl extends ItemLtUnitHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; the constructor reads slot 1 as title, 2
        // as description and 3 as divider, so changing a number here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
        sViewsWithIds.put(R.id.vHorizontalDivider, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public ItemLtUnitHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 sizes the array: slot 0 for the root layout plus slots 1 to 3 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLtUnitHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            this.dirtyFlags = 0;
        }
    }
}
