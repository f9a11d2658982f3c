/*
 * Declares the view handles and model slot for the missing-language layout. A subclass passes its
 * five views in once through the protected constructor and implements setVm; getVm reads back the
 * viewModel field.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.findorg.FindOrgMissingLanguageVM;
import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.MangoTitleView;

public abstract class ActivityFindOrgMissingLanguageBinding extends ViewDataBinding {
  @NonNull
  public final MangoBackButton btnBack;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final TextView tvContactSupport;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final MangoTitleView titleView;

  /**
   * This field is what getVm returns; it is null until a model is set.
   */
  @Bindable
  protected FindOrgMissingLanguageVM viewModel;

  /**
   * The views arrive already cast and are kept in final fields; the local field count goes to
   * ViewDataBinding to size its observable tracking.
   */
  protected ActivityFindOrgMissingLanguageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MangoBackButton btnBack, Button btnSubscribe,
      TextView tvContactSupport, TextView tvMessage, MangoTitleView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSubscribe = btnSubscribe;
    this.tvContactSupport = tvContactSupport;
    this.tvMessage = tvMessage;
    this.titleView = titleView;
  }

  /**
   * The implementation stores the model in viewModel and schedules a rebind.
   */
  public abstract void setVm(@Nullable FindOrgMissingLanguageVM vm);

  @Nullable
  public FindOrgMissingLanguageVM getVm() {
      return viewModel;
  }
}
