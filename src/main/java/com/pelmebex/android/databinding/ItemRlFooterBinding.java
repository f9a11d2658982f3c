/*
 * Exposes the button under a listening passage as a final field, assigned once by the constructor.
 * With no bindable variables, callers set its behavior themselves.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The answer-questions button under a listening passage.
 */
public abstract class ItemRlFooterBinding extends ViewDataBinding {
  @NonNull
  public final Button answerButton;

  protected ItemRlFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button answerButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerButton = answerButton;
  }
}
