/*
 * Exposes the notifications screen's views as final fields: the clear and close buttons, the
 * content wrapper, the list, the empty-state text, two background views and two groups. A subclass
 * sets them once through the protected constructor from the inflated layout.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The notifications list with its clear and close buttons and empty state.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final Button clearButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout contentWrapper;

  /**
   * A ConstraintLayout Group applies a visibility change to all the views it references, so one
   * call can show or hide a whole state.
   */
  @NonNull
  public final Group noNotificationsGroup;

  @NonNull
  public final Group notificationsGroup;

  @NonNull
  public final View rootBG;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final View toolbarBG;

  @NonNull
  public final TextView tvNoNotifications;

  /**
   * Parameters follow alphabetical field order. Two Group parameters and three plain View-typed
   * ones sit side by side, so a swap compiles but binds each field to the wrong view.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button clearButton
      , ImageButton closeButton
      , ConstraintLayout contentWrapper
      , Group noNotificationsGroup
      , Group notificationsGroup
      , View rootBG
      , RecyclerView rvNotifications
      , View toolbarBG
      , TextView tvNoNotifications
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.contentWrapper = contentWrapper;
    this.noNotificationsGroup = noNotificationsGroup;
    this.notificationsGroup = notificationsGroup;
    this.rootBG = rootBG;
    this.rvNotifications = rvNotifications;
    this.toolbarBG = toolbarBG;
    this.tvNoNotifications = tvNoNotifications;
  }
}
