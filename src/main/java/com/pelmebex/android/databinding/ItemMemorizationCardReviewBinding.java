/*
 * Holds typed references to a memorization card review row: its root ConstraintLayout, a category
 * label and a MangoMemoryWidget.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.ui.widgets.MangoMemoryWidget;

public abstract class ItemMemorizationCardReviewBinding extends ViewDataBinding {
  /**
   * The root is exposed here, so the subclass keeps no separate root field and clears its tag
   * through this one.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MangoMemoryWidget memoryWidget;

  @NonNull
  public final TextView category;

  protected ItemMemorizationCardReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, MangoMemoryWidget memoryWidget,
      TextView category) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.memoryWidget = memoryWidget;
    this.category = category;
  }
}
