/*
 * Holds the info button and the two text views of one question row, plus the bindable QuestionVM
 * and RLItemVM. The subclass assigns the views once through the constructor and implements both
 * setters, which store the models in the protected fields that the getters return. Only the
 * question model feeds the views when binding.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.pelmebex.android.content.learning.review.QuestionVM;
import com.pelmebex.android.content.learning.rl.listening.RLItemVM;

/**
 * One reading or listening question with its type label.
 */
public abstract class ItemRlQuestionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView typeLabel;

  /**
   * Null until setQuestionVm runs. While it is null, a bind pass clears both texts.
   */
  @Bindable
  protected QuestionVM mQuestionVm;

  /**
   * The subclass observes this model, so a whole-object notice from it marks the row for rebinding
   * even though its values are not read.
   */
  @Bindable
  protected RLItemVM mItemVm;

  protected ItemRlQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageButton infoButton
      , TextView questionText
      , TextView typeLabel
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoButton = infoButton;
    this.questionText = questionText;
    this.typeLabel = typeLabel;
  }

  public abstract void setQuestionVm(@Nullable QuestionVM questionVm);

  @Nullable
  public QuestionVM getQuestionVm() {
    return mQuestionVm;
  }

  public abstract void setItemVm(@Nullable RLItemVM itemVm);

  @Nullable
  public RLItemVM getItemVm() {
    return mItemVm;
  }
}
