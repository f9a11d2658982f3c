/*
 * Abstract holder for the find-organisation row: three TextViews and a call-to-action Button. The
 * constructor stores the views the generated subclass passes in, and no data is bound here.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The row that offers finding an organisation for access.
 */
public abstract class ItemSubscriptionFindOrgBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCta;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tvDescription;

  /**
   * The parameters are in alphabetical order, and the subclass must match it when it passes the
   * mapped views.
   */
  protected ItemSubscriptionFindOrgBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button btnCta
      , TextView primaryText
      , TextView secondaryText
      , TextView tvDescription
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCta = btnCta;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tvDescription = tvDescription;
  }
}
