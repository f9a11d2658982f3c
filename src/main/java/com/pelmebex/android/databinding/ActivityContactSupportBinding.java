/*
 * Abstract data-binding class for the contact-support layout, exposing ten non-null views as
 * public final fields: a back button, a Button, six TextViews and two Guidelines. A concrete
 * subclass finds these views in the inflated hierarchy and passes them to the protected
 * constructor. That constructor hands the component, root and observable-field count to
 * ViewDataBinding and then stores each view. The root layout itself is not exposed here.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.ui.widgets.MangoBackButton;

public abstract class ActivityContactSupportBinding extends ViewDataBinding {
  @NonNull
  public final MangoBackButton closeBtn;

  @NonNull
  public final Button contactSupportBtn;

  @NonNull
  public final TextView contactSupportTv;

  @NonNull
  public final TextView gdprRequestLink;

  @NonNull
  public final Guideline guidelineLeftMargin;

  @NonNull
  public final Guideline guidelineRightMargin;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Views arrive positionally. With six TextView parameters in a row, swapping any two would
   * compile yet attach the wrong text views to the fields.
   */
  protected ActivityContactSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MangoBackButton closeBtn, Button contactSupportBtn, TextView contactSupportTv,
      TextView gdprRequestLink, Guideline guidelineLeftMargin, Guideline guidelineRightMargin,
      TextView phoneTv, TextView tvMessage, TextView tvTitle, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.contactSupportBtn = contactSupportBtn;
    this.contactSupportTv = contactSupportTv;
    this.gdprRequestLink = gdprRequestLink;
    this.guidelineLeftMargin = guidelineLeftMargin;
    this.guidelineRightMargin = guidelineRightMargin;
    this.phoneTv = phoneTv;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }
}
