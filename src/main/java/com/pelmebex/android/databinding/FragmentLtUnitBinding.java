/*
 * Keeps a typed, final reference to the RecyclerView that shows the unit, chapter or lesson list;
 * a subclass supplies it once through the protected constructor.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of units, chapters or lessons.
 */
public abstract class FragmentLtUnitBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView unitRecycler;

  protected FragmentLtUnitBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView unitRecycler
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unitRecycler = unitRecycler;
  }
}
