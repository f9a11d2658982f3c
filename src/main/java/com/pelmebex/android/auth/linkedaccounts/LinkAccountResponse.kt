/*
 * Holds one linked account as Jackson reads it from snake_case JSON keys; every field is nullable
 * and defaults to null, so a missing key leaves that field null instead of failing.
 */
package com.pelmebex.android.auth.linkedaccounts

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Keep stops code shrinking from removing or renaming this class, whose members Jackson reaches by
 * reflection.
 */
@Keep
data class LinkAccountResponse(
        @JsonProperty("id") var id: Int? = null,
        @JsonProperty("account_id") var accountId: Int? = null,
        @JsonProperty("account_name") var accountName: String? = null,
        @JsonProperty("account_type") var accountType: String? = null,
        @JsonProperty("logo_url") var logoUrl: String? = null,
        @JsonProperty("role_name") var roleName: String? = null,
        @JsonProperty("state") var state: String? = null,
        @JsonProperty("deleted_at") var deletedAt: String? = null,
        @JsonProperty("created_at") var createdAt: String? = null
)
