/*
 * Holds the answer row's radio button and label as final fields, so callers reach them without
 * lookups; a concrete subclass locates both views and passes them in.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One answer choice.
 */
public abstract class ItemAssessmentConvoAnswerBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbAnswer;

  @NonNull
  public final TextView tvAnswer;

  /**
   * _localFieldCount is the number of observed fields; the shown subclass passes zero.
   */
  protected ItemAssessmentConvoAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RadioButton rbAnswer
      , TextView tvAnswer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbAnswer = rbAnswer;
    this.tvAnswer = tvAnswer;
  }
}
