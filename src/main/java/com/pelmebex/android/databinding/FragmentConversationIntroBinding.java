/*
 * Gives the conversation intro screen a typed, final reference to its question list, so callers
 * reach the RecyclerView without looking it up; a subclass supplies that view when it is built.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The questions listed before an assessment conversation.
 */
public abstract class FragmentConversationIntroBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvQuestions;

  protected FragmentConversationIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView rvQuestions
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvQuestions = rvQuestions;
  }
}
