/*
 * Holds typed references to a day text view, a month text view and a RecyclerView for activity
 * entries. The subclass passes them to the protected constructor in day, month, list order, and
 * each is stored in a public final field.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The activity entries of one day.
 */
public abstract class ItemActivityContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final RecyclerView rvActivityContainer;

  protected ItemActivityContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView dayText
      , TextView monthText
      , RecyclerView rvActivityContainer
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayText = dayText;
    this.monthText = monthText;
    this.rvActivityContainer = rvActivityContainer;
  }
}
