/*
 * Holds typed references to a notification row's icon, message text, time label and delete button.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView notification;

  @NonNull
  public final TextView time;

  /**
   * The subclass fills these from array slots out of order: deleteButton comes from slot 4, the
   * last mapped id.
   */
  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deleteButton, ImageView icon, TextView notification, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.icon = icon;
    this.notification = notification;
    this.time = time;
  }
}
