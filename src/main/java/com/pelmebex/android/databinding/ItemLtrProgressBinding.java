/*
 * Holds typed references to the views of a progress card: the inner card layout, an icon over its
 * background, a speaker button, source and target labels, a close button, a MangoMemoryWidget and
 * a barrier.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.ui.widgets.MangoMemoryWidget;

public abstract class ItemLtrProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout cardRoot;

  @NonNull
  public final ImageButton speakerButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MangoMemoryWidget memoryWidget;

  /**
   * A ConstraintLayout helper that is not drawn; other views can be constrained to the edge it
   * takes from the views it references.
   */
  @NonNull
  public final Barrier textBarrier;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView target;

  @NonNull
  public final View iconBackground;

  /**
   * Nine views arrive in a fixed order that the subclass constructor fills from array slots, so
   * any reordering must change both together.
   */
  protected ItemLtrProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ConstraintLayout cardRoot, ImageButton speakerButton, ImageView icon,
      MangoMemoryWidget memoryWidget, Barrier textBarrier, TextView source, TextView target,
      View iconBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.cardRoot = cardRoot;
    this.speakerButton = speakerButton;
    this.icon = icon;
    this.memoryWidget = memoryWidget;
    this.textBarrier = textBarrier;
    this.source = source;
    this.target = target;
    this.iconBackground = iconBackground;
  }
}
