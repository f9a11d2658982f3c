/*
 * Declares the views and bindable model of an informational screen with a banner, a back button, a
 * create-account button, two texts and a title. ActivityFindOrgInfoBindingImpl passes the views to
 * the protected constructor and implements setVm. getVm returns the model last set, or null before
 * any setVm.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.findorg.FindOrgInfoVM;
import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.MangoBannerView;
import com.pelmebex.android.ui.widgets.MangoTitleView;

public abstract class ActivityFindOrgInfoBinding extends ViewDataBinding {
  @NonNull
  public final MangoBannerView banner;

  @NonNull
  public final MangoBackButton btnBack;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final TextView tvAccessMango;

  @NonNull
  public final TextView tvHavingTrouble;

  @NonNull
  public final MangoTitleView tvTitle;

  /**
   * The Impl's executeBindings reads this to fill the button label, the instruction text and three
   * click handlers.
   */
  @Bindable
  protected FindOrgInfoVM mVm;

  protected ActivityFindOrgInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MangoBannerView banner, MangoBackButton btnBack, Button btnCreateAccount,
      TextView tvAccessMango, TextView tvHavingTrouble, MangoTitleView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnBack = btnBack;
    this.btnCreateAccount = btnCreateAccount;
    this.tvAccessMango = tvAccessMango;
    this.tvHavingTrouble = tvHavingTrouble;
    this.tvTitle = tvTitle;
  }

  public abstract void setVm(@Nullable FindOrgInfoVM vm);

  @Nullable
  public FindOrgInfoVM getVm() {
      return mVm;
  }
}
