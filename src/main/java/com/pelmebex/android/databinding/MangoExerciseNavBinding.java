/*
 * Holds final typed references to the views of the exercise navigation layout. These are primary
 * and secondary buttons, each in its own ConstraintLayout with a Lottie spinner, plus a download
 * progress bar, a tutorial row with its label and a restart label, all inside a FlexboxLayout
 * root. The subclass constructor supplies every view and the local field count, and the references
 * stay fixed for the binding's life.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;

public abstract class MangoExerciseNavBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final ConstraintLayout cLPrimary;

  @NonNull
  public final ConstraintLayout cLSecondary;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final FlexboxLayout rootLayout;

  @NonNull
  public final LinearLayout tutorialLayout;

  @NonNull
  public final LottieAnimationView lvPrimarySpinner;

  @NonNull
  public final LottieAnimationView lvSecondarySpinner;

  @NonNull
  public final TextView tvRestart;

  @NonNull
  public final TextView tvTutorial;

  /**
   * Passes the component, root and field count to ViewDataBinding and then stores each view as
   * given. The implementation passes 0 fields because it observes nothing.
   */
  protected MangoExerciseNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPrimary, Button btnSecondary, ConstraintLayout cLPrimary,
      ConstraintLayout cLSecondary, ProgressBar downloadProgressBar, FlexboxLayout rootLayout,
      LinearLayout tutorialLayout, LottieAnimationView lvPrimarySpinner,
      LottieAnimationView lvSecondarySpinner, TextView tvRestart, TextView tvTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.cLPrimary = cLPrimary;
    this.cLSecondary = cLSecondary;
    this.downloadProgressBar = downloadProgressBar;
    this.rootLayout = rootLayout;
    // In the implementation this is the view with id llTutorial, taken from slot 1.
    this.tutorialLayout = tutorialLayout;
    this.lvPrimarySpinner = lvPrimarySpinner;
    this.lvSecondarySpinner = lvSecondarySpinner;
    this.tvRestart = tvRestart;
    this.tvTutorial = tvTutorial;
  }
}
