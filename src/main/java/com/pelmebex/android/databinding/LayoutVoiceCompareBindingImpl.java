/*
 * Binds the voice-compare layout. The static tables tell mapBindings which slot of an 11-entry
 * array each view or included layout fills, and the private constructor hands those slots to the
 * base class fields. Two included layouts, waveform and play-both, are registered as contained
 * bindings, so invalidating, checking for pending work and executing all pass on to them after
 * this binding's own flags. The dirty flags are a bit set guarded by this object's monitor: 0x1
 * marks a waveform change, 0x2 a play-both change and 0x4 a full refresh, and executeBindings
 * clears them all.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutVoiceCompareBindingImpl extends LayoutVoiceCompareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized for all 11 slots. setIncludes(0, ...) says the view in slot 0
        // includes item_play_both, whose binding goes to slot 3, and setIncludes(1, ...) puts the
        // item_waveform_provided binding from the view in slot 1 into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"item_play_both"},
            new int[] {3},
            new int[] {com.pelmebex.android.R.layout.item_play_both});
        sIncludes.setIncludes(1, 
            new String[] {"item_waveform_provided"},
            new int[] {2},
            new int[] {com.pelmebex.android.R.layout.item_waveform_provided});
        // Views found by resource id take slots 4 through 10, after the two tagged layouts and the
        // two include bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelmebex.android.R.id.recorded_text_pronounce_button, 4);
        sViewsWithIds.put(com.pelmebex.android.R.id.recorded_text_scroll_view, 5);
        sViewsWithIds.put(com.pelmebex.android.R.id.recorded_text_visualizer_view, 6);
        sViewsWithIds.put(com.pelmebex.android.R.id.grRecordedWaveform, 7);
        sViewsWithIds.put(com.pelmebex.android.R.id.recording_text, 8);
        sViewsWithIds.put(com.pelmebex.android.R.id.ivRecordButton, 9);
        sViewsWithIds.put(com.pelmebex.android.R.id.tvHoldToRecord, 10);
    }

    public LayoutVoiceCompareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns an array indexed by the slot
        // numbers above, so the casts in the private constructor depend on those numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutVoiceCompareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: field 0 is the waveform binding and field 1 the
        // play-both binding, matching the cases in onFieldChange. Each cast must match the view
        // type in its slot, or construction fails with ClassCastException.
        super(bindingComponent, root, 2
            , (com.pelmebex.android.databinding.ItemPlayBothBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageButton) bindings[9]
            , (com.pelmebex.android.databinding.ItemWaveformProvidedBinding) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[5]
            , (com.pelmebex.android.ui.widgets.soundVisualizer.AudioVisualizer) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // The included bindings are registered as contained so that this binding drives their
        // rebinds.
        setContainedBinding(this.playBothBinding);
        // These tags only let mapBindings find the two layouts, so they are cleared once the views
        // are held in fields.
        this.contentLayout.setTag(null);
        this.compareLayout.setTag(null);
        setContainedBinding(this.waveformBinding);
        // Stores this binding on the root view so it can be looked up from that view again.
        setRootTag(root);
        // This runs after the field initializer has set every dirty bit. It replaces them with the
        // single full-refresh bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any per-include bits, because 0x4 already
                // covers them. The included bindings are invalidated outside the lock.
                mDirtyFlags = 0x4L;
        }
        waveformBinding.invalidateAll();
        playBothBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flags are checked first under the lock. Either included binding that
        // still has pending work also counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (waveformBinding.hasPendingBindings()) {
            return true;
        }
        if (playBothBinding.hasPendingBindings()) {
            return true;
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
        // Any localFieldId other than 0 or 1 is not handled and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeWaveform((com.pelmebex.android.databinding.ItemWaveformProvidedBinding) object, fieldId);
            case 1 :
                return onChangePlayBoth((com.pelmebex.android.databinding.ItemPlayBothBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWaveform(com.pelmebex.android.databinding.ItemWaveformProvidedBinding Waveform, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Other ids return false and leave the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayBoth(com.pelmebex.android.databinding.ItemPlayBothBinding PlayBoth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the included bindings run. A change flagged during
            // those calls therefore leaves a fresh bit for hasPendingBindings instead of being
            // wiped.
            mDirtyFlags = 0;
        }
        // There are no variables of its own to bind, so executing only runs the pending work of
        // the two included bindings, waveform first.
        androidx.databinding.ViewDataBinding.executeBindingsOn(waveformBinding);
        androidx.databinding.ViewDataBinding.executeBindingsOn(playBothBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): waveform
        flag 1 (0x2L): playBoth
        flag 2 (0x4L): all
    flag mapping end*/
}
