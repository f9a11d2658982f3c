/*
 * Holds the views of a reviewed question that can expand to show its answers: a LinearLayout
 * container for answer rows, an icon, an expand button, a separator view, the question text and a
 * type label. The subclass assigns them once through the constructor and implements setVm, which
 * fills the protected QuestionVM field returned by getVm.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.pelmebex.android.content.learning.review.QuestionVM;

/**
 * A reviewed question that expands to show its answers.
 */
public abstract class ItemRlSeeAnswersQuestionBinding extends ViewDataBinding {
  /**
   * A container into which answer views are added, so its children are not fixed by this class.
   */
  @NonNull
  public final LinearLayout answers;

  @NonNull
  public final ImageView correctIcon;

  @NonNull
  public final ImageButton expandButton;

  @NonNull
  public final View itemSeperator;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView typeLabel;

  /**
   * Stays null until setVm is called, and getVm returns null until then.
   */
  @Bindable
  protected QuestionVM mVm;

  protected ItemRlSeeAnswersQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout answers
      , ImageView correctIcon
      , ImageButton expandButton
      , View itemSeperator
      , TextView questionText
      , TextView typeLabel
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answers = answers;
    this.correctIcon = correctIcon;
    this.expandButton = expandButton;
    this.itemSeperator = itemSeperator;
    this.questionText = questionText;
    this.typeLabel = typeLabel;
  }

  /**
   * Abstract here, so storing the model and driving the views from it happens in the subclass.
   */
  public abstract void setVm(@Nullable QuestionVM vm);

  @Nullable
  public QuestionVM getVm() {
    return mVm;
  }
}
