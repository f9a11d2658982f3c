/*
 * Builds the memorize prompt binding by scanning the inflated tree into five slots and casting
 * each into the superclass constructor. The root FrameLayout in slot 0 becomes frameContainer, so
 * unlike the bindings that keep a private mboundView0, no extra root field is held. The dirty-flag
 * word, guarded by the instance lock, is set by invalidateAll, tested by hasPendingBindings and
 * cleared by executeBindings.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.BR;
import com.pelmebex.android.R;

public class FragmentMemorizeBindingImpl extends FragmentMemorizeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.targetText, 2);
        sViewsWithIds.put(R.id.memorizeButton, 3);
        // Four ids fill slots 1 to 4, and with the root in slot 0 that makes the 5 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.cancelButton, 4);
    }
    // views

    public FragmentMemorizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMemorizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order: bindings[1], [4], [0], [3], [2]. The root
        // from slot 0 lands third, as frameContainer.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is reached through frameContainer, and its tag, used by the scan to place it in
        // slot 0, is cleared.
        this.frameContainer.setTag(null);
        setRootTag(root);
        // Sets the single flag so a first pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 overwrites the all-ones starting value; any non-zero value makes
                // hasPendingBindings return true.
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
            // Every variableId is reported as set, and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The constructor passes 0 local fields, so no localFieldId can match.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the word is all the pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
