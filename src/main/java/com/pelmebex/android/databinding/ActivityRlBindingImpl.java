/*
 * Looks up the five views of the back-button-and-fragment layout and hands them to the superclass
 * fields. mapBindings fills a five-slot array from the static id table, with the root
 * ConstraintLayout in slot 0, and the private constructor casts each slot by position. No
 * variables are bound, so the only state is the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ActivityRlBindingImpl extends ActivityRlBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 1 to 4 go to ids and slot 0 is the root, hence the array size 5 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentBG, 1);
        sViewsWithIds.put(R.id.headerBG, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.fragmentContainer, 4);
    }

    public ActivityRlBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityRlBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The root in slot 0 is stored in the superclass's rootLayout field, and the tag reset
        // below reads it through that field.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[3]
                , (android.view.View) bindings[1]
                , (androidx.fragment.app.FragmentContainerView) bindings[4]
                , (android.view.View) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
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
            // Setting 1 makes hasPendingBindings true until executeBindings runs.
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
            // A pass only clears the flag, since no expressions are bound.
            this.dirtyFlags = 0;
        }
    }
}
