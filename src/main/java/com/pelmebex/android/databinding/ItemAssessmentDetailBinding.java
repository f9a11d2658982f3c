/*
 * Exposes the five views of an assessment-result row (date, score and title texts, the image and a
 * ConstraintLayout Group) as final fields set once by the constructor; a concrete subclass
 * supplies them from the inflated layout.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * One assessment result.
 */
public abstract class ItemAssessmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  /**
   * A Group lets visibility be set for several referenced views at once.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView titleText;

  protected ItemAssessmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView dateText
      , Group detailsGroup
      , ImageView image
      , TextView scoreText
      , TextView titleText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.detailsGroup = detailsGroup;
    this.image = image;
    this.scoreText = scoreText;
    this.titleText = titleText;
  }
}
