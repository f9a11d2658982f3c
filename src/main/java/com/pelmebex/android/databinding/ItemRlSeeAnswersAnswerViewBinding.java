/*
 * Holds the strip, text and label of one answer under a reviewed question as final fields,
 * assigned once through the constructor. With no bindable variables, callers style the strip and
 * fill the texts themselves.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One answer under a reviewed question.
 */
public abstract class ItemRlSeeAnswersAnswerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView answerLabel;

  @NonNull
  public final View answerStrip;

  @NonNull
  public final TextView answerText;

  protected ItemRlSeeAnswersAnswerViewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView answerLabel
      , View answerStrip
      , TextView answerText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerLabel = answerLabel;
    this.answerStrip = answerStrip;
    this.answerText = answerText;
  }
}
