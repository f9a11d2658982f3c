/*
 * Keeps final references to six views: a banner, a call-to-action button, a close button, a
 * ConstraintLayout named rootView, a message text and a title, all assigned once by the protected
 * constructor.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.ui.widgets.MangoBannerView;
import com.pelmebex.android.ui.widgets.MangoTitleView;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final MangoBannerView banner;

  @NonNull
  public final Button btnCallToAction;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Despite its name, this is whatever view the subclass passes in, not the binding's getRoot().
   * The Impl fills it from slot 1, while the root sits in slot 0.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final MangoTitleView tvTitle;

  protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MangoBannerView banner, Button btnCallToAction, ImageButton btnClose,
      ConstraintLayout rootView, TextView tvMessage, MangoTitleView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnCallToAction = btnCallToAction;
    this.btnClose = btnClose;
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }
}
