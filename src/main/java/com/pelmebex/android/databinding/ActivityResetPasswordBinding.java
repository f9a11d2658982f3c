/*
 * Holds final, typed references to nine views of a password-reset layout: two text inputs with
 * their layouts, a submit button, a banner, a back button, a title view and a message text. The
 * abstract class only declares these fields and stores them from its protected constructor. A
 * subclass must look the views up and pass them in.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.MangoBannerView;
import com.pelmebex.android.ui.widgets.MangoTextInputLayout;
import com.pelmebex.android.ui.widgets.MangoTitleView;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  /**
   * editTextFirst and editTextSecond are the inner edit fields. firstLayout and secondLayout are
   * separate fields for the text input layouts, so code can work with either level through its own
   * reference.
   */
  @NonNull
  public final TextInputEditText editTextFirst;

  @NonNull
  public final TextInputEditText editTextSecond;

  @NonNull
  public final MangoBannerView banner;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final MangoTextInputLayout firstLayout;

  @NonNull
  public final MangoTextInputLayout secondLayout;

  @NonNull
  public final MangoBackButton backButton;

  @NonNull
  public final MangoTitleView titleView;

  @NonNull
  public final TextView messageText;

  /**
   * Parameters are stored in declared order, and the subclass must pass non-null views of these
   * exact types. Changing this order means changing every caller's argument list.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editTextFirst, TextInputEditText editTextSecond, MangoBannerView banner,
      Button submitButton, MangoTextInputLayout firstLayout, MangoTextInputLayout secondLayout,
      MangoBackButton backButton, MangoTitleView titleView, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextFirst = editTextFirst;
    this.editTextSecond = editTextSecond;
    this.banner = banner;
    this.submitButton = submitButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.backButton = backButton;
    this.titleView = titleView;
    this.messageText = messageText;
  }
}
