/*
 * Holds the activity log's single RecyclerView, which a subclass constructor sets once after
 * finding and casting the view.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A log of activity entries.
 */
public abstract class FragmentActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvActivityContainer;

  protected FragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView rvActivityContainer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvActivityContainer = rvActivityContainer;
  }
}
