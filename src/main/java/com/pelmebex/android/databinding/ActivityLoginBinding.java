/*
 * Exposes 24 typed, final view references for a login layout. The layout includes text inputs, a
 * spinner and its parts, ConstraintLayout barriers and groups, a banner, and several buttons and
 * text views. The abstract base declares only the fields and a constructor that stores them, and a
 * subclass supplies the views after mapping them by id.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.MangoBannerView;
import com.pelmebex.android.ui.widgets.MangoSpinner;
import com.pelmebex.android.ui.widgets.MangoTextInputLayout;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText appCompatEtPassword;

  @NonNull
  public final TextInputEditText appCompatEtUser;

  @NonNull
  public final MangoBannerView banner;

  /**
   * A ConstraintLayout Barrier sits at the farthest edge of the views it references. Views
   * constrained to it move when those views change size or visibility.
   */
  @NonNull
  public final Barrier barrierNextButton;

  @NonNull
  public final Barrier barrierUnderline;

  @NonNull
  public final MangoBackButton btnBack;

  /**
   * This field is typed TextView rather than Button, so only TextView members are reachable
   * through it. The same holds for btnNeedHelp, btnPrivacyPolicy and btnSignUp. Only btnNext is a
   * Button.
   */
  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final TextView btnNeedHelp;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final MangoTextInputLayout etPassword;

  @NonNull
  public final MangoTextInputLayout etUser;

  /**
   * Setting a ConstraintLayout Group's visibility applies it to every view the group references.
   * grEmail, grLinkedAccounts and grPassword can each show or hide their set with one call.
   */
  @NonNull
  public final Group grEmail;

  @NonNull
  public final Group grLinkedAccounts;

  @NonNull
  public final Group grPassword;

  @NonNull
  public final MangoSpinner spinnerAccounts;

  /**
   * spinnerBorder and spinnerBottom are declared as plain View, so only generic View methods are
   * available through these fields. The same is true of vUnderline.
   */
  @NonNull
  public final View spinnerBorder;

  @NonNull
  public final View spinnerBottom;

  @NonNull
  public final ImageView spinnerBtn;

  @NonNull
  public final TextView tvEnterPassword;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSelectYourAccount;

  @NonNull
  public final View vUnderline;

  /**
   * The parameter order defines the contract with the subclass. Arguments are stored in that
   * order, and each must be non-null and of the declared type. A reordering here would need the
   * same change in the subclass's casts.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText appCompatEtPassword, TextInputEditText appCompatEtUser,
      MangoBannerView banner, Barrier barrierNextButton, Barrier barrierUnderline,
      MangoBackButton btnBack, TextView btnForgotPassword, TextView btnNeedHelp, Button btnNext,
      TextView btnPrivacyPolicy, TextView btnSignUp, MangoTextInputLayout etPassword,
      MangoTextInputLayout etUser, Group grEmail, Group grLinkedAccounts, Group grPassword,
      MangoSpinner spinnerAccounts, View spinnerBorder, View spinnerBottom, ImageView spinnerBtn,
      TextView tvEnterPassword, TextView tvHeader, TextView tvSelectYourAccount, View vUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatEtPassword = appCompatEtPassword;
    this.appCompatEtUser = appCompatEtUser;
    this.banner = banner;
    this.barrierNextButton = barrierNextButton;
    this.barrierUnderline = barrierUnderline;
    this.btnBack = btnBack;
    this.btnForgotPassword = btnForgotPassword;
    this.btnNeedHelp = btnNeedHelp;
    this.btnNext = btnNext;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSignUp = btnSignUp;
    this.etPassword = etPassword;
    this.etUser = etUser;
    this.grEmail = grEmail;
    this.grLinkedAccounts = grLinkedAccounts;
    this.grPassword = grPassword;
    this.spinnerAccounts = spinnerAccounts;
    this.spinnerBorder = spinnerBorder;
    this.spinnerBottom = spinnerBottom;
    this.spinnerBtn = spinnerBtn;
    this.tvEnterPassword = tvEnterPassword;
    this.tvHeader = tvHeader;
    this.tvSelectYourAccount = tvSelectYourAccount;
    this.vUnderline = vUnderline;
  }
}
