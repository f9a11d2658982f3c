/*
 * Exposes the goals TextView of the goals body row; the layout declares no variables, so callers
 * write the goals text through goalsText directly.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The goals text under a goals title.
 */
public abstract class ItemGoalsBodyBinding extends ViewDataBinding {
  @NonNull
  public final TextView goalsText;

  protected ItemGoalsBodyBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView goalsText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goalsText = goalsText;
  }
}
