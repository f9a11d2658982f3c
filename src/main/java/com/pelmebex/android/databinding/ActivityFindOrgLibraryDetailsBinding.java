/*
 * Declares the views and bindable model of a details screen: a back button, a create-account
 * button, six text views, a title and a divider line. Subclasses pass the views to the protected
 * constructor, which stores them after ViewDataBinding is set up. Subclasses also implement setVm.
 * getVm returns mVm, which is null until something assigns it.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.findorg.FindOrgLibraryDetailsActivityVM;
import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.MangoTitleView;

public abstract class ActivityFindOrgLibraryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MangoBackButton backButton;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final MangoTitleView titleView;

  @NonNull
  public final View vLine;

  @Bindable
  protected FindOrgLibraryDetailsActivityVM mVm;

  /**
   * The views arrive in alphabetical field order, and each is stored unchanged in its final field.
   */
  protected ActivityFindOrgLibraryDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MangoBackButton backButton, Button btnCreateAccount, TextView textView,
      TextView textView2, TextView textView3, TextView textView4, TextView textView5,
      TextView textView6, MangoTitleView titleView, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.btnCreateAccount = btnCreateAccount;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.titleView = titleView;
    this.vLine = vLine;
  }

  public abstract void setVm(@Nullable FindOrgLibraryDetailsActivityVM vm);

  @Nullable
  public FindOrgLibraryDetailsActivityVM getVm() {
      return mVm;
  }
}
