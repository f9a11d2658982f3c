/*
 * Concrete data-binding class that finds its layout's views once and passes them to
 * FragmentReviewCardsBinding. Because it binds no variables or observable fields, its only state
 * is a single dirty flag. The constructor maps the view tree, tags the root with this binding and
 * calls invalidateAll, which sets the flag and requests a rebind. executeBindings later just
 * clears the flag, and hasPendingBindings reads it.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class FragmentReviewCardsBindingImpl extends FragmentReviewCardsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the mapped array. Slot 0 is kept for the root, so the seven
     * ids use slots 1 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rootBG, 1);
        sViewsWithIds.put(R.id.reviewCardsRootView, 2);
        sViewsWithIds.put(R.id.guideline_top, 3);
        sViewsWithIds.put(R.id.iv_lightbulb, 4);
        sViewsWithIds.put(R.id.tv_cardsReview, 5);
        sViewsWithIds.put(R.id.btnClose, 6);
        sViewsWithIds.put(R.id.rvReviewCards, 7);
    }
    /**
     * Starts at -1, so hasPendingBindings is true even before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentReviewCardsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 is the root at slot 0 plus slots 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentReviewCardsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            0
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.statusBarOverlay.setTag(null);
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

    /**
     * Accepts any variable id and stores nothing, as there are no variables to set.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
