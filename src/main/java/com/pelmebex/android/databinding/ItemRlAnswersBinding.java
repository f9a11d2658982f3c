/*
 * Holds the six views of one answer row and the two bindable view models, AnswerVM and RLItemVM,
 * that drive them. The subclass passes the views in once through this constructor and implements
 * both setters, which store the models in the protected fields that the getters return.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.pelmebex.android.content.learning.review.RLQuestionsAdapter.AnswerVM;
import com.pelmebex.android.content.learning.rl.listening.RLItemVM;

/**
 * One answer to a reading or listening question.
 */
public abstract class ItemRlAnswersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView answerIcon;

  @NonNull
  public final TextView answerLabel;

  @NonNull
  public final View answerStrip;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView explanationText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The subclass reads this when it rebinds. It stays null until setAnswerVm is called, and the
   * getter returns null until then.
   */
  @Bindable
  protected AnswerVM mAnswerVm;

  @Bindable
  protected RLItemVM mItemVm;

  protected ItemRlAnswersBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView answerIcon
      , TextView answerLabel
      , View answerStrip
      , TextView answerText
      , TextView explanationText
      , ConstraintLayout rootLayout
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerIcon = answerIcon;
    this.answerLabel = answerLabel;
    this.answerStrip = answerStrip;
    this.answerText = answerText;
    this.explanationText = explanationText;
    this.rootLayout = rootLayout;
  }

  public abstract void setAnswerVm(@Nullable AnswerVM answerVm);

  @Nullable
  public AnswerVM getAnswerVm() {
    return mAnswerVm;
  }

  /**
   * The subclass also observes this model for change notifications, so passing a new one moves
   * that observation to it.
   */
  public abstract void setItemVm(@Nullable RLItemVM itemVm);

  @Nullable
  public RLItemVM getItemVm() {
    return mItemVm;
  }
}
