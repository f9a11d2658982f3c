/*
 * Exposes the memorize prompt's views as final fields: the close button, the cancel and memorize
 * buttons, the container frame and the card text. A subclass sets each one once through the
 * protected constructor.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Asks whether to mark a card memorized.
 */
public abstract class FragmentMemorizeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final Button memorizeButton;

  @NonNull
  public final TextView targetText;

  /**
   * Parameters follow alphabetical field order. cancelButton and memorizeButton are both Button,
   * so swapping them still compiles but wires each field to the other button.
   */
  protected FragmentMemorizeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageButton btnClose
      , Button cancelButton
      , FrameLayout frameContainer
      , Button memorizeButton
      , TextView targetText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.cancelButton = cancelButton;
    this.frameContainer = frameContainer;
    this.memorizeButton = memorizeButton;
    this.targetText = targetText;
  }
}
