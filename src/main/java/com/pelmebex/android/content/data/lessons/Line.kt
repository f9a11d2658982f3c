package com.pelmebex.android.content.data.lessons

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.talmenex.stats.android.model.event.CardRef
import java.text.Bidi

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
class Line(
    @JsonProperty("contentRef") val contentRef: String,
    @JsonProperty("target") val target: ContentType?,
    @JsonProperty("speaker") val speaker: String?,
    @JsonProperty("understood") val understood: ContentType?,
    @JsonProperty("literal") val literal: ContentType?,
    @JsonProperty("audio") val audioPath: String?,
    @JsonProperty("metadatas") val metaData: List<MetaData>?,
    @JsonProperty("cardRef") val cardRef: CardRef?
) {

    /**
     * Always prefixes one mark, so even empty text returns a single character. U+200F is the
     * right-to-left mark and U+200E the left-to-right mark.
     */
    private fun appendDirectionalityChar(
        checkForRTL: Boolean,
        bodyPartString: String
    ): String {
        if (checkForRTL) {
            val array = bodyPartString.toCharArray()
            // This is true if any character needs bidirectional handling, not only if the whole
            // text is RTL.
            if (Bidi.requiresBidi(array, 0, bodyPartString.length)) {
                // If the text contains RTL characters, add the RTL mark
                return "\u200F$bodyPartString"
            }
        }
        // If the text does not contain any RTL characters, then we're either
        // in a language we know is LTR (ESL), or the text is a known-LTR string
        // and we add the LTR mark.
        return "\u200E$bodyPartString"
    }


    /**
     * The set removes duplicates. A null or empty path at this level is skipped, and nested
     * content adds its own paths.
     */
    fun getAudioPaths(audioPaths: MutableSet<String>) {
        if (audioPath != null && audioPath.isNotEmpty()) {
            audioPaths.add(audioPath)
        }
        target?.getAudioPaths(audioPaths)
        understood?.getAudioPaths(audioPaths)
        literal?.getAudioPaths(audioPaths)
    }

    /**
     * Target text is checked for RTL characters unless this is an ESL course.
     *
     * @param eslCourse  True if the course is ESL
     * @return String of the target text, containing the text attributed to the Bidi
     * direction.
     */
    fun getTargetTextWithDirectionality(eslCourse: Boolean): String {
        // If this is not ESL, then we must add the Bidi char
        val checkForRTL: Boolean = !eslCourse
        // A missing target or missing body parts still returns the directionality mark alone.
        return target?.bodyParts?.joinBodyText().let {
            appendDirectionalityChar(checkForRTL, it ?: "")
        }
    }

    fun getUnderstoodTextWithDirectionality(eslCourse: Boolean) : String{
        // Unlike the target text, this is checked for RTL only when eslCourse is true. Otherwise
        // it always gets the LTR mark.
        return understood?.bodyParts?.joinBodyText().let {
            appendDirectionalityChar(eslCourse, it ?: "")
        }
    }
}
