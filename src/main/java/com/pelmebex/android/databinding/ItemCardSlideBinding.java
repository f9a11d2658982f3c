/*
 * Gives direct access to the nine views of a review card: the top and bottom texts, the play,
 * voice-compare and memorize buttons, the direction switch, the memory widget, and two
 * ConstraintLayouts, one of which is the root. A concrete subclass locates each view and passes it
 * to the constructor, which assigns every field once.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.pelmebex.android.ui.widgets.MangoLtrSwitch;
import com.pelmebex.android.ui.widgets.MangoMemoryWidget;

/**
 * A review card: the target and understood texts with the card controls.
 */
public abstract class ItemCardSlideBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomText;

  /**
   * The inner content layout, distinct from rootLayout.
   */
  @NonNull
  public final ConstraintLayout cardContentLayout;

  @NonNull
  public final MangoLtrSwitch directionSwitch;

  @NonNull
  public final ImageButton memorizeButton;

  @NonNull
  public final MangoMemoryWidget memoryWidget;

  @NonNull
  public final ImageButton playTargetButton;

  /**
   * Comes from slot 0 of the subclass's array, so it is the root view itself rather than a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView topText;

  @NonNull
  public final ImageButton voiceCompareButton;

  protected ItemCardSlideBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView bottomText
      , ConstraintLayout cardContentLayout
      , MangoLtrSwitch directionSwitch
      , ImageButton memorizeButton
      , MangoMemoryWidget memoryWidget
      , ImageButton playTargetButton
      , ConstraintLayout rootLayout
      , TextView topText
      , ImageButton voiceCompareButton
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomText = bottomText;
    this.cardContentLayout = cardContentLayout;
    this.directionSwitch = directionSwitch;
    this.memorizeButton = memorizeButton;
    this.memoryWidget = memoryWidget;
    this.playTargetButton = playTargetButton;
    this.rootLayout = rootLayout;
    this.topText = topText;
    this.voiceCompareButton = voiceCompareButton;
  }
}
