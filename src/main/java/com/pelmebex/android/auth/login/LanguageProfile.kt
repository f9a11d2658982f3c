/*
 * Jackson-mapped language profile that pairs a source and target dialect with a sync state. Its
 * updated_at string is turned into epoch milliseconds by the annotated method.
 */
package com.pelmebex.android.auth.login

import androidx.annotation.Keep
import com.bugsnag.android.Bugsnag
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.util.StdDateFormat

@Keep
class LanguageProfile(
    @JsonProperty("source_dialect") val sourceDialect: String,
    @JsonProperty("target_dialect") val targetDialect: String,
    @JsonProperty("state") var state: Int = STATE_SYNCED
) {

    @JsonProperty("updated_at")
    fun languageProfiles(lastUpdatedAt: String?) {
        try {
            // clone gives each parse its own copy of the shared companion formatter.
            updatedAt = dateFormat.clone().parse(lastUpdatedAt).time
        } catch (e: Exception) {
            Bugsnag.notify(e)
        }

    }

    var updatedAt = System.currentTimeMillis()

    companion object {
        const val STATE_SYNCED = 0
        const val STATE_UNSYNCED_ADDED = 1
        const val STATE_UNSYNCED_REMOVED = 2

        private val dateFormat = StdDateFormat()
    }

}
