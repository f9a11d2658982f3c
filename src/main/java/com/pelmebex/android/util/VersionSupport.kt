/*
 * Holds the server's upgrade instruction together with the user agent it was recorded for, plus
 * the constant keys, action values and header name used around it. `currentUpgradeAction` yields
 * the stored action only while `RetrofitUtil.userAgent` still equals `userAgentString`, and "none"
 * otherwise or when the action is null.
 */
package com.pelmebex.android.util

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.network.RetrofitUtil

@Keep
class VersionSupport(
        @JsonProperty val userAgentString: String = "",
        @JsonProperty var upgradeAction: String? = null
) {

    val currentUpgradeAction: String
        get() = if (RetrofitUtil.userAgent == userAgentString) upgradeAction ?: UPGRADE_ACTION_NONE else UPGRADE_ACTION_NONE

    companion object {

        const val VERSION_SUPPORT_KEY = "VERSION_SUPPORT"

        const val UPGRADE_ACTION_PROMPT_SEEN = "UPGRADE_ACTION_PROMPT_SEEN"
        const val UPGRADE_ACTION_NONE = "none"
        const val UPGRADE_ACTION_PROMPT = "prompt"
        const val UPGRADE_ACTION_FORCE = "force"

        const val VERSION_SUPPORT_HEADER = "X-Upgrade-App"
    }
}
