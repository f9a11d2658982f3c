/*
 * Binds a unit test row. The constructor collects the root and seven child views, passes the
 * children to the base class in its parameter order, attaches this binding to the root and queues
 * a rebind. With no variables, the only state is a one-bit dirty flag that invalidateAll sets and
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

public class ItemLtUnitTestBindingImpl extends ItemLtUnitTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order the ids are listed, not the constructor's parameter order.
        // For example, the card id maps to slot 5, which the constructor passes first as
        // downloadStateCard.
        sViewsWithIds.put(R.id.ivAssessment, 1);
        sViewsWithIds.put(R.id.tvUnit, 2);
        sViewsWithIds.put(R.id.tvTestType, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.cdDownloadState, 5);
        sViewsWithIds.put(R.id.grDownloadState, 6);
        sViewsWithIds.put(R.id.vHorizontalDivider, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public ItemLtUnitTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 8 slots: slot 0 for the root ConstraintLayout and slots 1 to 7 for the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemLtUnitTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already placed the root in slot 0, so its tag is cleared before
        // setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1, reports pending work until
            // executeBindings runs.
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
