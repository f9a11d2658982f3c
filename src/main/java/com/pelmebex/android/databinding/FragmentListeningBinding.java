/*
 * Holds a typed, final reference to the listening passage's RecyclerView, set once by a subclass
 * through the protected constructor from the view it finds in the inflated layout.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The listening passage, line by line.
 */
public abstract class FragmentListeningBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentListeningRv;

  protected FragmentListeningBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView fragmentListeningRv
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentListeningRv = fragmentListeningRv;
  }
}
