/*
 * Binds the metadata review row. The two labels from slots 1 and 2 go to the base class, while the
 * root ConstraintLayout from slot 0 is kept in a private field and its tag is cleared. This
 * binding is then attached to the root view before a first rebind is queued. No variables exist,
 * so the dirty flag is the only state.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ItemMetaDataReviewBindingImpl extends ItemMetaDataReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLeft, 1);
        sViewsWithIds.put(R.id.tvRight, 2);
    }
    /**
     * Held only so its tag can be cleared, because the base class does not expose the root.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public ItemMetaDataReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 for the root, and slots 1 and 2 for tvLeft and tvRight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMetaDataReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier bits are overwritten; 0x1 is the only flag this binding uses.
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
