/*
 * Binds the start screen layout, which has no variables and no included layouts. mapBindings puts
 * the root ConstraintLayout in slot 0 and the five views found by id in slots 1 to 5. The dirty
 * mask has one bit, which invalidateAll sets and executeBindings clears; executeBindings does
 * nothing else.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentStartBindingImpl extends FragmentStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes; all five views are looked up by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.ivHeaderBg, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.title, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.subtitle, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.rvStartItems, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.mangoStartNav, 5);
    }
    /**
     * -1 sets every bit until invalidateAll narrows the mask to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick views by slot, so title comes from slot 2 and subtitle from slot 3, as
        // sViewsWithIds assigns them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.pelmebex.android.ui.widgets.MangoExerciseNavView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag served only mapBindings, so it is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // There are no variables, and the id and value are not examined.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
