/*
 * Holds mutable source and target strings that Jackson fills from the JSON keys of the same names,
 * with toString printing both.
 */
package com.pelmebex.android.subscriptions

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class LanguagePair(
    @param:JsonProperty("source") var source: String,
    @param:JsonProperty("target") var target: String
) {

    override fun toString(): String {
        return "(source='$source', target='$target')"
    }

}
