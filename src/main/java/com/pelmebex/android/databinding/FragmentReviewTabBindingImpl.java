/*
 * Concrete data binding that maps the layout's view tree into a 10-slot array and casts every slot
 * into FragmentReviewTabBinding's fields; slot 0, the root, becomes reviewTabRoot. Its only state
 * is a dirty flag. invalidateAll sets the flag and asks for a rebind, executeBindings clears it
 * without touching any view, and hasPendingBindings reports it.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class FragmentReviewTabBindingImpl extends FragmentReviewTabBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids fill slots 1 to 9; for example, tvHeader is bindings[1] and btnReview is
     * bindings[9].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvHeader, 1);
        sViewsWithIds.put(R.id.tvSubheader, 2);
        sViewsWithIds.put(R.id.vDivider, 3);
        sViewsWithIds.put(R.id.lvCheckingForReview, 4);
        sViewsWithIds.put(R.id.ivReviewStatus, 5);
        sViewsWithIds.put(R.id.tvReviewStatus, 6);
        sViewsWithIds.put(R.id.tvNumCards, 7);
        sViewsWithIds.put(R.id.reviewOverlay, 8);
        sViewsWithIds.put(R.id.btnReview, 9);
    }
    /**
     * Starts at -1, so a pending rebind is reported even before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentReviewTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is one root slot plus nine id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentReviewTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            0
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.reviewTabRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock, while requestRebind runs after the lock is released.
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

    /**
     * Any variable id is accepted and its value discarded, since this class declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    /**
     * Only resets the flag; no view is updated.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
