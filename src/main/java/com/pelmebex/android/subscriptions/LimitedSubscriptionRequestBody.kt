/*
 * Jackson request body serializing one language pair under the JSON key language_pair.
 */
package com.pelmebex.android.subscriptions

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class LimitedSubscriptionRequestBody (
    @JsonProperty("language_pair") val language_pair: LanguagePair
)
