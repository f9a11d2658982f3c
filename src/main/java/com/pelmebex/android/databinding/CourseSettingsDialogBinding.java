/*
 * Holds typed references to the course-settings dialog's views. A subclass constructor fills them
 * once with views it has already found and cast. The class itself looks nothing up and binds no
 * data.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.pelmebex.android.ui.widgets.MangoSwitchView;

/**
 * Course settings: narrator, subtitles, quiz timer and interactive quiz switches, and done.
 */
public abstract class CourseSettingsDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button doneButton;

  @NonNull
  public final MangoSwitchView interactiveQuizSwitch;

  /**
   * Each of the four switches has a matching ConstraintLayout container field of its own.
   */
  @NonNull
  public final ConstraintLayout interactiveQuizSwitchContainer;

  @NonNull
  public final MangoSwitchView narratorSwitch;

  @NonNull
  public final ConstraintLayout narratorSwitchContainer;

  @NonNull
  public final MangoSwitchView quizTimerSwitch;

  @NonNull
  public final ConstraintLayout quizTimerSwitchContainer;

  @NonNull
  public final MangoSwitchView subtitleSwitch;

  @NonNull
  public final ConstraintLayout subtitleSwitchContainer;

  /**
   * Parameters follow field order, which is alphabetical, not layout order. Several share a type,
   * so passing two of them in swapped order would still compile but assign the wrong views.
   */
  protected CourseSettingsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button doneButton
      , MangoSwitchView interactiveQuizSwitch
      , ConstraintLayout interactiveQuizSwitchContainer
      , MangoSwitchView narratorSwitch
      , ConstraintLayout narratorSwitchContainer
      , MangoSwitchView quizTimerSwitch
      , ConstraintLayout quizTimerSwitchContainer
      , MangoSwitchView subtitleSwitch
      , ConstraintLayout subtitleSwitchContainer
      ) {
    // ViewDataBinding sizes its array of field observers from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.doneButton = doneButton;
    this.interactiveQuizSwitch = interactiveQuizSwitch;
    this.interactiveQuizSwitchContainer = interactiveQuizSwitchContainer;
    this.narratorSwitch = narratorSwitch;
    this.narratorSwitchContainer = narratorSwitchContainer;
    this.quizTimerSwitch = quizTimerSwitch;
    this.quizTimerSwitchContainer = quizTimerSwitchContainer;
    this.subtitleSwitch = subtitleSwitch;
    this.subtitleSwitchContainer = subtitleSwitchContainer;
  }
}
