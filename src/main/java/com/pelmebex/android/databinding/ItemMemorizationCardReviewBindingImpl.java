/*
 * Binds the memorization card review row. The constructor takes the root from slot 0 and the
 * category label and memory widget from slots 1 and 2, passes all three to the base class,
 * attaches this binding to the root and schedules the first rebind. No variables exist, so
 * rebinding only clears the dirty flag.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ItemMemorizationCardReviewBindingImpl extends ItemMemorizationCardReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCategory, 1);
        sViewsWithIds.put(R.id.memoryWidget, 2);
    }

    private long dirtyFlags = -1;

    public ItemMemorizationCardReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root in slot 0, then tvCategory in slot 1 and memoryWidget in slot 2,
        // as sViewsWithIds lists them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMemorizationCardReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelmebex.android.ui.widgets.MangoMemoryWidget) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // rootLayout is the inherited field set from slot 0 in the super call; its tag is cleared
        // here before setRootTag attaches this binding to the root.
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
        // localFieldCount is 0, so no fields are observed and this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
