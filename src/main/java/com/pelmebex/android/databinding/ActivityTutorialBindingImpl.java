/*
 * Builds the tutorial binding from an inflated layout that has no variables or expressions. The
 * constructor maps the tree into a seven-slot array, passes the six id-mapped views and the root
 * to the base class, clears the root's tag and marks the binding dirty. executeBindings then only
 * resets the flag, because no view takes a bound value.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ActivityTutorialBindingImpl extends ActivityTutorialBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 are located by id; slot 0, the root, is not listed.
        sViewsWithIds.put(R.id.vpTutorial, 1);
        sViewsWithIds.put(R.id.rlNavContainer, 2);
        sViewsWithIds.put(R.id.ibPrevious, 3);
        sViewsWithIds.put(R.id.tabStrip, 4);
        sViewsWithIds.put(R.id.ibNext, 5);
        sViewsWithIds.put(R.id.btnSkipContinue, 6);
    }

    public ActivityTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers the root at index 0 plus the six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's order: 6 for the Button, 5 and 3 for the
        // ImageButtons, 2 for the container, 0 for the root, 4 for the tabs and 1 for the pager.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // Only the root carried a binding tag; the others were found by id.
        this.rootLayout.setTag(null);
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
            // A single bit is enough to mark work as pending; hasPendingBindings reports it until
            // the next pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so any change report returns false.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock; there is nothing else to bind.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
