/*
 * Exposes the title TextView of a language-list header row; the layout declares no variables, so
 * code holding this binding writes the header text through titleText itself.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A header in the language list.
 */
public abstract class ItemDialectHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected ItemDialectHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView titleText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
