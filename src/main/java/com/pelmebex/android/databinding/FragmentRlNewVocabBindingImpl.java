package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.android.R;
import com.pelmebex.android.ui.util.CustomSetterKt;

/**
 * Binding with no observed variables (local field count 0). Its only work is applying the same
 * fixed factor to the image button and the text view.
 */
public class FragmentRlNewVocabBindingImpl extends FragmentRlNewVocabBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Indexes 3 to 5 are found by id. Indexes 0 to 2 have no id
        // entry and are the views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.newVocabContainer, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.shadowRecyclerView, 5);
    }

    public FragmentRlNewVocabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRlNewVocabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.imageButton.setTag(null);
        this.frameLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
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
            // Bit 0 is the only flag. It asks executeBindings() to run the setter pass.
            mDirtyFlags = 1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, then applied outside it. A request
            // made during the pass stays set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs only while bit 0 is set, which happens at construction or after invalidateAll(). Both views
            // get 0.03F: the button a start margin, the text an end padding, as fractions of the screen width.
            CustomSetterKt.setPercentMarginStart(this.imageButton, 0.03F);
            CustomSetterKt.setPercentPaddingEnd(this.textView, 0.03F);
        }
    }

    /**
     * All bits start set, but the constructor's call to invalidateAll() narrows this to 1 before any pass
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
