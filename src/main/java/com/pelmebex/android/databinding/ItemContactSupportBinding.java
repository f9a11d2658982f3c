/*
 * Holds the contact-support footer's help text view as a final field, assigned once by a concrete
 * subclass through the constructor.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The contact-support footer of the linked accounts list.
 */
public abstract class ItemContactSupportBinding extends ViewDataBinding {
  @NonNull
  public final TextView helpText;

  /**
   * The shown subclass passes zero for _localFieldCount.
   */
  protected ItemContactSupportBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView helpText
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpText = helpText;
  }
}
