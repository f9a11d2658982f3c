/*
 * Builds ActivityEslCoursesBinding from an inflated layout by mapping nine id-tagged views plus
 * the root into a ten-slot array and casting each slot to its field type. No data variables exist,
 * so the binding cycle is only bookkeeping. invalidateAll sets a dirty bit and asks for a rebind,
 * and hasPendingBindings reports whether that bit is set. executeBindings clears the bit without
 * touching any view.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class ActivityEslCoursesBindingImpl extends ActivityEslCoursesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of the ids, and the constructor reads the slots back by
        // these numbers, so changing one here means changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.bg, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnBack, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.searchView, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.divider, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.recyclerView, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.rvBg, 6);
        sViewsWithIds.put(com.pelmebex.android.R.id.iv, 7);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvClassroomEnglish, 8);
        sViewsWithIds.put(com.pelmebex.android.R.id.banner, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * -1L sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityEslCoursesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: slot 0 for the root ConstraintLayout and slots 1 to 9 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEslCoursesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameters, not slot order; for
        // example bindings[9], the banner, goes first and bindings[1], bg, goes second.
        super(bindingComponent, root, 0
            , (MangoBannerView) bindings[9]
            , (View) bindings[1]
            , (MangoBackButton) bindings[2]
            , (Guideline) bindings[4]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[5]
            , (View) bindings[6]
            , (MangoSearchbar) bindings[3]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending pass; this binding uses the single bit 0x1.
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
        synchronized(this) {
            // There is nothing to apply; clearing the flag is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
