/*
 * Fills a recent-language card from a RecentLanguageVM. setVm or setVariable stores the model and
 * sets a dirty bit, and requestRebind schedules executeBindings. That pass snapshots and clears
 * the flags under the lock, reads the title, time, count and icon from the model, and writes them
 * to four views. It also sets a click listener on the select button. One OnClickListenerImpl is
 * created on first use and pointed at the current model on each pass, so button clicks reach that
 * model's openDialectPair.
 */
package com.pelmebex.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelmebex.android.R;
import com.pelmebex.android.content.navigation.dialects.RecentLanguageVM;

public class FragmentRecentLanguageBindingImpl extends FragmentRecentLanguageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Lists only views that no binding writes to. The root at slot 0 and the bound views at slots
    // 1 to 5 are left out; these are the views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg, 6);
    sViewsWithIds.put(R.id.tvDialectNameNative, 7);
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.tvTimeLearningLabel, 9);
    sViewsWithIds.put(R.id.tvCompletedLessonsLabel, 10);
    sViewsWithIds.put(R.id.grPinnedLanguage, 11);
    sViewsWithIds.put(R.id.ivPin, 12);
    sViewsWithIds.put(R.id.tvPinnedLanguage, 13);
    sViewsWithIds.put(R.id.grDeleteLanguage, 14);
    sViewsWithIds.put(R.id.tvDeleteLanguage, 15);
    sViewsWithIds.put(R.id.ivTrash, 16);
  }
  /**
   * Created on first use and then reused across passes; only its target model changes.
   */
  @Nullable
  private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;
  // Dirty flags: bit 0 is the view model, bit 1 a full rebind.
  private long mDirtyFlags = -1L;

  public FragmentRecentLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills 17 slots, indices 0 to 16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FragmentRecentLanguageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.Button) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[14]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (com.pelmebex.android.ui.widgets.FontFallbackTextView) bindings[2]
        , (com.pelmebex.android.ui.widgets.FontFallbackTextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        );
    // Clears the tags of the six mapped views that carry bindings; setRootTag then attaches this
    // binding to the root view.
    this.btnSelectLang.setTag(null);
    this.container.setTag(null);
    this.ivDialectIcon.setTag(null);
    this.tvCompletedLessons.setTag(null);
    this.tvDialectName.setTag(null);
    this.tvTimeLearning.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the recentLanguageVM id is accepted. Any other id returns false and leaves the model
    // unchanged.
    if (com.pelmebex.android.BR.recentLanguageVM == variableId) {
      setVm((RecentLanguageVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void setVm(@Nullable RecentLanguageVM Vm) {
    // Assigns the model, sets bit 0 so the next pass treats it as changed, notifies property
    // observers, then schedules the pass.
    this.mVm = Vm;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Copies and clears the flags in one locked step. A setVm arriving during the pass
        // therefore sets a fresh bit and triggers another pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    RecentLanguageVM vm = mVm;
    // Masks bits 0 and 1. A new model (0x1) and invalidateAll (0x2) both give a nonzero value, and
    // the initial -1L gives 0x3. Any of these rewrites all five bound views.
    long vmDirtyFlags = dirtyFlags & 0x3L;
    OnClickListenerImpl vmOnClickListener = null;
    String vmTimeLearning;
    String vmCompletedLessons;
    Drawable vmDialectIcon;
    String vmDialectName;

    // Values are only read from a set view model; otherwise the views are cleared.
    if (vmDirtyFlags != 0 && vm != null) {
        vmDialectName = vm.getPairTitle();
        if (mVmOnClickAndroidViewViewOnClickListener == null) {
            mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        // vm is non-null here, so setValue returns the listener itself.
        vmOnClickListener = mVmOnClickAndroidViewViewOnClickListener.setValue(vm);
        vmTimeLearning = vm.getTimeText();
        vmCompletedLessons = vm.getCountText();
        // The icon lookup needs a Context, which is taken from the root view.
        vmDialectIcon = vm.getIconDrawable(getRoot().getContext());
    } else {
        // Also reached when nothing is dirty, but values are applied below only when flags are
        // set. In practice this path writes nulls only for a null model, and vmOnClickListener
        // also stays null.
        vmDialectName = null;
        vmTimeLearning = null;
        vmDialectIcon = null;
        vmCompletedLessons = null;
    }
    if (vmDirtyFlags != 0) {
        // A null listener removes any earlier click handler from the button.
        this.btnSelectLang.setOnClickListener(vmOnClickListener);
        ImageViewBindingAdapter.setImageDrawable(this.ivDialectIcon, vmDialectIcon);
        TextViewBindingAdapter.setText(this.tvCompletedLessons, vmCompletedLessons);
        TextViewBindingAdapter.setText(this.tvDialectName, vmDialectName);
        TextViewBindingAdapter.setText(this.tvTimeLearning, vmTimeLearning);
    }
  }

  /**
   * Click handler that targets one model at a time; each setValue call replaces the target.
   */
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.pelmebex.android.content.navigation.dialects.RecentLanguageVM value;
    // Returns null for a null view model so that no click listener is set.
    public OnClickListenerImpl setValue(com.pelmebex.android.content.navigation.dialects.RecentLanguageVM value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Relies on value being set: the binding installs this listener only after calling setValue
      // with a non-null model.
      value.openDialectPair(arg0);
    }
  }
}
