/*
 * Builds the end screen's binding by finding its views in an inflated hierarchy and casting them
 * into the abstract parent's fields. The static table maps seventeen view ids to slots 1 to 17.
 * mapBindings fills an eighteen-element array with the root in slot 0, and the private constructor
 * passes the slots on in parameter order while keeping the root in mboundView0. Rebinding is
 * tracked only by mDirtyFlags: invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings clears it without touching any view.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentEndBindingImpl extends FragmentEndBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // To add a view, give it the next slot and raise the size passed to mapBindings; the size
        // is 18 because 17 is the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.ivComplete, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvCongratulations, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvYouFinished, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvYourScore, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvYouAnswered, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnSeeAnswers, 6);
        sViewsWithIds.put(com.pelmebex.android.R.id.dottedLine, 7);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvYouLearned, 8);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvMakeSureToReview, 9);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnSeeNewVocab, 10);
        sViewsWithIds.put(com.pelmebex.android.R.id.grVocab, 11);
        sViewsWithIds.put(com.pelmebex.android.R.id.ivRestartIcon, 12);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvRestart, 13);
        sViewsWithIds.put(com.pelmebex.android.R.id.grRestart, 14);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnStartNext, 15);
        sViewsWithIds.put(com.pelmebex.android.R.id.lvCheckingForReview, 16);
        sViewsWithIds.put(com.pelmebex.android.R.id.nextLessonProgress, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEndBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentEndBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and argument order differ. R.id.btnStartNext maps to slot 15, which becomes
        // the third argument, cast to Button, while slot 1 (ivComplete) lands seventh as a
        // LottieAnimationView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[15]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root carries a tag from inflation; clearing it before setRootTag makes the root
        // point back at this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports true even before the constructor's
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it under the lock and then calling requestRebind
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
