/*
 * Holds the five views of a unit header as final fields: a lessons-count text, a
 * MangoCompletionView, the unit icon, and two unit text views. A subclass sets these once through
 * the protected constructor after it maps them from the layout.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.pelmebex.android.ui.widgets.MangoCompletionView;

/**
 * The unit header of the chapter list.
 */
public abstract class ItemLtChapterHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView chaptersLessonsText;

  @NonNull
  public final MangoCompletionView completionView;

  /**
   * Icon view of the header; like every field here, it is final and set only by the constructor.
   */
  @NonNull
  public final ImageView unitIcon;

  /**
   * unitName and unitTitle are both TextViews, so the type system cannot catch a subclass passing
   * them in swapped order.
   */
  @NonNull
  public final TextView unitName;

  @NonNull
  public final TextView unitTitle;

  /**
   * The parameter order matches the field order above, and a subclass must pass its views in
   * exactly this sequence.
   */
  protected ItemLtChapterHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView chaptersLessonsText
      , MangoCompletionView completionView
      , ImageView unitIcon
      , TextView unitName
      , TextView unitTitle
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chaptersLessonsText = chaptersLessonsText;
    this.completionView = completionView;
    this.unitIcon = unitIcon;
    this.unitName = unitName;
    this.unitTitle = unitTitle;
  }
}
