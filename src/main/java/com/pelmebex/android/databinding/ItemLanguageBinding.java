/*
 * Exposes the TextView of one row in the language filter list; with no declared variables, callers
 * set the language name through languageText directly.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One language of the language filter.
 */
public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView languageText;

  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView languageText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageText = languageText;
  }
}
