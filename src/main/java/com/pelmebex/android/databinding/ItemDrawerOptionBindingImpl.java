package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

/**
 * Binds the drawer option row. The layout has no variables, so binding never writes to any view;
 * it only locates them.
 */
public class ItemDrawerOptionBindingImpl extends ItemDrawerOptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at
        // 1, and these numbers must match the indexes read in the private constructor.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvOptionLabel, 2);
        sViewsWithIds.put(R.id.ivInfo, 3);
    }

    public ItemDrawerOptionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root plus the three id-mapped views. It must grow if an id is added above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDrawerOptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 are both ImageView, so swapping them still compiles and runs but gives
        // each field the other's view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapping used to find the root, now that its slot is filled.
        // setRootTag then lets the binding be fetched back from the root view.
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables, clearing the flags is the whole bind.
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/
}
