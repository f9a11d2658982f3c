/*
 * Gives the question screen typed, final references to its question text and its answer list. Both
 * are set once, through the protected constructor, by a subclass that finds them in the inflated
 * layout.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One multiple-choice question of an assessment conversation.
 */
public abstract class FragmentConversationQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Parameters follow alphabetical field order, so rvAnswers comes before tvQuestion whatever
   * their order on screen.
   */
  protected FragmentConversationQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView rvAnswers
      , TextView tvQuestion
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAnswers = rvAnswers;
    this.tvQuestion = tvQuestion;
  }
}
