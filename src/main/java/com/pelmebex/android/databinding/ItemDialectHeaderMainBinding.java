/*
 * Exposes the title TextView of the top header in the language list; with no declared variables,
 * callers set the title text directly through titleText.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The top header of the language list.
 */
public abstract class ItemDialectHeaderMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected ItemDialectHeaderMainBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView titleText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
