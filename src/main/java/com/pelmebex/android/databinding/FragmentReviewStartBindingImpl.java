/*
 * Concrete data binding that maps the layout's view tree into a 10-slot array, casts slots 1 to 9
 * into FragmentReviewStartBinding's fields and keeps the root ConstraintLayout in its own field.
 * Its only state is a dirty flag. invalidateAll sets the flag when the constructor finishes, and
 * executeBindings clears it while applying nothing, because there are no variables.
 * hasPendingBindings reports whether the flag is set.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class FragmentReviewStartBindingImpl extends FragmentReviewStartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot order follows the ids listed here: ivHeaderBg is slot 1 and mangoReviewNav is slot 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivHeaderBg, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.subtitle, 3);
        sViewsWithIds.put(R.id.ivCardNumBG, 4);
        sViewsWithIds.put(R.id.tvCardNum, 5);
        sViewsWithIds.put(R.id.tvCardsUpForReview, 6);
        sViewsWithIds.put(R.id.tvViewCardsBtn, 7);
        sViewsWithIds.put(R.id.cdCardsForReviewOverlay, 8);
        sViewsWithIds.put(R.id.mangoReviewNav, 9);
    }
    /**
     * Holds slot 0, the root, which has no field in the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentReviewStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots are the root plus nine ids. A slot number of 10 or more in sViewsWithIds would
        // fall outside this array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentReviewStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            0
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.pelmebex.android.ui.widgets.MangoExerciseNavView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapBindings is done with it. setRootTag then attaches
        // this binding to the root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * Returns false for every change, because localFieldCount is 0 and no observable field is
     * registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
