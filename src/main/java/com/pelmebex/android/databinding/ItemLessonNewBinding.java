/*
 * Declares the views of one lesson button and its lessonVM variable. Callers reach the inflated
 * views through the public final fields and supply data with setLessonVM; the implementation then
 * copies the view model's values into those views on each rebind.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons.BaseLessonVM;

/**
 * One lesson (or quiz) button: its number, title, state icon and download progress.
 */
public abstract class ItemLessonNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleBackground;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final ProgressBar horizontalDivider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView title;

  /**
   * Current view model, assigned by the implementation's setLessonVM and read back by getLessonVM
   * and during rebinding.
   */
  @Bindable
  protected BaseLessonVM mLessonVM;

  /**
   * Takes the views already cast by the implementation in this parameter order; because the fields
   * are final, the view set never changes after construction.
   */
  protected ItemLessonNewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView circleBackground
      , ImageView downloadIcon
      , ProgressBar horizontalDivider
      , ImageView icon
      , TextView label
      , TextView numberText
      , ProgressBar progress
      , ConstraintLayout rootLayout
      , TextView statusText
      , TextView title
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleBackground = circleBackground;
    this.downloadIcon = downloadIcon;
    this.horizontalDivider = horizontalDivider;
    this.icon = icon;
    this.label = label;
    this.numberText = numberText;
    this.progress = progress;
    this.rootLayout = rootLayout;
    this.statusText = statusText;
    this.title = title;
  }

  /**
   * The implementation stores the model, starts observing its property changes and schedules a
   * rebind; passing null clears the field, and the next rebind then leaves the views showing their
   * previous values.
   */
  public abstract void setLessonVM(@Nullable BaseLessonVM lessonVM);

  @Nullable
  public BaseLessonVM getLessonVM() {
    return mLessonVM;
  }
}
