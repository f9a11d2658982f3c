/*
 * Holds typed references to every view of the profile form layout that has an id, so fragment code
 * can reach the form's inputs, buttons and status views without looking them up. The abstract
 * class only declares and stores these references. A concrete subclass locates the views and
 * passes them, in a fixed order, to the protected constructor. Every field is final and marked
 * non-null, so the references are fixed once the constructor returns and stay the same for the
 * binding's lifetime.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelmebex.android.ui.widgets.MangoTextInputLayout;
import com.pelmebex.android.ui.widgets.MangoTitleView;

public abstract class FragmentProfileFormBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText appCompatEtFullName;

  @NonNull
  public final TextInputEditText appCompatEtPassword;

  @NonNull
  public final TextInputEditText appCompatEtUsername;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnPrimaryAction;

  @NonNull
  public final ConstraintLayout contentWrapper;

  /**
   * The content settings entry is an auto-complete text view, unlike the full name, username and
   * password entries, which are TextInputEditText fields.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView etContentSettings;

  @NonNull
  public final MangoTextInputLayout etFullName;

  @NonNull
  public final MangoTextInputLayout etPassword;

  @NonNull
  public final MangoTextInputLayout etUsername;

  @NonNull
  public final MangoTextInputLayout etlContentSettings;

  /**
   * A ConstraintLayout Group: setting its visibility applies to each view it references in the
   * layout, so one call shows or hides a whole set of views; grSuccess below works the same way.
   */
  @NonNull
  public final Group grCreateProfile;

  @NonNull
  public final Group grSuccess;

  @NonNull
  public final ImageView icSuccess;

  @NonNull
  public final ImageView ivContentSettingsInfo;

  /**
   * The form has two ConstraintLayout references: in the concrete binding, root is the layout's
   * top view and profileFormRootView is one of the views under it.
   */
  @NonNull
  public final ConstraintLayout profileFormRootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View rootBG;

  @NonNull
  public final ScrollView scrollParent;

  @NonNull
  public final ImageView spinnerBtn;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final MangoTitleView tvTitle;

  /**
   * Stores each view passed by the subclass. The first three arguments go to ViewDataBinding,
   * where _localFieldCount sets how many observable fields the subclass can watch.
   */
  protected FragmentProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText appCompatEtFullName, TextInputEditText appCompatEtPassword,
      TextInputEditText appCompatEtUsername, Button btnCancel, ImageButton btnClose,
      Button btnContinue, Button btnDelete, Button btnPrimaryAction, ConstraintLayout contentWrapper,
      AppCompatAutoCompleteTextView etContentSettings, MangoTextInputLayout etFullName,
      MangoTextInputLayout etPassword, MangoTextInputLayout etUsername,
      MangoTextInputLayout etlContentSettings, Group grCreateProfile, Group grSuccess,
      ImageView icSuccess, ImageView ivContentSettingsInfo, ConstraintLayout profileFormRootView,
      ConstraintLayout root, View rootBG, ScrollView scrollParent, ImageView spinnerBtn,
      TextView tvSuccess, MangoTitleView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatEtFullName = appCompatEtFullName;
    this.appCompatEtPassword = appCompatEtPassword;
    this.appCompatEtUsername = appCompatEtUsername;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnDelete = btnDelete;
    this.btnPrimaryAction = btnPrimaryAction;
    this.contentWrapper = contentWrapper;
    this.etContentSettings = etContentSettings;
    this.etFullName = etFullName;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.etlContentSettings = etlContentSettings;
    this.grCreateProfile = grCreateProfile;
    this.grSuccess = grSuccess;
    this.icSuccess = icSuccess;
    this.ivContentSettingsInfo = ivContentSettingsInfo;
    this.profileFormRootView = profileFormRootView;
    this.root = root;
    this.rootBG = rootBG;
    this.scrollParent = scrollParent;
    this.spinnerBtn = spinnerBtn;
    this.tvSuccess = tvSuccess;
    this.tvTitle = tvTitle;
  }
}
