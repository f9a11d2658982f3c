/*
 * Holds typed references to a metadata card review row: its root ConstraintLayout and the left and
 * right labels.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMetaDataCardReviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  /**
   * rootLayout is a parameter here, so the subclass passes slot 0 in rather than keeping its own
   * root field.
   */
  protected ItemMetaDataCardReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView left, TextView right) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.left = left;
    this.right = right;
  }
}
