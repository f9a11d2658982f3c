/*
 * Binds the navigation view layout, which has no variables or observed fields. mapBindings fills a
 * 10-slot array whose slot 0 is the root ConstraintLayout and whose slots 1 to 9 are the views
 * listed by id. The constructor hands these to the base class fields and keeps the root in a
 * private field. A single dirty bit, guarded by the object's monitor, is set by invalidateAll,
 * reported by hasPendingBindings and cleared by executeBindings.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MangoNavViewBindingImpl extends MangoNavViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.ivClose, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvName, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvEmail, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.mangoUnderline, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.gUpgrade, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.upgrade_banner, 6);
        sViewsWithIds.put(com.pelmebex.android.R.id.ivUpgrade, 7);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvUpgrade, 8);
        sViewsWithIds.put(com.pelmebex.android.R.id.lvOptions, 9);
    }
    /**
     * Kept here because the base class has no field for the root. It is filled from slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MangoNavViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MangoNavViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Argument order is the base constructor's, so for example
        // upgradeGroup comes from slot 5 (gUpgrade) and emailText from slot 3 (tvEmail).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that let mapBindings find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Reduces the all-ones initial flags to bit 0x1 and schedules the first bind.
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
            // There is nothing to bind, so only the flag is cleared.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/
}
