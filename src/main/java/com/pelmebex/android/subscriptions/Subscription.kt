/*
 * Describes the server's JSON record of a user's subscription, mapped by Jackson through the
 * annotated constructor. The type and platform state strings can be compared with the constants in
 * the companion object. purchaseToken lives only on the client object and is filled in after
 * parsing.
 */
package com.pelmebex.android.subscriptions

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonInclude(JsonInclude.Include.NON_NULL)
@Keep
class Subscription(
    @JsonProperty("id") val id: Int,
    @JsonProperty("type") val type: String,
    @JsonProperty("subscription_state") val subscriptionState: String?,
    @JsonProperty("platform_state_google_play") val platformState: String?,
    @JsonProperty("subscription_handle") val subscriptionHandle: String?,
    @JsonProperty("subscription_end_date") val subscriptionEndDate: String?,
    @JsonProperty("next_billing_date") val nextBillingDate: String?,
    @JsonProperty("errors") val errors: Errors,
    @JsonProperty("limited") val limited: Boolean?,
    @JsonProperty("language_pair") val languagePair: LanguagePair?,
    @JsonProperty("available_language_changes") val availableLanguageChanges: Int?,
    @JsonProperty("language_changed_count") val languageChangedCount: Int?,
) {

    /**
     * The TYPE_ values are possible values of type, and the PLATFORM_STATE_ values are possible
     * values of platformState.
     */
    companion object {
        const val TYPE_PLAY = "GooglePlaySubscription"
        const val TYPE_IOS = "IosAppStoreSubscription"
        const val TYPE_WEB = "BraintreeSubscription"
        const val PLATFORM_STATE_PAUSED = "paused"
        const val PLATFORM_STATE_ON_HOLD = "on_hold"
    }

    /**
     * Never read from or written to JSON.
     */
    @JsonIgnore
    var purchaseToken: String? = null

    override fun toString(): String {
        // Leaves out platformState and purchaseToken.
        return "Subscription(id=$id, type='$type', subscriptionState='$subscriptionState', subscriptionHandle='$subscriptionHandle', subscriptionEndDate='$subscriptionEndDate', nextBillingDate=$nextBillingDate, errors=$errors, limited='$limited', languagePair=$languagePair, availableLanguageChanges=$availableLanguageChanges, languageChangedCount=$languageChangedCount)"
    }
}
