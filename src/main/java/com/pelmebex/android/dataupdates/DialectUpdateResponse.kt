/*
 * Jackson maps a server response holding dialects, two string-to-string maps for icons and photos,
 * and a cache timestamp onto this class.
 */
package com.pelmebex.android.dataupdates

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.content.room.Dialect

@Keep
class DialectUpdateResponse(
    @JsonProperty("dialects") val dialects: List<Dialect>,
    @JsonProperty("icons") val icons: HashMap<String, String>,
    @JsonProperty("photos") val photos: HashMap<String, String>,
    @JsonProperty("cached_at") val cachedAt: Long
)
