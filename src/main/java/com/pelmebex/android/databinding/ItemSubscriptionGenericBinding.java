/*
 * Abstract holder for a subscription row: a call-to-action Button, two ConstraintLayout Groups and
 * twelve TextViews for the plan, price, status and links. The constructor stores the views a
 * generated subclass passes in, and no data is bound here, so callers set each text and
 * visibility.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * A subscription row: plan name, price, features, and its links.
 */
public abstract class ItemSubscriptionGenericBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCta;

  /**
   * A ConstraintLayout Group passes its visibility to the widgets it references, so one call shows
   * or hides that set together.
   */
  @NonNull
  public final Group grpDowngrade;

  /**
   * Like grpDowngrade, this Group toggles the visibility of all the views it references in one
   * call.
   */
  @NonNull
  public final Group grpSubscriptionInfo;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tvContactSupport;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCurrentSubscription;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvLanguageAccess;

  @NonNull
  public final TextView tvPaused;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvSyncSubscriptions;

  @NonNull
  public final TextView tvTermsConditions;

  /**
   * The parameters are in alphabetical order, from btnCta to tvTermsConditions, and a subclass
   * must pass the mapped views in that order.
   */
  protected ItemSubscriptionGenericBinding(Object _bindingComponent, View _root, int _localFieldCount
      , Button btnCta
      , Group grpDowngrade
      , Group grpSubscriptionInfo
      , TextView primaryText
      , TextView secondaryText
      , TextView tvContactSupport
      , TextView tvCost
      , TextView tvCurrentSubscription
      , TextView tvDescription
      , TextView tvFeature
      , TextView tvLanguageAccess
      , TextView tvPaused
      , TextView tvPrivacyPolicy
      , TextView tvSyncSubscriptions
      , TextView tvTermsConditions
      ) {
    // _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCta = btnCta;
    this.grpDowngrade = grpDowngrade;
    this.grpSubscriptionInfo = grpSubscriptionInfo;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tvContactSupport = tvContactSupport;
    this.tvCost = tvCost;
    this.tvCurrentSubscription = tvCurrentSubscription;
    this.tvDescription = tvDescription;
    this.tvFeature = tvFeature;
    this.tvLanguageAccess = tvLanguageAccess;
    this.tvPaused = tvPaused;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSyncSubscriptions = tvSyncSubscriptions;
    this.tvTermsConditions = tvTermsConditions;
  }
}
