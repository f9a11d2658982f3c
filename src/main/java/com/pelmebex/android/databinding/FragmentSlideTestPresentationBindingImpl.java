/*
 * Binds the test-presentation layout. mapBindings fills seven slots, and the text and buttons
 * layouts under slot 1 become contained child bindings. onFieldChange sets a child's bit, and
 * invalidateAll resets the mask to its own bit and invalidates both children. executeBindings
 * clears the mask, then runs text before buttons. The timer, the button and the scroll view are
 * only captured; no values are bound to them here.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSlideTestPresentationBindingImpl extends FragmentSlideTestPresentationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 the root, 1 the include host, 2 text, 3 buttons, 4 the timer, 5 the
        // show-answer button and 6 the scroll view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Included names map to slots in listed order: text to slot 2, buttons to slot 3.
        sIncludes.setIncludes(1, new String[] {"item_slide_content_text", "item_slide_content_buttons"},
            new int[] {2, 3},
            new int[] {com.pelmebex.android.R.layout.item_slide_content_text, com.pelmebex.android.R.layout.item_slide_content_buttons});
        // The timer, the button and the scroll view are found by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.timer, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnShowAnswer, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.scrollView, 6);
    }
    /**
     * Pending-work bits are 0x1 buttons, 0x2 text and 0x8 full invalidation. -1 keeps all bits set
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSlideTestPresentationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must exceed every slot index used in sIncludes and sViewsWithIds, which here go up
        // to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSlideTestPresentationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for buttons and 1 for text, the same order onFieldChange uses.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (com.pelmebex.android.databinding.ItemSlideContentButtonsBinding) bindings[3]
            , (com.pelmebex.android.databinding.ItemSlideContentTextBinding) bindings[2]
            , (android.widget.ScrollView) bindings[6]
            , (com.pelmebex.android.ui.widgets.QuizTimerView) bindings[4]
            );
        // Registering each include as contained lets its rebind requests pass through this
        // binding.
        setContainedBinding(this.buttons);
        setContainedBinding(this.contentText);
        // Slot 1, the include host, is held privately. Its tag and the scroll view's are cleared
        // once captured.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any child bits with 0x8.
                mDirtyFlags = 0x8L;
        }
        contentText.invalidateAll();
        buttons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this mask is nonzero or if either child still has work.
        if (contentText.hasPendingBindings()) {
            return true;
        }
        if (buttons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.pelmebex.android.BR.slide == variableId) {
            setSlide((com.pelmebex.android.content.data.lessons.Slide) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, a buttons change arrives as localFieldId 0 with fieldId 0, sets 0x1 and
        // returns true. Any other fieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onButtonsChanged((com.pelmebex.android.databinding.ItemSlideContentButtonsBinding) object, fieldId);
            case 1 :
                return onTextChanged((com.pelmebex.android.databinding.ItemSlideContentTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onButtonsChanged(com.pelmebex.android.databinding.ItemSlideContentButtonsBinding Buttons, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextChanged(com.pelmebex.android.databinding.ItemSlideContentTextBinding Text, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSlide(@Nullable com.pelmebex.android.content.data.lessons.Slide Slide) {
        // Only stores the slide; no bit is set.
        this.mSlide = Slide;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the children run, so changes raised during the pass remain as new
            // bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(contentText);
        executeBindingsOn(buttons);
    }
}
