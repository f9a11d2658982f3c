/*
 * Jackson-bound intro audio made of a content reference and its links.
 */
package com.pelmebex.android.content.data.lessons

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class IntroAudio(@JsonProperty("contentRef") val contentRef: String,
                 @JsonProperty("links") val links: List<Link>) {

    /**
     * Adds every non-null, non-empty link audio path to the caller's set.
     */
    fun getAudioPaths (audioPaths : MutableSet<String>){
        links.forEach { if (!it.audioPath.isNullOrEmpty()) audioPaths.add(it.audioPath) }
    }
}
