/*
 * Creates the review-card binding: mapBindings fills nine slots, slot 0 with the root and 1 to 8
 * with the views named in the static table, and the private constructor casts every slot into the
 * parent's fields. The root is stored only as rootLayout, with no separate private field.
 * mDirtyFlags alone tracks whether a rebind is pending.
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

public class ItemCardSlideBindingImpl extends ItemCardSlideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: cardContentLayout 1, topText 2, bottomText 3, directionSwitch 4, playTargetButton
        // 5, voiceCompareButton 6, memorizeButton 7, memoryWidget 8.
        sViewsWithIds.put(R.id.cardContentLayout, 1);
        sViewsWithIds.put(R.id.topText, 2);
        sViewsWithIds.put(R.id.bottomText, 3);
        sViewsWithIds.put(R.id.directionSwitch, 4);
        sViewsWithIds.put(R.id.playTargetButton, 5);
        sViewsWithIds.put(R.id.voiceCompareButton, 6);
        sViewsWithIds.put(R.id.memorizeButton, 7);
        sViewsWithIds.put(R.id.memoryWidget, 8);
    }
    // views

    public ItemCardSlideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the eight mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCardSlideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so bottomText is read from slot 3 and
        // rootLayout from slot 0; the custom widgets must be MangoLtrSwitch and MangoMemoryWidget
        // instances or the casts throw.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.pelmebex.android.ui.widgets.MangoLtrSwitch) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (com.pelmebex.android.ui.widgets.MangoMemoryWidget) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[6]
            );
        // rootLayout is the root here, so its inflated tag is cleared before setRootTag attaches
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag replaces the all-ones initializer value, keeping hasPendingBindings
                // true until executeBindings runs.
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
