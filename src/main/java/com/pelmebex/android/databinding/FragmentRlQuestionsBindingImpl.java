/*
 * Looks up a root and a RecyclerView and passes them to FragmentRlQuestionsBinding, binding no
 * data. mapBindings fills a two-slot array, with the root at slot 0 and the view with id rv at
 * slot 1. The constructor casts the slots in that order. A single dirty bit, set by invalidateAll
 * and cleared by executeBindings, is the only state.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.android.R;

public class FragmentRlQuestionsBindingImpl extends FragmentRlQuestionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // rv is the only view found by id. Its slot, 1, is what the constructor casts to
        // RecyclerView.
        sViewsWithIds.put(R.id.rv, 1);
    }

    public FragmentRlQuestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentRlQuestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the root's tag, after which setRootTag stores this binding on that root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Narrows the all-ones initial flags to 1, so hasPendingBindings reports one pass
            // pending until it runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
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
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
