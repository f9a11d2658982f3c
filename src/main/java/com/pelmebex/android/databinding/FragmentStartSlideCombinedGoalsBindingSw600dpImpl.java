/*
 * Binds the wide-screen combined goals slide: a LinearLayout holding two included goals-and-title
 * layouts, the primary and the secondary. The constructor maps the inflated views, ties both
 * included bindings to this one and marks everything dirty. A change reported by either include
 * sets its own dirty bit, and executeBindings clears the bits and runs the includes' pending
 * bindings. No variables are bound at this level, so a rebind consists of the two includes'
 * rebinds.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentStartSlideCombinedGoalsBindingSw600dpImpl extends FragmentStartSlideCombinedGoalsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: index 0 is the root layout, and indexes 1 and 2 are the two
        // includes, both inflated from item_goals_and_title inside the view at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"item_goals_and_title", "item_goals_and_title"}, new int[] {1, 2}, new int[] {com.pelmebex.android.R.layout.item_goals_and_title, com.pelmebex.android.R.layout.item_goals_and_title});
        sViewsWithIds = null;
    }
    /**
     * Dirty bits: 0x1 means the primary include changed, 0x2 the secondary, and 0x4 a full
     * invalidation; zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentStartSlideCombinedGoalsBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentStartSlideCombinedGoalsBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: field 0 is goalsPrimary and field 1 is
        // goalsSecondary, as onFieldChange routes them.
        super(bindingComponent, root, 2
            , (com.pelmebex.android.databinding.ItemGoalsAndTitleBinding) bindings[1]
            , (com.pelmebex.android.databinding.ItemGoalsAndTitleBinding) bindings[2]
            );
        // This must run after super, which assigns goalsPrimary and goalsSecondary; linking them
        // lets their changes reach onFieldChange here.
        setContainedBinding(this.goalsPrimary);
        setContainedBinding(this.goalsSecondary);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapping read, tags the root with this binding so it can be
        // found from the view, then schedules the first bind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidation cascades to both includes, so the next pass rebinds them as well as this
        // level.
        goalsPrimary.invalidateAll();
        goalsSecondary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (goalsPrimary.hasPendingBindings()) {
            return true;
        }
        if (goalsSecondary.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onPrimaryGoalsChanged((com.pelmebex.android.databinding.ItemGoalsAndTitleBinding) object, fieldId);
            case 1 :
                return onSecondaryGoalsChanged((com.pelmebex.android.databinding.ItemGoalsAndTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPrimaryGoalsChanged(com.pelmebex.android.databinding.ItemGoalsAndTitleBinding PrimaryGoals, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondaryGoalsChanged(com.pelmebex.android.databinding.ItemGoalsAndTitleBinding SecondaryGoals, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(goalsPrimary);
        executeBindingsOn(goalsSecondary);
    }
}
