/*
 * Holds typed references to an organization row's name, city and state label, icon and line, plus
 * the OrganizationModel it shows. Callers set the model through setOrganization, which the
 * subclass implements to schedule a rebind; getOrganization returns the last value set, or null.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.findorg.OrganizationModel;

public abstract class ItemOrganizationBinding extends ViewDataBinding {
  @NonNull
  public final TextView cityState;

  @NonNull
  public final ImageView hasMangoIcon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  /**
   * Marked Bindable so property change notices can refer to it; the subclass writes it before
   * requesting a rebind.
   */
  @Bindable
  protected OrganizationModel organization;

  protected ItemOrganizationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cityState, ImageView hasMangoIcon, View line, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cityState = cityState;
    this.hasMangoIcon = hasMangoIcon;
    this.line = line;
    this.name = name;
  }

  public abstract void setOrganization(@Nullable OrganizationModel organization);

  @Nullable
  public OrganizationModel getOrganization() {
      return organization;
  }
}
