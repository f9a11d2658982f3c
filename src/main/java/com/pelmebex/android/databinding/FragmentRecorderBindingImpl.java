/*
 * Recorder binding whose only work is keeping its included voice-compare binding in step.
 * invalidateAll, hasPendingBindings and executeBindings each pass through to voiceCompare. A
 * change the nested binding reports sets bit 0 of the outer flags. No variables are bound, so
 * executeBindings itself only clears the flags.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class FragmentRecorderBindingImpl extends FragmentRecorderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots in all. The voice-compare layout is included directly in the root view at slot 0,
    // and its binding object goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"layout_voice_compare"}, new int[] {1}, new int[] {R.layout.layout_voice_compare});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.close, 3);
  }

  // Dirty flags: bit 0 is the included voice compare layout, bit 1 a full rebind.
  private long mDirtyFlags = -1L;

  public FragmentRecorderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentRecorderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observed field 0 for voiceCompare.
    super(bindingComponent, root, 1
        , (com.pelmebex.android.databinding.LayoutVoiceCompareBinding) bindings[1]
        , (com.pelmebex.android.ui.widgets.MangoBackButton) bindings[3]
        , (com.pelmebex.android.ui.widgets.FontFallbackTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Makes this binding the container of voiceCompare, so executeBindings below runs the nested
    // binding's work.
    setContainedBinding(voiceCompare);
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // A full invalidation reaches the nested binding as well.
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
    // Pending work in the nested binding keeps this binding pending.
    if (voiceCompare.hasPendingBindings()) {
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
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVoiceCompare((com.pelmebex.android.databinding.LayoutVoiceCompareBinding) variable, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 flags the nested binding as changed and returns true; other ids are ignored.
   */
  private boolean onChangeVoiceCompare(com.pelmebex.android.databinding.LayoutVoiceCompareBinding VoiceCompare, int fieldId) {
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(voiceCompare);
  }
}
