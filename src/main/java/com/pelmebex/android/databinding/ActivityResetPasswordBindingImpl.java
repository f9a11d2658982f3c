/*
 * Wires the reset-password screen's views into typed fields. The public constructor hands the root
 * to mapBindings, which uses the static id table to fill a ten-slot array: slot 0 is the root
 * ConstraintLayout and slots 1 to 9 are the views with ids. The private constructor then casts
 * each slot into the superclass constructor. No variables or observable fields are bound, so the
 * dirty flag is the only state: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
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

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings answers true even before the constructor's
     * invalidateAll runs.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Each id's value is its slot in the array mapBindings returns; the highest slot is 9, so
        // the size passed below is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mangoBackButton, 1);
        sViewsWithIds.put(R.id.titleView, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.appCompatEtPassword, 4);
        sViewsWithIds.put(R.id.etConfirmPassword, 5);
        sViewsWithIds.put(R.id.appCompatEtConfirmPassword, 6);
        sViewsWithIds.put(R.id.tvNeedHelpEmail, 7);
        sViewsWithIds.put(R.id.btnStart, 8);
        sViewsWithIds.put(R.id.banner, 9);
    }

    public ActivityResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityResetPasswordBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match its id's slot in the table: R.id.btnStart is slot 8, so bindings[8]
        // is passed as the Button. If the view at a slot has another type, the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.pelmebex.android.ui.widgets.MangoBannerView) bindings[9]
                , (android.widget.Button) bindings[8]
                , (com.pelmebex.android.ui.widgets.MangoTextInputLayout) bindings[5]
                , (com.pelmebex.android.ui.widgets.MangoTextInputLayout) bindings[3]
                , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[1]
                , (com.pelmebex.android.ui.widgets.MangoTitleView) bindings[2]
                , (android.widget.TextView) bindings[7]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so code holding only the view can get the binding
        // back.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, a pass only clears the flag, so hasPendingBindings turns false
            // until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
