/*
 * Holds the question row's divider and text view as final fields; a concrete subclass finds both
 * views and passes them in.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One question listed before a conversation.
 */
public abstract class ItemAssessmentConvoQuestionBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView questionText;

  /**
   * _localFieldCount counts observed fields; the shown subclass passes zero.
   */
  protected ItemAssessmentConvoQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View divider
      , TextView questionText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.questionText = questionText;
  }
}
