/*
 * Creates the binding for the Ltr layout from an inflated root. A static table gives nine view ids
 * their array slots, mapBindings fills a 10-slot array in one tree walk, and the private
 * constructor casts every slot into the base fields. The root is exposed as the public rootLayout
 * field. A dirty flag cycles through set, rebind and clear, with no variables behind it.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityLtrBindingImpl extends ActivityLtrBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 9, and slot 0 is the root, giving the array size of 10. The id
     * guideline_top fills guidelineTop, and subtitle_tv fills subtitleTv.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.pelmebex.android.R.id.contentBG, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.guideline_top, 2);
        sViewsWithIds.put(com.pelmebex.android.R.id.topBar, 3);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnBack, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.toolBarTitle, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.ibSettings, 6);
        sViewsWithIds.put(com.pelmebex.android.R.id.progressBar, 7);
        sViewsWithIds.put(com.pelmebex.android.R.id.content, 8);
        sViewsWithIds.put(com.pelmebex.android.R.id.subtitle_tv, 9);
    }

    public ActivityLtrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The single mapping pass produces the array that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLtrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as rootLayout, the seventh argument, so the root has a public field and
        // no private copy is kept. The other casts also follow parameter order; for example, slot
        // 4 becomes btnBack and slot 8 becomes content.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelmebex.android.ui.widgets.FontFallbackTextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears the root's tag after mapping, using the base class field set just above.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so the library can find it from the view.
        setRootTag(root);
        // Sets the dirty flag and schedules a rebind, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the same lock used by hasPendingBindings and executeBindings.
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
        // No variables exist, so nothing is stored and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false, so no observed change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag starts as all ones and invalidateAll sets it to 1. Resetting it to 0 here is
        // the only way hasPendingBindings becomes false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
