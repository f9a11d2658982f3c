/*
 * Holds typed references to the views of the assessment end screen: score and chapter texts, a
 * completion animation, two buttons and two constraint groups. A subclass constructor fills every
 * field once with views it has already found and cast.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The end of an assessment: score, placement and the see-answers and restart buttons.
 */
public abstract class FragmentAssessmentEndBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRestart;

  @NonNull
  public final Button btnSeeAnswers;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call shows
   * or hides a whole set.
   */
  @NonNull
  public final Group grAssessment;

  @NonNull
  public final Group grPlacement;

  @NonNull
  public final LottieAnimationView ivComplete;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvYouAnswered;

  @NonNull
  public final TextView tvYouFinished;

  @NonNull
  public final TextView tvYourScore;

  /**
   * Parameters come in alphabetical field order. Six of them are TextViews, so the caller's order
   * alone decides which text lands in which field.
   */
  protected FragmentAssessmentEndBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button btnRestart
      , Button btnSeeAnswers
      , Group grAssessment
      , Group grPlacement
      , LottieAnimationView ivComplete
      , TextView tvChapter
      , TextView tvCongratulations
      , TextView tvUnit
      , TextView tvYouAnswered
      , TextView tvYouFinished
      , TextView tvYourScore
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRestart = btnRestart;
    this.btnSeeAnswers = btnSeeAnswers;
    this.grAssessment = grAssessment;
    this.grPlacement = grPlacement;
    this.ivComplete = ivComplete;
    this.tvChapter = tvChapter;
    this.tvCongratulations = tvCongratulations;
    this.tvUnit = tvUnit;
    this.tvYouAnswered = tvYouAnswered;
    this.tvYouFinished = tvYouFinished;
    this.tvYourScore = tvYourScore;
  }
}
