/*
 * Binds the provided-waveform item. mapBindings fills three slots: the root ConstraintLayout at 0,
 * and the pronounce button and visualizer at 1 and 2 by their resource ids. The constructor passes
 * these slots straight to the superclass. The root is stored in the public rootLayout field, so no
 * separate mboundView0 is kept. Nothing is bound to variables, so executeBindings only clears the
 * pending flag.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ItemWaveformProvidedBindingImpl extends ItemWaveformProvidedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids carry a provided_text_ prefix that the fields drop; only the slot numbers
        // connect them.
        sViewsWithIds.put(com.pelmebex.android.R.id.provided_text_pronounce_button, 1);
        sViewsWithIds.put(com.pelmebex.android.R.id.provided_text_visualizer_view, 2);
    }
    private long mDirtyFlags = -1L;

    public ItemWaveformProvidedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemWaveformProvidedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (com.pelmebex.android.ui.widgets.soundVisualizer.AudioVisualizer) bindings[2]
            );
        // The root tag is cleared through rootLayout, which the superclass set from slot 0. That
        // is why this line must come after the super call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks one pending pass, and requestRebind schedules executeBindings to clear
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-bits initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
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
            // Only resets the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
