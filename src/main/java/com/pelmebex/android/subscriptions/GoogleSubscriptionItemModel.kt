package com.pelmebex.android.subscriptions

import com.android.billingclient.api.SkuDetails

/**
 * A paused subscription counts as active even with a null purchaseToken.
 */
class GoogleSubscriptionItemModel(
  val skuDetails: SkuDetails,
  val subscriptionType: SubscriptionType?,
  val purchaseToken: String?,
  val paused: Boolean)
: SubscriptionItemModel(1) {

  /**
   * A subscription counts as active if it has a purchase token or is paused.
   */
  fun isActive(): Boolean {
    return purchaseToken != null || paused
  }
}
