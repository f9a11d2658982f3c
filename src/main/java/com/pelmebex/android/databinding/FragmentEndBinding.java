/*
 * Holds final, typed references to seventeen views, assigned once by the protected constructor
 * from views a subclass supplies in parameter order. The views are buttons, two Groups, two Lottie
 * animations, a progress bar, an ImageView, a plain View and text views. It declares no bound
 * variables, so callers read and change these fields directly.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class FragmentEndBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSeeAnswers;

  @NonNull
  public final Button btnSeeNewVocab;

  @NonNull
  public final Button btnStartNext;

  @NonNull
  public final View dottedLine;

  /**
   * This is a ConstraintLayout Group, so setting its visibility changes every view it references
   * at once.
   */
  @NonNull
  public final Group grRestart;

  @NonNull
  public final Group grVocab;

  /**
   * A Lottie animation view; this class never starts or stops its playback.
   */
  @NonNull
  public final LottieAnimationView ivComplete;

  @NonNull
  public final ImageView ivRestartIcon;

  @NonNull
  public final LottieAnimationView lvCheckingForReview;

  @NonNull
  public final ProgressBar nextLessonProgress;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvMakeSureToReview;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvYouAnswered;

  @NonNull
  public final TextView tvYouFinished;

  @NonNull
  public final TextView tvYouLearned;

  @NonNull
  public final TextView tvYourScore;

  /**
   * The parameters are positional and several share a type, such as the seven TextViews, so a
   * subclass that swaps two of them still compiles but binds the wrong view. _localFieldCount goes
   * to ViewDataBinding as the number of observed fields.
   */
  protected FragmentEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSeeAnswers, Button btnSeeNewVocab, Button btnStartNext, View dottedLine,
      Group grRestart, Group grVocab, LottieAnimationView ivComplete, ImageView ivRestartIcon,
      LottieAnimationView lvCheckingForReview, ProgressBar nextLessonProgress,
      TextView tvCongratulations, TextView tvMakeSureToReview, TextView tvRestart,
      TextView tvYouAnswered, TextView tvYouFinished, TextView tvYouLearned, TextView tvYourScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeAnswers = btnSeeAnswers;
    this.btnSeeNewVocab = btnSeeNewVocab;
    this.btnStartNext = btnStartNext;
    this.dottedLine = dottedLine;
    this.grRestart = grRestart;
    this.grVocab = grVocab;
    this.ivComplete = ivComplete;
    this.ivRestartIcon = ivRestartIcon;
    this.lvCheckingForReview = lvCheckingForReview;
    this.nextLessonProgress = nextLessonProgress;
    this.tvCongratulations = tvCongratulations;
    this.tvMakeSureToReview = tvMakeSureToReview;
    this.tvRestart = tvRestart;
    this.tvYouAnswered = tvYouAnswered;
    this.tvYouFinished = tvYouFinished;
    this.tvYouLearned = tvYouLearned;
    this.tvYourScore = tvYourScore;
  }
}
