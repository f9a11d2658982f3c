/*
 * Abstract data-binding class for the assessment screen layout, exposing thirteen views as public
 * final, non-null fields. A concrete subclass locates the views in the inflated hierarchy and
 * hands them to the protected constructor. That constructor forwards the binding component, root
 * and observable-field count to ViewDataBinding and then stores each view. Callers read the fields
 * directly instead of looking views up by id; the class declares no binding variables.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.pelmebex.android.ui.widgets.FontFallbackTextView;

public abstract class ActivityAssessmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnExit;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final View headerBG;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final LottieAnimationView ivSpeaker;

  @NonNull
  public final ProgressBar playingProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FontFallbackTextView subtitleTv;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Views are taken positionally in this parameter order. Swapping two arguments of the same type,
   * such as the two ProgressBars or the two plain Views, would still compile but would store the
   * wrong views in the fields.
   */
  protected ActivityAssessmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnExit, Button btnPrimary, ImageButton btnSettings, Button btnSkip, View headerBG,
      View horizontalDivider, LottieAnimationView ivSpeaker, ProgressBar playingProgressBar,
      ProgressBar progressBar, ConstraintLayout rootLayout, FontFallbackTextView subtitleTv,
      TextView tvTimer, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.btnPrimary = btnPrimary;
    this.btnSettings = btnSettings;
    this.btnSkip = btnSkip;
    this.headerBG = headerBG;
    this.horizontalDivider = horizontalDivider;
    this.ivSpeaker = ivSpeaker;
    this.playingProgressBar = playingProgressBar;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.subtitleTv = subtitleTv;
    this.tvTimer = tvTimer;
    this.vp = vp;
  }
}
