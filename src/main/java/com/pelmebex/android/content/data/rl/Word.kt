/*
 * One word of passage text from JSON, turned into styled text. Words with a vocabId are colored
 * R.color.blue, and words with audio or phonetic data get an RLWordSpan instead of a plain color
 * span.
 */
package com.pelmebex.android.content.data.rl

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.review.RLWordSpan

@Keep
data class Word(
    @JsonProperty("audio") val audio: String?,
    @JsonProperty("phonetic") val phonetic: String?,
    @JsonProperty("text") val text: String,
    @JsonProperty("lang") val lang: String,
    @JsonProperty("vocabId") val vocabId: Int?
) {
    fun buildDisplaySpan(context: Context): CharSequence{
        val displaySpan = SpannableString(text)
        val textColorId = if (isNewVocab()){
            R.color.blue
        } else {
            R.color.newTextColorPrimary
        }

        val textColor = ContextCompat.getColor(context, textColorId)

        // The span covers the whole word; having either audio or phonetic data is enough to choose
        // RLWordSpan.
        displaySpan.setSpan(if (phonetic == null && audio == null){
            ForegroundColorSpan(textColor)
        } else {
            RLWordSpan(this, textColor)
        }, 0, displaySpan.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        return displaySpan
    }

    /**
     * Any non-null vocabId, including 0, counts.
     */
    fun isNewVocab() = vocabId != null
}
