package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The Learn tab: a frame that holds the unit, chapter and lesson lists.
 */
public abstract class FragmentLearnTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameRoot;

  protected FragmentLearnTabBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout frameRoot
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameRoot = frameRoot;
  }
}
