/*
 * Holds the backing view and its icon behind a review card as final fields, filled once by a
 * concrete subclass through the constructor.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The backing behind a review card.
 */
public abstract class ItemCardSlideBackingBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final ImageView bgIcon;

  /**
   * The shown subclass passes zero for _localFieldCount.
   */
  protected ItemCardSlideBackingBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View background
      , ImageView bgIcon
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.bgIcon = bgIcon;
  }
}
