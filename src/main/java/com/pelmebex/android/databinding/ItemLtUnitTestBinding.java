/*
 * Holds typed references to the views of one unit test row: type and unit labels, an image, a
 * progress bar, a download state card with its group, and a divider.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLtUnitTestBinding extends ViewDataBinding {
  @NonNull
  public final View downloadStateCard;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references
   * together.
   */
  @NonNull
  public final Group downloadStateGroup;

  @NonNull
  public final ImageView assessmentImage;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView testType;

  @NonNull
  public final TextView unit;

  @NonNull
  public final View divider;

  /**
   * Parameter order must match the casts in the subclass constructor, which passes views by array
   * slot.
   */
  protected ItemLtUnitTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View downloadStateCard, Group downloadStateGroup, ImageView assessmentImage,
      ProgressBar progress, TextView testType, TextView unit, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadStateCard = downloadStateCard;
    this.downloadStateGroup = downloadStateGroup;
    this.assessmentImage = assessmentImage;
    this.progress = progress;
    this.testType = testType;
    this.unit = unit;
    this.divider = divider;
  }
}
