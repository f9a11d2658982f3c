/*
 * Holds a recap section's divider view and its RecyclerView as final fields, set once by a
 * subclass through the protected constructor.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The recap exercises of a chapter.
 */
public abstract class ItemLtRecapBinding extends ViewDataBinding {
  @NonNull
  public final View horizontalDivider;

  /**
   * The RecyclerView for the recap items. The layout gives it the id rvRecap, not recapList, which
   * is why the field and the id differ.
   */
  @NonNull
  public final RecyclerView recapList;

  /**
   * The divider comes before the list, so a subclass must pass them in that order.
   */
  protected ItemLtRecapBinding(Object _bindingComponent, View _root, int _localFieldCount
      , View horizontalDivider
      , RecyclerView recapList
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalDivider = horizontalDivider;
    this.recapList = recapList;
  }
}
