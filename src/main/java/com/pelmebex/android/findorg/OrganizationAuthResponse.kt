/*
 * Jackson-built reply to an organization auth query: whether the requested language is offered,
 * plus the organization's access methods.
 */
package com.pelmebex.android.findorg

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class OrganizationAuthResponse(
  @param:JsonProperty("has_requested_language")
  var hasRequestedLanguage: Boolean = false,
  @param:JsonProperty("auth_info")
  var authInfo: List<OrganizationAuthInfo>)
