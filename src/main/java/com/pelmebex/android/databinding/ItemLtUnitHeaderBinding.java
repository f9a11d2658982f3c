/*
 * Holds typed references to the title, description and divider views of a unit header row, so
 * callers reach them without looking views up by id.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLtUnitHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  /**
   * Stores each view as given; the subclass decides which inflated view fills which slot.
   */
  protected ItemLtUnitHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView title, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.title = title;
    this.divider = divider;
  }
}
