/*
 * Maps the views of a card layout into FragmentRlQuestionTypeInfoBinding and binds no data.
 * Fifteen ids are registered to slots 1 to 15. mapBindings fills a 16-slot array with the root at
 * slot 0. The private constructor then casts the slots into the base class's parameter order,
 * which differs from slot order. A single dirty bit records whether a pass is pending.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.android.R;

public class FragmentRlQuestionTypeInfoBindingImpl extends FragmentRlQuestionTypeInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot the constructor reads for that view, e.g. glCardTop at 1 is
        // passed as the glCardTop argument.
        sViewsWithIds.put(R.id.glCardTop, 1);
        sViewsWithIds.put(R.id.glCardBottom, 2);
        sViewsWithIds.put(R.id.glStartText, 3);
        sViewsWithIds.put(R.id.glEndText, 4);
        sViewsWithIds.put(R.id.cardViewWrapper, 5);
        sViewsWithIds.put(R.id.btnClose, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tvMainIdeaTitle, 8);
        sViewsWithIds.put(R.id.tvMainIdeaDescription, 9);
        sViewsWithIds.put(R.id.dottedLineOne, 10);
        sViewsWithIds.put(R.id.tvInferenceTitle, 11);
        sViewsWithIds.put(R.id.tvInferenceDescription, 12);
        sViewsWithIds.put(R.id.dottedLineTwo, 13);
        sViewsWithIds.put(R.id.tvDetailTitle, 14);
        sViewsWithIds.put(R.id.tvDetailDescription, 15);
    }

    public FragmentRlQuestionTypeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the highest slot, 15, because slot 0 is the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRlQuestionTypeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so nothing is observed. Slots are cast in parameter order, not slot
        // order: among the TextViews, slot 15 comes first as detailDescriptionText and slot 7 last
        // as titleText.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Only the root's tag is cleared; the other views were found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this single bit is checked, because there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bit is the whole pass, since no view property is set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set until the constructor's invalidateAll narrows it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
