/*
 * Concrete binding for the autoplay layout. Seventeen view ids are registered to slots 1 through
 * 17. mapBindings fills an 18-slot array from the root hierarchy, with slot 0 holding the root
 * ConstraintLayout that becomes cl. The private constructor casts every slot into the superclass
 * field in constructor order. With no variables or observable fields, the overrides only track one
 * dirty bit.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmebex.android.R;

public class ActivityAutoplayBindingImpl extends ActivityAutoplayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers must match the indexes the private constructor reads. For example,
        // R.id.btnNext maps to 9, and bindings[9] is passed as btnNext; changing one side alone
        // would cast the wrong view or throw ClassCastException.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.tvAutoplay, 2);
        sViewsWithIds.put(R.id.tvChapterName, 3);
        sViewsWithIds.put(R.id.tvUnitChapterLessonNum, 4);
        sViewsWithIds.put(R.id.btnPrevious, 5);
        sViewsWithIds.put(R.id.btnPlayPause, 6);
        sViewsWithIds.put(R.id.nextLessonProgress, 7);
        sViewsWithIds.put(R.id.btnNextLesson, 8);
        sViewsWithIds.put(R.id.btnNext, 9);
        sViewsWithIds.put(R.id.tvSlideNum, 10);
        sViewsWithIds.put(R.id.tvRepeatWords, 11);
        sViewsWithIds.put(R.id.tvRepeatLevel, 12);
        sViewsWithIds.put(R.id.ivIndicator, 13);
        sViewsWithIds.put(R.id.ringPrevious, 14);
        sViewsWithIds.put(R.id.ringPlayPause, 15);
        sViewsWithIds.put(R.id.ringNext, 16);
        sViewsWithIds.put(R.id.ringRepeatLevel, 17);
    }

    public ActivityAutoplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 18: the root in slot 0 plus the seventeen ids above; a smaller value
        // would leave the highest slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityAutoplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot numbers. For
        // example, the three Rings arrive as bindings[16], [15] and [14] for ringNext,
        // ringPlayPause and ringPrevious.
        super(bindingComponent, root, 0
            , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[1]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (com.pelmebex.android.ui.widgets.CircularProgressBar) bindings[7]
            , (com.pelmebex.android.ui.widgets.Ring) bindings[16]
            , (com.pelmebex.android.ui.widgets.Ring) bindings[15]
            , (com.pelmebex.android.ui.widgets.Ring) bindings[14]
            , (com.pelmebex.android.ui.widgets.Ring) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tag on the root, then setRootTag links this binding to the root view
        // so it can be recovered from it.
        this.cl.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests the initial bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is observed; any change means a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock shared with invalidateAll and executeBindings, so a
            // concurrent write is not missed.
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
            // Clearing the flag is the whole bind pass; the views get no values from this binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
