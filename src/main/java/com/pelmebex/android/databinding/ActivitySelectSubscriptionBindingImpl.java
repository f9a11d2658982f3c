/*
 * Looks up the subscription screen's views and passes them to the superclass fields. mapBindings
 * fills an eight-slot array using the static id table, with slot 0 as the root ConstraintLayout,
 * and the private constructor casts each slot by position. The layout binds no variables, so the
 * only state is the dirty flag: set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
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

public class ActivitySelectSubscriptionBindingImpl extends ActivitySelectSubscriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 7, with slot 0 for the root, which is why mapBindings is asked for 8
        // below.
        sViewsWithIds.put(R.id.guideline_top, 1);
        sViewsWithIds.put(R.id.ivHeaderBg, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvTitleSubtext, 4);
        sViewsWithIds.put(R.id.btnBack, 5);
        sViewsWithIds.put(R.id.tvTryFreeLesson, 6);
        sViewsWithIds.put(R.id.rvSubscriptionItems, 7);
    }

    public ActivitySelectSubscriptionBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySelectSubscriptionBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: btnBack comes first from slot 5,
        // and R.id.tvTryFreeLesson at slot 6 is cast to the Button passed last.
        super(bindingComponent, root, 0
                , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.Button) bindings[6]
        );
        // The root is kept in this class's own field, which is used only to clear its tag.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Nothing to bind, so a pass just clears the flag.
            this.dirtyFlags = 0;
        }
    }
}
