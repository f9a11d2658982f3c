/*
 * Exposes the account-name TextView of a linked-account row, so holders set the name directly;
 * subclasses supply the view from the inflated layout.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One linked account.
 */
public abstract class ItemLinkedAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAccountName;

  protected ItemLinkedAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView tvAccountName
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccountName = tvAccountName;
  }
}
