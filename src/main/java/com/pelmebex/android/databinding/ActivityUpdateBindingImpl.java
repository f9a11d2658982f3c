/*
 * Builds the update screen binding from an inflated layout with no variables or expressions. The
 * constructor maps the tree into a two-slot array, passes the animation view up, keeps the root
 * ConstraintLayout privately and marks the binding dirty. executeBindings only clears that mark,
 * since no view value is derived from data.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ActivityUpdateBindingImpl extends ActivityUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The animation view is the only id-mapped view, at slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.animationView, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout constraintLayout4;

    public ActivityUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 2 covers the root and the single animation view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        // The root is kept only in this private field, because the base class exposes just the
        // animation view.
        this.constraintLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning one bit marks the binding as pending until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, this returns false for every change.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is the whole pass; no view is updated.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
