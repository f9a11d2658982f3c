/*
 * Binds the reading-slide layout. mapBindings fills six slots, and the text and voice-compare
 * layouts under slot 1 become contained child bindings. A bitmask tracks pending work:
 * onFieldChange sets a child's bit, and invalidateAll resets the mask to its own bit and
 * invalidates both children. executeBindings clears the mask and then runs text before voice
 * compare.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSlideReadingBindingImpl extends FragmentSlideReadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes sit under slot 1 and take slots 2 and 3 in listed order: text first, then
        // voice compare.
        sIncludes.setIncludes(1, new String[] {"item_slide_content_text", "layout_voice_compare"},
            new int[] {2, 3},
            new int[] {com.pelmebex.android.R.layout.item_slide_content_text, com.pelmebex.android.R.layout.layout_voice_compare});
        // Views found by id take slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.contentRoot, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnShowAnswer, 5);
    }
    /**
     * Pending-work bits are 0x1 voice compare, 0x2 text and 0x8 full invalidation. -1 sets all
     * bits until the constructor resets the mask.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSlideReadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSlideReadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per included child, matching localFieldId 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[5]
            , (com.pelmebex.android.databinding.ItemSlideContentTextBinding) bindings[2]
            , (com.pelmebex.android.databinding.LayoutVoiceCompareBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            );
        // Both children report to this binding as their container.
        setContainedBinding(this.contentText);
        setContainedBinding(this.voiceCompare);
        this.contentRoot.setTag(null);
        // Slot 0, the outer ConstraintLayout, is kept privately and has its tag cleared like the
        // inner one.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any partial bits with 0x8 before the children are invalidated and a
                // rebind is requested.
                mDirtyFlags = 0x8L;
        }
        contentText.invalidateAll();
        voiceCompare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If either child has work pending, the whole binding counts as pending.
        if (contentText.hasPendingBindings()) {
            return true;
        }
        if (voiceCompare.hasPendingBindings()) {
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
        // Field 0 is voice compare and field 1 is text. For example, a text change with fieldId 0
        // sets 0x2 and returns true; any other fieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onVoiceCompareChanged((com.pelmebex.android.databinding.LayoutVoiceCompareBinding) object, fieldId);
            case 1 :
                return onTextChanged((com.pelmebex.android.databinding.ItemSlideContentTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onVoiceCompareChanged(com.pelmebex.android.databinding.LayoutVoiceCompareBinding VoiceCompare, int fieldId) {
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
        // Only stores the reference; nothing is marked dirty.
        this.mSlide = Slide;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change raised while the children run sets its bit again.
            mDirtyFlags = 0;
        }
        // Text runs before voice compare on every pass.
        executeBindingsOn(contentText);
        executeBindingsOn(voiceCompare);
    }
}
