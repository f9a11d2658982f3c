/*
 * Connects the test slides layout to its binding, with the root ConstraintLayout exposed as a
 * public view. The constructor maps the tree into a thirteen-slot array, casts each slot to the
 * type the base constructor expects, clears the root's tag, records the binding on the root and
 * marks it dirty. There are no variables or observed fields, so a rebind pass only resets the
 * dirty flags.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class ActivityTestSlidesBindingImpl extends ActivityTestSlidesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 12 are located by id; slot 0 is the root.
        sViewsWithIds.put(R.id.headerBG, 1);
        sViewsWithIds.put(R.id.contentBG, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.btnExit, 4);
        sViewsWithIds.put(R.id.btnSettings, 5);
        sViewsWithIds.put(R.id.btnAutoplay, 6);
        sViewsWithIds.put(R.id.seek_bar, 7);
        sViewsWithIds.put(R.id.tv_slide_preview, 8);
        sViewsWithIds.put(R.id.subtitle_tv, 9);
        sViewsWithIds.put(R.id.slide_indicator, 10);
        sViewsWithIds.put(R.id.mangoSlideNav, 11);
        sViewsWithIds.put(R.id.guidelineIndicator, 12);
    }

    public ActivityTestSlidesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots hold the root plus twelve id-mapped views, matching the highest index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityTestSlidesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the base constructor: 6, 4 and 5 for the buttons,
        // then 2, 12, 1, 11, 0, 7, 10, 9, 8, 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.view.View) bindings[1]
            , (com.pelmebex.android.ui.widgets.MangoExerciseNavView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.pelmebex.android.ui.widgets.FontFallbackTextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Only the root had a binding tag to clear; the other views were found by id, not by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2L here; any nonzero value marks work as pending, and executeBindings clears it
            // either way.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since no view takes a bound value.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
