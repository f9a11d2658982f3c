/*
 * Holds the views of a screen with a back button, search bar, divider guideline, list and banner,
 * and binds no data to them. The constructor maps the inflated tree into a six-slot array, passes
 * the typed views up to ActivityDialectListBinding, clears the root's tag and registers the
 * binding on the root. invalidateAll marks a rebind as pending, and executeBindings only clears
 * that mark, so hasPendingBindings turns false after the next pass.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.MangoBannerView;
import com.pelmebex.android.ui.widgets.MangoSearchbar;

public class ActivityDialectListBindingImpl extends ActivityDialectListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys each view id to its slot in the bindings array; slot 0 is the root and is not
        // listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.btnBack, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.searchView, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.divider, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.recyclerView, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.banner, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * All bits are set at construction, so a fresh binding counts as pending until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityDialectListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root at 0 plus the five ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDialectListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MangoBannerView) bindings[5]
            , (MangoBackButton) bindings[1]
            , (Guideline) bindings[3]
            , (RecyclerView) bindings[4]
            , (MangoSearchbar) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass so the pending flag gets cleared.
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
        // Accepts any id and stores nothing, because this binding keeps no variables.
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
            mDirtyFlags = 0;
        }
    }
}
