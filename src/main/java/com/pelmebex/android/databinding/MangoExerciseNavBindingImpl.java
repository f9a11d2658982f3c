/*
 * Binds the exercise navigation layout, which has no variables or observed fields. mapBindings
 * puts the root FlexboxLayout in slot 0 and ten id-bearing views in slots 1 to 10, and the private
 * constructor casts each slot into its base class field. The only state is a dirty flag guarded by
 * this object's monitor: invalidateAll sets it, hasPendingBindings reports it and executeBindings
 * clears it without touching any view.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MangoExerciseNavBindingImpl extends MangoExerciseNavBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.llTutorial, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvTutorial, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.cLSecondary, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnSecondary, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.lvSecondarySpinner, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvRestart, 6);
        sViewsWithIds.put(com.pelmebex.android.R.id.cLPrimary, 7);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnPrimary, 8);
        sViewsWithIds.put(com.pelmebex.android.R.id.lvPrimarySpinner, 9);
        sViewsWithIds.put(com.pelmebex.android.R.id.downloadProgressBar, 10);
    }

    public MangoExerciseNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MangoExerciseNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order. For example, btnPrimary
        // comes from slot 8 and rootLayout from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The root is the only tagged view, and its tag is cleared once mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single 0x1 bit and asks for a first bind,
        // which only clears that bit.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/
}
