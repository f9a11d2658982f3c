/*
 * Finds the popup's views in an inflated hierarchy and hands them to FragmentRlPopupBinding
 * without binding any data. The static table maps ten ids to slots 1 to 10. mapBindings fills an
 * 11-slot array with the root at slot 0, and the private constructor casts each slot into the base
 * class's parameter order. After that, one dirty bit tracks whether a pass is pending.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.android.R;

public class FragmentRlPopupBindingImpl extends FragmentRlPopupBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match what the constructor reads, e.g. glCardTop at 1 becomes the
        // glCardTop argument and glCardBottom at 2 the glCardBottom one.
        sViewsWithIds.put(R.id.glCardTop, 1);
        sViewsWithIds.put(R.id.glCardBottom, 2);
        sViewsWithIds.put(R.id.glStartText, 3);
        sViewsWithIds.put(R.id.glEndText, 4);
        sViewsWithIds.put(R.id.cardViewWrapper, 5);
        sViewsWithIds.put(R.id.btnClose, 6);
        sViewsWithIds.put(R.id.tvHeader, 7);
        sViewsWithIds.put(R.id.tvSubheader, 8);
        sViewsWithIds.put(R.id.btnPrimary, 9);
        sViewsWithIds.put(R.id.btnSecondary, 10);
    }

    public FragmentRlPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentRlPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange returns false
        // for every input.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Only the root's tag is cleared here; the other views were matched by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial mDirtyFlags to 1 and schedules the first pass.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because nothing is bound. It only makes hasPendingBindings() report work until executeBindings()
            // runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is ignored and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole pass. hasPendingBindings then returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 1 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
