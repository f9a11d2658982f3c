/*
 * Concrete binding for the assessment layout. A static table assigns twelve view ids to slots 1
 * through 12. The public constructor has mapBindings walk the root hierarchy and fill a 13-slot
 * array, with slot 0 holding the root ConstraintLayout. The private constructor then casts each
 * slot into the matching superclass field. There are no variables or observable fields, so the
 * overridden methods only maintain the dirty flag.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.android.R;

public class ActivityAssessmentBindingImpl extends ActivityAssessmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is the slot mapBindings fills for that id, and the private constructor reads
        // the same slots. For example, R.id.btnExit maps to 3, so bindings[3] becomes btnExit.
        sViewsWithIds.put(R.id.headerBG, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.btnExit, 3);
        sViewsWithIds.put(R.id.tvTimer, 4);
        sViewsWithIds.put(R.id.btnSettings, 5);
        sViewsWithIds.put(R.id.vp, 6);
        sViewsWithIds.put(R.id.horizontalDivider, 7);
        sViewsWithIds.put(R.id.btnPrimary, 8);
        sViewsWithIds.put(R.id.playingProgressBar, 9);
        sViewsWithIds.put(R.id.btnSkip, 10);
        sViewsWithIds.put(R.id.ivSpeaker, 11);
        sViewsWithIds.put(R.id.subtitle_tv, 12);
    }

    public ActivityAssessmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 13: slot 0 for the root plus the twelve ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAssessmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.Button) bindings[10]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelmebex.android.ui.widgets.FontFallbackTextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Clears the layout tag on the root view, then setRootTag attaches this binding to the
        // root so it can later be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit because the layout has no variables to track
                // separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use when
            // writing it.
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
            // There are no expressions to evaluate, so the bind pass only clears the flag; after
            // it runs, hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
