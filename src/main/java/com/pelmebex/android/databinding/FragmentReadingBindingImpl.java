/*
 * Reading-screen binding that owns a nested header binding and keeps the two in step.
 * Invalidation, pending checks and binding passes on the outer binding each pass through to the
 * header. A change reported by the header sets bit 0 of the outer flags. No variables are bound,
 * so executeBindings only clears the flags and runs the header's pending bindings.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class FragmentReadingBindingImpl extends FragmentReadingBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots in all. The header layout is included inside the view at slot 1
    // (tvMainTextHolder), and its binding is placed in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, new String[] {"item_rl_header"}, new int[] {2}, new int[] {R.layout.item_rl_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvMainTextScrollView, 3);
    sViewsWithIds.put(R.id.tvMainText, 4);
    sViewsWithIds.put(R.id.btnAnswer, 5);
    sViewsWithIds.put(R.id.tvYouCanRefer, 6);
    sViewsWithIds.put(R.id.phoneticholder, 7);
  }

  // Dirty flags: bit 0 is the included header, bit 1 a full rebind.
  private long mDirtyFlags = -1L;

  public FragmentReadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills the 8 slots and puts the header's binding object, not a view, in slot 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentReadingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observed field 0 for the header binding, which is the id
    // onFieldChange checks for.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[5]
        , (com.pelmebex.android.databinding.ItemRlHeaderBinding) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ScrollView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    // Registers the header as contained in this binding, which is what lets executeBindings below
    // drive the header's work.
    setContainedBinding(rlHeader);
    this.rootLayout.setTag(null);
    this.tvMainTextHolder.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidates the header too, so that a full rebind refreshes both bindings.
    rlHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending state in the header counts as pending for this binding.
    if (rlHeader.hasPendingBindings()) {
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
        return onChangeRlHeader((com.pelmebex.android.databinding.ItemRlHeaderBinding) variable, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 marks the whole header as changed and returns true; any other field id is ignored
   * and returns false.
   */
  private boolean onChangeRlHeader(com.pelmebex.android.databinding.ItemRlHeaderBinding RlHeader, int fieldId) {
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
    // Runs the header's pending bindings after this binding's flags have been cleared.
    ViewDataBinding.executeBindingsOn(rlHeader);
  }
}
