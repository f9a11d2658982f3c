/*
 * Holds typed references to the left and right labels of a metadata review row; unlike the card
 * variant, it does not expose the root layout.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMetaDataReviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  protected ItemMetaDataReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView left, TextView right) {
    super(_bindingComponent, _root, _localFieldCount);
    this.left = left;
    this.right = right;
  }
}
