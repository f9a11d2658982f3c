/*
 * Holds a text string and its lang value, filled by Jackson through the constructor parameters.
 */
package com.pelmebex.android.content.data.rl

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class WordifiedText(
    @param:JsonProperty("text")
    val text : String,

    @param:JsonProperty("lang")
    val lang : String
)
