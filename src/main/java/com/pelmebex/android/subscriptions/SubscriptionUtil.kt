package com.pelmebex.android.subscriptions

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails

object SubscriptionUtil {

    /**
     * Proration mode for replacing the old plan with the new one: a dearer plan starts at once and
     * the unused time of the old one is credited; a cheaper one starts when the old one renews.
     */
    fun getProrationTerm(newSkuDetails: SkuDetails, oldSkuDetails: SkuDetails): Int {
        return if (newSkuDetails.priceAmountMicros > oldSkuDetails.priceAmountMicros) {
            BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION
        } else {
            BillingFlowParams.ProrationMode.DEFERRED
        }
    }
}
