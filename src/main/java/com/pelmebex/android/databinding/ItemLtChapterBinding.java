/*
 * Holds the chapter name and number text views, a MangoCompletionView and a divider view of one
 * list row as final fields. A subclass constructor fills these once after it locates each view in
 * the inflated layout.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.pelmebex.android.ui.widgets.MangoCompletionView;

/**
 * One chapter in the chapter list.
 */
public abstract class ItemLtChapterBinding extends ViewDataBinding {
  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView chapterNumber;

  @NonNull
  public final MangoCompletionView completionView;

  /**
   * Typed as a plain View, so only View methods such as visibility apply without a cast.
   */
  @NonNull
  public final View horizontalDivider;

  /**
   * Parameter order sets the order in which a subclass must pass the views; here it is
   * alphabetical by field name, not the layout's slot order.
   */
  protected ItemLtChapterBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView chapterName
      , TextView chapterNumber
      , MangoCompletionView completionView
      , View horizontalDivider
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterName = chapterName;
    this.chapterNumber = chapterNumber;
    this.completionView = completionView;
    this.horizontalDivider = horizontalDivider;
  }
}
