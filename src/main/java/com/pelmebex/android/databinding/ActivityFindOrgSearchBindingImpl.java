/*
 * Connects the search layout to ActivityFindOrgSearchBinding with no data expressions. Every child
 * view is found by id through viewIdMap and passed to the parent's fields, and only the root is
 * tagged. Since no variables exist, the dirty-flag cycle does nothing but clear a single bit;
 * executeBindings writes nothing to the views.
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

public class ActivityFindOrgSearchBindingImpl extends ActivityFindOrgSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each id gets its own slot from 1 to 9. Slot 0 is left for the root, which mapBindings
        // fills from the root view itself.
        viewIdMap.put(R.id.btnBack, 1);
        viewIdMap.put(R.id.mangoSearchBar, 2);
        viewIdMap.put(R.id.titleView, 3);
        viewIdMap.put(R.id.contentTv, 4);
        viewIdMap.put(R.id.groupSearchNearby, 5);
        viewIdMap.put(R.id.btnSearchNearby, 6);
        viewIdMap.put(R.id.tvSearchNearby, 7);
        viewIdMap.put(R.id.recyclerView, 8);
        viewIdMap.put(R.id.banner, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityFindOrgSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    private ActivityFindOrgSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the viewIdMap order, not the parameter order; for example, banner is
        // slot 9 but the first view argument.
        super(bindingComponent, root, 0
            , (com.pelmebex.android.ui.widgets.MangoBannerView) bindings[9]
            , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[1]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (com.pelmebex.android.ui.widgets.MangoSearchbar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.pelmebex.android.ui.widgets.MangoTitleView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the only view here that carries a binding tag; the others were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Setting it makes hasPendingBindings true
                // until the next pass.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole bind, so after the first pass hasPendingBindings returns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
