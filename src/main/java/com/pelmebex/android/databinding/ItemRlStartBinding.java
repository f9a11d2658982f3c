/*
 * Abstract holder for the four views of one start-screen step; the constructor only stores the
 * views the generated subclass passes in, and nothing here is bound to data.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One numbered step of the reading or listening start screen.
 */
public abstract class ItemRlStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView interactiveIndicator;

  @NonNull
  public final ImageView ivNumBG;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNum;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
   * passes 0.
   */
  protected ItemRlStartBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView interactiveIndicator
      , ImageView ivNumBG
      , TextView tvDescription
      , TextView tvNum
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.interactiveIndicator = interactiveIndicator;
    this.ivNumBG = ivNumBG;
    this.tvDescription = tvDescription;
    this.tvNum = tvNum;
  }
}
