/*
 * Holds typed references to the views of one layout, found once at construction. The public
 * constructor scans the inflated tree through mapBindings, guided by a table from view ids to
 * array slots. The private constructor casts each slot to its view type and hands them to the
 * parent. No variables or observable fields are bound, so the only state is a dirty flag:
 * invalidateAll raises it and schedules a pass, and executeBindings lowers it.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.android.R;

public class FragmentSentenceBuilderBindingImpl extends FragmentSentenceBuilderBinding  {

    /**
     * Null because the layout has no included binding layouts, so mapBindings builds no nested
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 is kept for the root,
     * so the ids start at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.contentRoot, 1);
        sViewsWithIds.put(R.id.fblMetaData, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.textBarrier, 4);
        sViewsWithIds.put(R.id.tvCaption, 5);
        sViewsWithIds.put(R.id.tvTop, 6);
        sViewsWithIds.put(R.id.flowAnswerbank, 7);
        sViewsWithIds.put(R.id.grAnswerBG, 8);
        sViewsWithIds.put(R.id.tvAnswerBG, 9);
        sViewsWithIds.put(R.id.tvPlusMinus, 10);
        sViewsWithIds.put(R.id.tvTapDrag, 11);
        sViewsWithIds.put(R.id.flowWordbank, 12);
        sViewsWithIds.put(R.id.vWordPlacementIndicator, 13);
        sViewsWithIds.put(R.id.phoneticSwitch, 14);
        sViewsWithIds.put(R.id.tvPhonetic, 15);
    }

    /**
     * Sixteen slots: the fifteen mapped ids plus the root at index 0.
     */
    public FragmentSentenceBuilderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSentenceBuilderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. Slot 1 goes first and
        // slot 0 goes eighth, so a cast that does not match the inflated view fails here.
        super(bindingComponent, root, 0
            , (com.pelmebex.android.util.DirectionOverridableConstraintLayout) bindings[1]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[7]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.pelmebex.android.ui.widgets.FontFallbackTextView) bindings[6]
            , (android.view.View) bindings[13]
            );
        // The tag has already been read by mapBindings to find this view, so it is cleared once
        // the view is held in a field.
        this.innerLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, and replaces them with the
        // single bit 0x1 before scheduling the first pass.
        invalidateAll();
    }

    /**
     * The layout declares no variables, so nothing is stored and true comes back for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    /**
     * Reports pending work from the moment invalidateAll sets the flag until executeBindings
     * clears it.
     */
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
