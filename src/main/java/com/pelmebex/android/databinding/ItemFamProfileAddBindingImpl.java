/*
 * Binds the add-profile row, a layout with five mapped views and no variables. mapBindings fills a
 * five-slot array with the root at 0 and the id-bearing views at the slots listed in
 * sViewsWithIds. The private constructor casts each slot to one of the superclass's view fields.
 * invalidateAll sets dirty bit 0x1 and requests a rebind, hasPendingBindings reports a nonzero
 * value, and executeBindings just zeroes the flags under the lock.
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

public class ItemFamProfileAddBindingImpl extends ItemFamProfileAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();

        // These slot numbers must agree with the indexes cast in the private constructor, for
        // example btnAdd at 2 and divider at 4. The largest slot plus one gives the array size of
        // 5.
        sViewsWithIds.put(R.id.tvChildProfileUsed, 1);
        sViewsWithIds.put(R.id.btnAdd, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemFamProfileAddBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFamProfileAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root constraint layout comes from slot 0 and is held privately, because the
        // superclass has no field for it.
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
        // Returns true for any id without storing anything, because this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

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
