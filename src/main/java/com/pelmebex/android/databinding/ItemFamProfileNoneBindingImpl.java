/*
 * Fades a profile row by a Boolean selected value, the same way as the child-profile row but over
 * three views. setSelected, called directly or through setVariable, stores the value, sets bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock. If either bit is set, it gives the icon and the two texts alpha 1.0 when
 * selected is true and 0.4 when it is false or null.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemFamProfileNoneBindingImpl extends ItemFamProfileNoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All four views are found by their binding tags, so no id map is needed.
        sViewsWithIds = null;
    }

    public ItemFamProfileNoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFamProfileNoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to primaryText and slot 2 to secondaryText, so the field order differs
        // from the tag order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.pelmebex.android.BR.enabled == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags, so a value set during a pass is kept for the next one.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float selectedAlpha = 0.0f;
        java.lang.Boolean selected = this.selected;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null selected unboxes to false, which gives alpha 0.4.
                boolean isSelected = ViewDataBinding.safeUnbox(selected);
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= isSelected ? 0x8L : 0x4L;
                }

                // read selected ? 1.0f : 0.4f
                selectedAlpha = isSelected ? 1.0f : 0.4f;
        }
        // Example: setSelected(Boolean.TRUE) gives flags 0x1, which passes the 0x3 mask, so the
        // icon and both texts get alpha 1.0 while the root keeps its alpha.
        if ((dirtyFlags & 0x3L) != 0) {

            // setAlpha requires API level 11.
            if(getBuildSdkInt() >= 11) {
                this.iconImage.setAlpha(selectedAlpha);
                this.primaryText.setAlpha(selectedAlpha);
                this.secondaryText.setAlpha(selectedAlpha);
            }
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selected
        flag 1 (0x2L): null
        flag 2 (0x4L): selected ? 1.0f : 0.4f, selected is false
        flag 3 (0x8L): selected ? 1.0f : 0.4f, selected is true
    flag mapping end*/
}
