/*
 * Holds final typed references to the navigation view's widgets. These are a close icon, name and
 * email labels, an underline, an upgrade banner with its icon, text and Group, and a RecyclerView
 * of options.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MangoNavViewBinding extends ViewDataBinding {
  @NonNull
  public final Group upgradeGroup;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView upgradeIcon;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final View underlineView;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView upgradeText;

  @NonNull
  public final View upgradeBanner;

  /**
   * The subclass supplies each view. The root ConstraintLayout is not among them and is kept by
   * the implementation instead.
   */
  protected MangoNavViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group upgradeGroup, ImageView closeButton, ImageView upgradeIcon, RecyclerView optionsList,
      View underlineView, TextView emailText, TextView nameText, TextView upgradeText,
      View upgradeBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upgradeGroup = upgradeGroup;
    this.closeButton = closeButton;
    this.upgradeIcon = upgradeIcon;
    this.optionsList = optionsList;
    this.underlineView = underlineView;
    this.emailText = emailText;
    this.nameText = nameText;
    this.upgradeText = upgradeText;
    this.upgradeBanner = upgradeBanner;
  }
}
