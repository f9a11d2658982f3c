/*
 * Builds the terms-and-conditions binding from an inflated layout that has no variables or
 * expressions. The constructor maps the tree into a six-slot array, hands the five id-mapped views
 * to the base class, keeps the root ConstraintLayout privately and sets one dirty bit.
 * executeBindings just clears that bit, because no view value depends on data.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ActivityTermsAndConditionsBindingImpl extends ActivityTermsAndConditionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed array slot from 1 to 5; slot 0 is left for the root.
        sViewsWithIds.put(R.id.mangoBackButton, 1);
        sViewsWithIds.put(R.id.wvToC, 2);
        sViewsWithIds.put(R.id.accept_btn, 3);
        sViewsWithIds.put(R.id.guideline_left_margin, 4);
        sViewsWithIds.put(R.id.guideline_right_margin, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout ctlTermsAndConditions;

    public ActivityTermsAndConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 holds the root at index 0 and the five mapped views at indices 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTermsAndConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: accept button (3), left guideline (4),
        // right guideline (5), back button (1), WebView (2).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // The root is kept only in this private field, since the base class declares no root
        // field; its tag is then cleared after mapping.
        this.ctlTermsAndConditions = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.ctlTermsAndConditions.setTag(null);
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
            // Assigning the single bit is enough, since there is only one kind of pending work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, a field change never schedules a rebind.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Resetting under the lock makes hasPendingBindings return false once this pass finishes.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
