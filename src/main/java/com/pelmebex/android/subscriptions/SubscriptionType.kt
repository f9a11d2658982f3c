package com.pelmebex.android.subscriptions

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A plan the server offers for a provider (v2/subscription_types). subscriptionHandle is the Play
 * sku; a plan that is not public is offered only to the user who already has it, and a limited
 * plan covers one language pair.
 */
@Keep
class SubscriptionType(
    @JsonProperty("subscription_handle") val subscriptionHandle: String,
    @JsonProperty("public") val public: Boolean = false,
    @JsonProperty("limited") val limited: Boolean = false
)
