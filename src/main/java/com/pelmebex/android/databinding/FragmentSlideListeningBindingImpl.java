/*
 * Binds the listening-slide layout. mapBindings splits the inflated tree into seven slots. The
 * three included layouts (text, waveform and buttons) become contained child bindings. One long
 * bitmask records pending work: onFieldChange sets a bit when a child changes, invalidateAll sets
 * its own bit and invalidates every child, and executeBindings clears the mask and then runs the
 * children in text, waveform, buttons order. The Slide variable is only stored.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentSlideListeningBindingImpl extends FragmentSlideListeningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The includes hang under slot 1, the inner ConstraintLayout, and fill slots 2, 3 and 4 in
        // the order the names are listed. The constructor's casts depend on that order.
        sIncludes.setIncludes(1, new String[] {"item_slide_content_text", "item_waveform_provided", "item_slide_content_buttons"},
            new int[] {2, 3, 4},
            new int[] {com.pelmebex.android.R.layout.item_slide_content_text, com.pelmebex.android.R.layout.item_waveform_provided,
                com.pelmebex.android.R.layout.item_slide_content_buttons});
        // Views found by id rather than by tag: the scroll view takes slot 5 and the show-answer
        // button slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.svRoot, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.btnShowAnswer, 6);
    }
    /**
     * Pending-work bits are 0x1 waveform, 0x2 buttons, 0x4 text and 0x10 full invalidation.
     * Starting at -1 sets every bit until the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout2;

    public FragmentSlideListeningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns seven slots, filled from sIncludes and sViewsWithIds,
        // which the private constructor casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSlideListeningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per included child, matching
        // localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.pelmebex.android.databinding.ItemSlideContentButtonsBinding) bindings[4]
            , (com.pelmebex.android.databinding.ItemSlideContentTextBinding) bindings[2]
            , (com.pelmebex.android.databinding.ItemWaveformProvidedBinding) bindings[3]
            , (android.widget.ScrollView) bindings[5]
            );
        // The tag only let mapBindings find this view, so it is cleared once the view is captured.
        this.rootLayout.setTag(null);
        // Each child reports to this binding as its container, so the child's rebind requests pass
        // through here.
        setContainedBinding(this.buttonsContent);
        setContainedBinding(this.textContent);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout2.setTag(null);
        setContainedBinding(this.waveform);
        // Ties this binding to root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a full invalidation replaces any child bits
                // with the single 0x10 bit.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, because this binding's own pass only forwards to them.
        textContent.invalidateAll();
        waveform.invalidateAll();
        buttonsContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own bits are checked under the lock; the children are asked after the
            // lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (textContent.hasPendingBindings()) {
            return true;
        }
        if (waveform.hasPendingBindings()) {
            return true;
        }
        if (buttonsContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the slide id is accepted; any other id returns false. A non-null value of another
        // type fails the cast with ClassCastException, while null is stored.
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
        // localFieldId picks the child that changed: 0 waveform, 1 buttons, 2 text. For example, a
        // text change arrives as localFieldId 2 with fieldId 0 and sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onWaveformChanged((com.pelmebex.android.databinding.ItemWaveformProvidedBinding) object, fieldId);
            case 1 :
                return onButtonsChanged((com.pelmebex.android.databinding.ItemSlideContentButtonsBinding) object, fieldId);
            case 2 :
                return onTextChanged((com.pelmebex.android.databinding.ItemSlideContentTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onWaveformChanged(com.pelmebex.android.databinding.ItemWaveformProvidedBinding Waveform, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and reports the change as handled; other fieldIds return
            // false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onButtonsChanged(com.pelmebex.android.databinding.ItemSlideContentButtonsBinding Buttons, int fieldId) {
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
    private boolean onTextChanged(com.pelmebex.android.databinding.ItemSlideContentTextBinding Text, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSlide(@Nullable com.pelmebex.android.content.data.lessons.Slide Slide) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.mSlide = Slide;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the children run, so a change raised during the pass sets
            // its bit again rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(textContent);
        executeBindingsOn(waveform);
        executeBindingsOn(buttonsContent);
    }
}
