/*
 * Declares the views and the bindable view-model of a form screen with two text inputs, a submit
 * button, a back button, help text and a title. ActivityFindOrgAccessMangoBindingImpl supplies the
 * views through the protected constructor and implements setVm, which stores the model in mVm and
 * schedules a rebind. getVm returns whatever was last stored, or null before any setVm. The Impl
 * reads mVm inside executeBindings to fill hints, texts and click listeners.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelmebex.android.findorg.FindOrgAccessMangoVM;
import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.MangoBannerView;
import com.pelmebex.android.ui.widgets.MangoTextInputLayout;
import com.pelmebex.android.ui.widgets.MangoTitleView;

public abstract class ActivityFindOrgAccessMangoBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText appCompatEtBottom;

  @NonNull
  public final TextInputEditText appCompatEtTop;

  @NonNull
  public final MangoBannerView banner;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final MangoBackButton btnBack;

  @NonNull
  public final MangoTextInputLayout etBottom;

  @NonNull
  public final MangoTextInputLayout etTop;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvHavingTrouble;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final MangoTitleView tvTitle;

  @Bindable
  protected FindOrgAccessMangoVM mVm;

  protected ActivityFindOrgAccessMangoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText appCompatEtBottom, TextInputEditText appCompatEtTop,
      MangoBannerView banner, Button btnSubmit, MangoBackButton btnBack,
      MangoTextInputLayout etBottom, MangoTextInputLayout etTop,
      ConstraintLayout rootConstraintLayout, ScrollView scrollView, TextView tvHavingTrouble,
      TextView tvSubtitle, MangoTitleView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatEtBottom = appCompatEtBottom;
    this.appCompatEtTop = appCompatEtTop;
    this.banner = banner;
    this.btnSubmit = btnSubmit;
    this.btnBack = btnBack;
    this.etBottom = etBottom;
    this.etTop = etTop;
    this.rootConstraintLayout = rootConstraintLayout;
    this.scrollView = scrollView;
    this.tvHavingTrouble = tvHavingTrouble;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The Impl stores vm in mVm and triggers a rebind; a null vm makes the next executeBindings
   * clear the hint, the texts and the click listeners.
   */
  public abstract void setVm(@Nullable FindOrgAccessMangoVM vm);

  @Nullable
  public FindOrgAccessMangoVM getVm() {
      return mVm;
  }
}
