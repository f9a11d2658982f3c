/*
 * Holds a chapter quiz row's description text, its divider and the nested ItemLessonNewBinding for
 * the lesson button. A subclass sets these final fields once through the protected constructor.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * A chapter quiz row: its description and its lesson button.
 */
public abstract class ItemLtChapterQuizBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final View horizontalDivider;

  /**
   * A nested binding rather than a View, so its own views are reached through it and its bind
   * state is separate from this row's.
   */
  @NonNull
  public final ItemLessonNewBinding lessonNew;

  /**
   * The subclass passes 1 here, so that lessonNew can be observed as local field 0.
   */
  protected ItemLtChapterQuizBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView description
      , View horizontalDivider
      , ItemLessonNewBinding lessonNew
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.horizontalDivider = horizontalDivider;
    this.lessonNew = lessonNew;
  }
}
