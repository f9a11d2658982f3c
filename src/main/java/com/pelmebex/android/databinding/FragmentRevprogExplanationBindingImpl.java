/*
 * Concrete data binding that maps the layout's view tree into a 15-slot array and casts each slot
 * into FragmentRevprogExplanationBinding's fields; slot 0, the root, becomes rootFrame. Beyond the
 * views, its state is one dirty flag. The constructor ends with invalidateAll, which sets the flag
 * and requests a rebind. executeBindings clears it without updating any view, as there are no
 * variables or observed fields.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class FragmentRevprogExplanationBindingImpl extends FragmentRevprogExplanationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Fourteen ids take slots 1 to 14 in this order. The memory widgets land on the odd slots 5,
     * 7, 9 and 11, and each matching TextView on the next even slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rootBG, 1);
        sViewsWithIds.put(R.id.revprogExplanationRootView, 2);
        sViewsWithIds.put(R.id.iv_memorize, 3);
        sViewsWithIds.put(R.id.tvReviewProgress, 4);
        sViewsWithIds.put(R.id.memoryWidgetMastered, 5);
        sViewsWithIds.put(R.id.tvMastered, 6);
        sViewsWithIds.put(R.id.memoryWidgetAdvanced, 7);
        sViewsWithIds.put(R.id.tvAdvanced, 8);
        sViewsWithIds.put(R.id.memoryWidgetNormal, 9);
        sViewsWithIds.put(R.id.tvNormal, 10);
        sViewsWithIds.put(R.id.memoryWidgetStruggling, 11);
        sViewsWithIds.put(R.id.tvStruggling, 12);
        sViewsWithIds.put(R.id.btnClose, 13);
        sViewsWithIds.put(R.id.btnGotIt, 14);
    }
    private long mDirtyFlags = -1L;

    public FragmentRevprogExplanationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is one root slot plus the fourteen id slots above; btnGotIt at slot 14 is the last
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRevprogExplanationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            0
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (com.pelmebex.android.ui.widgets.MangoMemoryWidget) bindings[7]
            , (com.pelmebex.android.ui.widgets.MangoMemoryWidget) bindings[5]
            , (com.pelmebex.android.ui.widgets.MangoMemoryWidget) bindings[9]
            , (com.pelmebex.android.ui.widgets.MangoMemoryWidget) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // rootFrame is bindings[0], so the root's plain tag is cleared here before setRootTag
        // stores this binding on it.
        this.rootFrame.setTag(null);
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
        // A nonzero value covers both the initial -1 and the 1 set by invalidateAll. Only
        // executeBindings brings it back to 0.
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

    /**
     * Always false: localFieldCount is 0, so no observable field can report a change.
     */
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
