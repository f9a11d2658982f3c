/*
 * Holds a chapter header's chapter and chapterName text views and its MangoCompletionView as final
 * fields, set once by a subclass through the protected constructor.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.pelmebex.android.ui.widgets.MangoCompletionView;

/**
 * The chapter header of the lesson list.
 */
public abstract class ItemLtLessonHeaderBinding extends ViewDataBinding {
  /**
   * Both chapter and chapterName are TextViews, so only argument order keeps them apart.
   */
  @NonNull
  public final TextView chapter;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final MangoCompletionView completionView;

  /**
   * Views come in the same order as the fields; ItemLtLessonHeaderBindingImpl passes 0 for
   * _localFieldCount.
   */
  protected ItemLtLessonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView chapter
      , TextView chapterName
      , MangoCompletionView completionView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapter = chapter;
    this.chapterName = chapterName;
    this.completionView = completionView;
  }
}
