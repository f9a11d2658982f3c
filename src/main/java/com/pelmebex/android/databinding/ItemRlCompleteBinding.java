/*
 * Exposes the layout's one button as a final field, set once through the constructor. The class
 * has no bindable variables, so callers work with the button directly.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The complete button under the questions.
 */
public abstract class ItemRlCompleteBinding extends ViewDataBinding {
  @NonNull
  public final Button completeButton;

  protected ItemRlCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button completeButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeButton = completeButton;
  }
}
