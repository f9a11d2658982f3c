/*
 * Gives typed access to the assessment end screen's views and binds no data. The public
 * constructor has the base class fill a twelve-slot array with the root and eleven id-bearing
 * views. The private constructor casts each slot and passes it to the parent in that constructor's
 * parameter order. A single dirty bit tracks pending bindings, and executeBindings only clears it.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.BR;
import com.pelmebex.android.R;

public class FragmentAssessmentEndBindingImpl extends FragmentAssessmentEndBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The eleven ids take slots 1 to 11, starting with the animation view. Slot 0 is reserved
        // for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivComplete, 1);
        sViewsWithIds.put(R.id.tvCongratulations, 2);
        sViewsWithIds.put(R.id.tvYouFinished, 3);
        sViewsWithIds.put(R.id.tvUnit, 4);
        sViewsWithIds.put(R.id.tvChapter, 5);
        sViewsWithIds.put(R.id.tvYourScore, 6);
        sViewsWithIds.put(R.id.tvYouAnswered, 7);
        sViewsWithIds.put(R.id.btnSeeAnswers, 8);
        sViewsWithIds.put(R.id.btnRestart, 9);
        sViewsWithIds.put(R.id.grAssessment, 10);
        sViewsWithIds.put(R.id.grPlacement, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAssessmentEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the array size: the root plus eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAssessmentEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. The restart button in slot 9 goes first and the
        // score text in slot 6 goes last, so a new view needs both its slot and its argument
        // position updated.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag makes hasPendingBindings report true until the next
                // executeBindings.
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
        // With zero observed fields, the switch has no cases and every change is reported as not
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so an invalidateAll running at the
            // same time cannot be half applied. Nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
