/*
 * Abstract holder for a slide's controls: the nested ConstraintLayout slideButtons, eight
 * ImageButtons and the answerControls Group. The constructor stores the views the generated
 * subclass passes in; nothing is bound to data, so visibility, state and clicks are left to the
 * code that uses this binding.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * The audio, replay, record and answer controls of a slide.
 */
public abstract class ItemSlideContentButtonsBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group passes its visibility to the widgets it references, so one call shows
   * or hides that whole set.
   */
  @NonNull
  public final Group answerControls;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnPlayback;

  @NonNull
  public final ImageButton btnRecord;

  @NonNull
  public final ImageButton ivPlayAudio;

  @NonNull
  public final ImageButton ivReplay;

  @NonNull
  public final ImageButton ivVCTool;

  @NonNull
  public final ImageButton replayButton;

  @NonNull
  public final ImageButton resetButton;

  /**
   * A layout nested inside the root, distinct from the root ConstraintLayout that the subclass
   * keeps privately.
   */
  @NonNull
  public final ConstraintLayout slideButtons;

  /**
   * The parameters are in alphabetical order, and the subclass must match that order when it casts
   * the mapped views.
   */
  protected ItemSlideContentButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Group answerControls
      , ImageButton btnPlay
      , ImageButton btnPlayback
      , ImageButton btnRecord
      , ImageButton ivPlayAudio
      , ImageButton ivReplay
      , ImageButton ivVCTool
      , ImageButton replayButton
      , ImageButton resetButton
      , ConstraintLayout slideButtons
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerControls = answerControls;
    this.btnPlay = btnPlay;
    this.btnPlayback = btnPlayback;
    this.btnRecord = btnRecord;
    this.ivPlayAudio = ivPlayAudio;
    this.ivReplay = ivReplay;
    this.ivVCTool = ivVCTool;
    this.replayButton = replayButton;
    this.resetButton = resetButton;
    this.slideButtons = slideButtons;
  }
}
