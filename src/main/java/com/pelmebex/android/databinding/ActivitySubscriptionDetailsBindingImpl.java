/*
 * Builds the subscription details binding from an inflated layout that has no variables and no
 * binding expressions. The constructor maps the tree into a five-slot array, passes the back
 * button and three TextViews to the base class, keeps the root privately and marks the binding
 * dirty. executeBindings then only clears that mark, since no value needs to be written to any
 * view.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ActivitySubscriptionDetailsBindingImpl extends ActivitySubscriptionDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 4 are looked up by id; index 0, the root ConstraintLayout, is not in this
        // table.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivitySubscriptionDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 covers the root plus the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySubscriptionDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor's parameters (back button, content, heading,
        // title), which is why the indices run 1, 4, 3, 2.
        super(bindingComponent, root, 0
            , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are held here, so nothing is stored and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a default branch exists because no observable fields are registered, so every
        // change returns false.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clears the flags under the same lock that invalidateAll takes; there is no view
                // to update.
                mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
