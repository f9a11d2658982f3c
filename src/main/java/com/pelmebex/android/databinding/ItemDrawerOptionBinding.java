/*
 * Holds the views of one drawer row: a leading icon, the option label, a trailing icon and the row
 * layout; no variables are declared, so callers fill these views directly through the fields.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * A drawer row: a leading icon, the option label and a trailing info icon.
 */
public abstract class ItemDrawerOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView trailingIcon;

  /**
   * The implementation passes the views in this parameter order; two ImageView parameters sit side
   * by side, and swapping them would still compile but attach each icon to the other field.
   */
  protected ItemDrawerOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView leadingIcon
      , TextView optionText
      , ConstraintLayout rootLayout
      , ImageView trailingIcon
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.optionText = optionText;
    this.rootLayout = rootLayout;
    this.trailingIcon = trailingIcon;
  }
}
