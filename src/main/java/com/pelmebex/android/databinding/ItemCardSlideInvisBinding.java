package com.pelmebex.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * An empty page at either end of the card pager.
 */
public abstract class ItemCardSlideInvisBinding extends ViewDataBinding {
  protected ItemCardSlideInvisBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
