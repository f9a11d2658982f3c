/*
 * Concrete data binding that maps the layout's view tree into an 8-slot array and casts the slots
 * into FragmentReviewSlideBinding's fields; slot 0, the root, becomes reviewRoot. Its only state
 * is a dirty flag. The constructor ends with invalidateAll, which sets the flag and requests a
 * rebind, and executeBindings clears it since there are no variables to apply.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class FragmentReviewSlideBindingImpl extends FragmentReviewSlideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The seven ids take slots 1 to 7, so rvBackingCard is bindings[1] and btnSeeAnswer is
     * bindings[7].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvBackingCard, 1);
        sViewsWithIds.put(R.id.rvReview, 2);
        sViewsWithIds.put(R.id.rvMetaData, 3);
        sViewsWithIds.put(R.id.tvGetItRight, 4);
        sViewsWithIds.put(R.id.btnYes, 5);
        sViewsWithIds.put(R.id.btnNo, 6);
        sViewsWithIds.put(R.id.btnSeeAnswer, 7);
    }
    private long mDirtyFlags = -1L;

    public FragmentReviewSlideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 plus the seven listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentReviewSlideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelmebex.android.ui.widgets.LockableViewPager) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.pelmebex.android.ui.widgets.LockableViewPager) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // reviewRoot is bindings[0], so this clears the root view's plain tag after mapBindings
        // has read it. setRootTag then stores the binding on the root.
        this.reviewRoot.setTag(null);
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

    /**
     * Returns true whenever mDirtyFlags is nonzero, which covers both the initial -1 and the 1 set
     * by invalidateAll.
     */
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
