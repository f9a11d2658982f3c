/*
 * Declares the binding for a layout whose only exposed view is a FragmentContainerView. The
 * protected constructor stores that view after ViewDataBinding is set up with the binding
 * component, root and local field count.
 */
package com.pelmebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ActivityFamilyProfileBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  protected ActivityFamilyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
