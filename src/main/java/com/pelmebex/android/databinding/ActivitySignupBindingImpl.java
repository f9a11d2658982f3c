/*
 * Looks up the sign-up screen's views and hands them to the superclass fields. mapBindings fills
 * an eleven-slot array from the static id table, with slot 0 holding the root ConstraintLayout,
 * and the private constructor casts each slot by position. No variables or observable fields are
 * bound, so the only state is the dirty flag, set by invalidateAll, cleared by executeBindings and
 * reported by hasPendingBindings.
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

public class ActivitySignupBindingImpl extends ActivitySignupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so the binding counts as pending from the moment it exists.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The value of each id is its slot; the highest is 10, so mapBindings is asked for 11
        // slots.
        sViewsWithIds.put(R.id.mangoBackButton, 1);
        sViewsWithIds.put(R.id.btnSignIn, 2);
        sViewsWithIds.put(R.id.titleView, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.appCompatEtEmail, 5);
        sViewsWithIds.put(R.id.etPassword, 6);
        sViewsWithIds.put(R.id.appCompatEtPassword, 7);
        sViewsWithIds.put(R.id.btnSignUp, 8);
        sViewsWithIds.put(R.id.btnPrivacyPolicy, 9);
        sViewsWithIds.put(R.id.banner, 10);
    }

    public ActivitySignupBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivitySignupBindingImpl(DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // Casts must match the table: R.id.etEmail at slot 4 becomes the MangoTextInputLayout
        // emailLayout, while R.id.appCompatEtEmail at slot 5 becomes the TextInputEditText
        // emailEditText. The password pair follows at slots 6 and 7.
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[7]
                , (com.pelmebex.android.ui.widgets.MangoBannerView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[8]
                , (com.pelmebex.android.ui.widgets.MangoTextInputLayout) bindings[4]
                , (com.pelmebex.android.ui.widgets.MangoTextInputLayout) bindings[6]
                , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[1]
                , (com.pelmebex.android.ui.widgets.MangoTitleView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after every field and tag is in place.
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
            // There are no expressions to apply, so the pass only clears the flag.
            this.dirtyFlags = 0;
        }
    }
}
