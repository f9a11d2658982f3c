/*
 * Holds typed references to the play-both button and the ConstraintLayout that contains it.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * The play-both control under the voice comparison.
 */
public abstract class ItemPlayBothBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton playBothButton;

  @NonNull
  public final ConstraintLayout playBothContainer;

  /**
   * The subclass passes the button first and the container second; both are stored as given.
   */
  protected ItemPlayBothBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageButton playBothButton
      , ConstraintLayout playBothContainer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playBothButton = playBothButton;
    this.playBothContainer = playBothContainer;
  }
}
