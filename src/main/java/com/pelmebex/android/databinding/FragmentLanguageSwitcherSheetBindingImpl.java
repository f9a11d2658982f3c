/*
 * Builds the language-switcher sheet binding by scanning the inflated tree once into a 23-slot
 * array and passing every slot, cast to its widget type, to the superclass constructor. Slot 0 is
 * the root ConstraintLayout, and slots 1 to 22 follow the id table in the static block. One
 * dirty-flag word, guarded by the instance lock, ties invalidateAll, hasPendingBindings and
 * executeBindings together; with no variables or observed fields, a pass only clears it.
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

public class FragmentLanguageSwitcherSheetBindingImpl extends FragmentLanguageSwitcherSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets its own slot from 1 upward, and these 22 entries plus the root give the 23
        // passed to mapBindings. Adding a view means a new entry here, a larger count there and a
        // new cast in the constructor.
        sViewsWithIds.put(R.id.btnClose, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.flContainer, 3);
        sViewsWithIds.put(R.id.flexLanguages, 4);
        sViewsWithIds.put(R.id.ivFlagOne, 5);
        sViewsWithIds.put(R.id.tvNameOne, 6);
        sViewsWithIds.put(R.id.tvLabelOne, 7);
        sViewsWithIds.put(R.id.ivFlagTwo, 8);
        sViewsWithIds.put(R.id.tvNameTwo, 9);
        sViewsWithIds.put(R.id.tvLabelTwo, 10);
        sViewsWithIds.put(R.id.ivFlagThree, 11);
        sViewsWithIds.put(R.id.tvLabelThree, 12);
        sViewsWithIds.put(R.id.ivFlagFour, 13);
        sViewsWithIds.put(R.id.tvLabelFour, 14);
        sViewsWithIds.put(R.id.tvLabelFive, 15);
        sViewsWithIds.put(R.id.tvLabelSix, 16);
        sViewsWithIds.put(R.id.lvLoading, 17);
        sViewsWithIds.put(R.id.btnPrimary, 18);
        sViewsWithIds.put(R.id.btnSecondary, 19);
        sViewsWithIds.put(R.id.groupPrimary, 20);
        sViewsWithIds.put(R.id.groupSecondary, 21);
        sViewsWithIds.put(R.id.groupThree, 22);
    }
    // views

    public FragmentLanguageSwitcherSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentLanguageSwitcherSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's parameter order, not slot order. For example, the
        // buttons in slots 18 and 19 come second and third, and the title in slot 2 comes last. A
        // cast that does not match the widget found in that slot throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.pelmebex.android.ui.widgets.FontFallbackTextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (com.pelmebex.android.ui.widgets.FontFallbackTextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.pelmebex.android.ui.widgets.MangoTitleView) bindings[2]
            );
        // The root is held by an inherited field rather than a private one, and its tag, used by
        // the scan to place it in slot 0, is cleared through that field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single flag at the end of construction so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and assigning it replaces whatever was there, including
                // the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass for a later point instead of running it inline; repeated calls before
        // it runs share one pass.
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
            // Every variableId is answered true and the value is dropped.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local fields are tracked, because the constructor passes 0, so no id can match a
        // case.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is the whole pass; afterwards hasPendingBindings
            // returns false until invalidateAll sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
