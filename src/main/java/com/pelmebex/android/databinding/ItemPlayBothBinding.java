package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Holds two icons and a group that controls them. The group is only the third view in the
 * constructor.
 */
public abstract class ItemPlayBothBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final Group controlsGroup;

  /**
   * The parameters come in a fixed order that the subclass's casts must follow, or the icons would
   * be swapped.
   */
  protected ItemPlayBothBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, Group controlsGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.controlsGroup = controlsGroup;
  }
}
