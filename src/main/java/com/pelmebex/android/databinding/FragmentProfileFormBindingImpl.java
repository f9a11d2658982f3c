/*
 * Builds the profile form binding by finding the layout's views and handing them to the abstract
 * base in a fixed order. The layout binds no variables and observes no fields, so the rebind cycle
 * is reduced to bookkeeping. invalidateAll marks the binding dirty and requestRebind schedules
 * executeBindings, which only clears the flags. hasPendingBindings reports whether that clearing
 * pass is still due.
 */
package com.pelmebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.R;

public class FragmentProfileFormBindingImpl extends FragmentProfileFormBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root view, so
   * these indices run from 1 to 24 and the array needs 25 entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootBG, 1);
    sViewsWithIds.put(R.id.profileFormRootView, 2);
    sViewsWithIds.put(R.id.btnClose, 3);
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.scrollParent, 5);
    sViewsWithIds.put(R.id.contentWrapper, 6);
    sViewsWithIds.put(R.id.etFullName, 7);
    sViewsWithIds.put(R.id.appCompatEtFullName, 8);
    sViewsWithIds.put(R.id.etUsername, 9);
    sViewsWithIds.put(R.id.appCompatEtUsername, 10);
    sViewsWithIds.put(R.id.etPassword, 11);
    sViewsWithIds.put(R.id.appCompatEtPassword, 12);
    sViewsWithIds.put(R.id.etlContentSettings, 13);
    sViewsWithIds.put(R.id.etContentSettings, 14);
    sViewsWithIds.put(R.id.spinnerBtn, 15);
    sViewsWithIds.put(R.id.ivContentSettingsInfo, 16);
    sViewsWithIds.put(R.id.btnPrimaryAction, 17);
    sViewsWithIds.put(R.id.btnCancel, 18);
    sViewsWithIds.put(R.id.btnDelete, 19);
    sViewsWithIds.put(R.id.grCreateProfile, 20);
    sViewsWithIds.put(R.id.icSuccess, 21);
    sViewsWithIds.put(R.id.tvSuccess, 22);
    sViewsWithIds.put(R.id.btnContinue, 23);
    sViewsWithIds.put(R.id.grSuccess, 24);
  }

  // Dirty flags; every bit is set until the first binding pass.
  private long mDirtyFlags = -1L;

  /**
   * Public entry point: mapBindings walks the hierarchy under root and returns the 25-slot view
   * array that the private constructor unpacks.
   */
  public FragmentProfileFormBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private FragmentProfileFormBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view type at its slot. Swapping two indices would throw a
    // ClassCastException or tie a field to the wrong view. The 0 passed as the local field count
    // means no observed fields.
    super(bindingComponent, root, 0
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[12]
        , (com.google.android.material.textfield.TextInputEditText) bindings[10]
        , (android.widget.Button) bindings[18]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.Button) bindings[23]
        , (android.widget.Button) bindings[19]
        , (android.widget.Button) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[14]
        , (com.pelmebex.android.ui.widgets.MangoTextInputLayout) bindings[7]
        , (com.pelmebex.android.ui.widgets.MangoTextInputLayout) bindings[11]
        , (com.pelmebex.android.ui.widgets.MangoTextInputLayout) bindings[9]
        , (com.pelmebex.android.ui.widgets.MangoTextInputLayout) bindings[13]
        , (androidx.constraintlayout.widget.Group) bindings[20]
        , (androidx.constraintlayout.widget.Group) bindings[24]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[1]
        , (android.widget.ScrollView) bindings[5]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[22]
        , (com.pelmebex.android.ui.widgets.MangoTitleView) bindings[4]
        );
    // Clears the root's tag once the root has been mapped; setRootTag then attaches this binding
    // to the root so the binding can be found from the view.
    this.root.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction or invalidateAll until executeBindings runs.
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
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
