/*
 * Jackson-bound dialect given as a BCP 47 code and a rank. The rank defaults to 100.
 */
package com.pelmebex.android.content.data.dialects

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class RankedDialect(
    @JsonProperty("bcp47")
    public var bcp47: String, @JsonProperty("rank")
    public var rank: Int = 100
) {
}
