package com.pelmebex.android.subscriptions

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The Play purchase as Play gave it (Purchase.originalJson), for the server to verify.
 */
@Keep
class SyncSubscriptionRequestBody(
    @JsonProperty("original_json") val originalJson: String
)
