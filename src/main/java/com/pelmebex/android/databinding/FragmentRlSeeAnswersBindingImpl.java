/*
 * Looks up the views of a layout with a FrameLayout root and passes them to
 * FragmentRlSeeAnswersBinding, without binding any data. Five ids map to slots 1 to 5, and
 * mapBindings fills a six-slot array with the root at slot 0. The private constructor casts each
 * slot to the matching base parameter. A single dirty bit, set by invalidateAll and cleared by
 * executeBindings, tracks whether a pass is pending.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.android.R;

public class FragmentRlSeeAnswersBindingImpl extends FragmentRlSeeAnswersBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // seeAnswersContainer takes slot 1 and is cast to ConstraintLayout. The root, at slot 0,
        // is cast to FrameLayout.
        sViewsWithIds.put(R.id.seeAnswersContainer, 1);
        sViewsWithIds.put(R.id.glTop, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.tvYourAnswers, 4);
        sViewsWithIds.put(R.id.rvSeeAnswers, 5);
    }

    public FragmentRlSeeAnswersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRlSeeAnswersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout. A mismatch throws
        // ClassCastException here, during construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 1 and schedules the first pass, so a new
        // binding reports pending work until that pass runs.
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
        // Clearing the bit is the whole pass, since nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
