/*
 * Builds the login binding from an inflated root. A static table assigns 24 view ids to array
 * slots, mapBindings fills a 25-slot array in one tree walk, and the private constructor casts the
 * slots into the base fields. The layout has no variables or observable fields, so the only state
 * is a dirty flag. The constructor sets it, a rebind clears it, and hasPendingBindings reads it.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 24, and slot 0 is the root ConstraintLayout. The highest index plus
     * one gives the array size of 25 used below, so adding a view means extending both this table
     * and that size.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.pelmebex.android.R.id.btnBack, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvHeader, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvSelectYourAccount, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvEnterPassword, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.barrierUnderline, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.vUnderline, 6);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnNeedHelp, 7);
        sViewsWithIds.put(com.pelmebex.android.R.id.etUser, 8);
        sViewsWithIds.put(com.pelmebex.android.R.id.appCompatEtUser, 9);
        sViewsWithIds.put(com.pelmebex.android.R.id.spinnerBorder, 10);
        sViewsWithIds.put(com.pelmebex.android.R.id.spinnerAccounts, 11);
        sViewsWithIds.put(com.pelmebex.android.R.id.spinnerBtn, 12);
        sViewsWithIds.put(com.pelmebex.android.R.id.spinnerBottom, 13);
        sViewsWithIds.put(com.pelmebex.android.R.id.etPassword, 14);
        sViewsWithIds.put(com.pelmebex.android.R.id.appCompatEtPassword, 15);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnForgotPassword, 16);
        sViewsWithIds.put(com.pelmebex.android.R.id.barrierNextButton, 17);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnNext, 18);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnSignUp, 19);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnPrivacyPolicy, 20);
        sViewsWithIds.put(com.pelmebex.android.R.id.grEmail, 21);
        sViewsWithIds.put(com.pelmebex.android.R.id.grLinkedAccounts, 22);
        sViewsWithIds.put(com.pelmebex.android.R.id.grPassword, 23);
        sViewsWithIds.put(com.pelmebex.android.R.id.banner, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and returns the array the private constructor
        // consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in the base constructor's parameter order, so slot numbers jump
        // around. For example, the first argument is slot 15 (appCompatEtPassword), the second is
        // slot 9 (appCompatEtUser), and the third is slot 24 (banner). Passing a slot with the
        // wrong view type fails at the cast.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.pelmebex.android.ui.widgets.MangoBannerView) bindings[24]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.pelmebex.android.ui.widgets.MangoTextInputLayout) bindings[14]
            , (com.pelmebex.android.ui.widgets.MangoTextInputLayout) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (com.pelmebex.android.ui.widgets.MangoSpinner) bindings[11]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is kept privately as the root ConstraintLayout. It has no public field in the
        // base class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping has finished with it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so the library can retrieve it from that view.
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind. The rebind only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as the reader and the clearer of the flag.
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
        // Every id yields true, and nothing is stored, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false, so field-change callbacks never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag begins as all ones and invalidateAll sets it to 1. Only this reset to 0 makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
