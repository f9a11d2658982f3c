/*
 * Concrete data binding that maps the layout's view tree into a 10-slot array and casts the slots
 * into FragmentReviewProgressBinding's fields. It keeps the untyped root in a field of its own.
 * With no variables or observed fields, its state is one dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class FragmentReviewProgressBindingImpl extends FragmentReviewProgressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 9 belong to the nine views with ids. Slot 0 is the root, which mapBindings fills
     * without an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_lightbulb, 1);
        sViewsWithIds.put(R.id.tv_letsReview, 2);
        sViewsWithIds.put(R.id.tlFilter, 3);
        sViewsWithIds.put(R.id.vHorizontalDivider, 4);
        sViewsWithIds.put(R.id.tvTabStatus, 5);
        sViewsWithIds.put(R.id.ibInfo, 6);
        sViewsWithIds.put(R.id.cvReview, 7);
        sViewsWithIds.put(R.id.btnStartNext, 8);
        sViewsWithIds.put(R.id.nextExerciseProgress, 9);
    }
    /**
     * The root ConstraintLayout has no field in the base class, so it is held here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentReviewProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers slot 0 plus slots 1 to 9. For example, bindings[8] becomes btnStartNext
        // and bindings[9] becomes nextExerciseProgress.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentReviewProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            0
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last: it sets the dirty flag to 1 and asks ViewDataBinding to schedule
        // executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    /**
     * Nothing is written to views here. It only clears the flag, so hasPendingBindings returns
     * false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
