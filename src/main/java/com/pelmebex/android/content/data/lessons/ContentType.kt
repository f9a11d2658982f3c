/*
 * Jackson-bound lesson content made of optional body parts plus its own audio file and phonetic
 * text. It can measure its audio's duration and collect every audio file name it refers to into a
 * shared set.
 */
package com.pelmebex.android.content.data.lessons

import android.media.MediaMetadataRetriever
import android.util.Log
import androidx.annotation.Keep
import com.bugsnag.android.Bugsnag
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.IOException

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
class ContentType(@JsonProperty("body") val bodyParts: List<BodyPart>?,
                  @JsonProperty("audio") val audioFile: String?,
                  @JsonProperty("phonetic") val phonetic: String?) {

    /**
     * Returns the duration in milliseconds of the file at basePath followed by audioFile. Any
     * failure, including missing metadata, is logged, reported and gives 3000 instead.
     */
    fun getAudioDuration(basePath: String): Long {
        val mRetriever = MediaMetadataRetriever()
        return try {

            mRetriever.setDataSource(basePath + audioFile)
            val duration = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            duration!!.toLong()
        } catch (e: Throwable) {
            Log.e("ContentType", e.message, e)
            val audioException = IOException("Exception extracting metadata for '" + basePath + audioFile + "'", e)
            Bugsnag.notify(audioException)
            // This fixed fallback keeps callers from getting an error when the audio can't be
            // read.
            3000
        } finally {
            // release runs on both paths. Its own IOException is only logged, so it cannot replace
            // the returned duration.
            try {
                mRetriever.release()
            } catch (e: IOException) {
                Log.e("ContentType", e.message, e)
            }
        }
    }

    /**
     * Adds this content's audio file and each body part's audio file to the caller's set. Null or
     * empty names are skipped, and the set drops duplicates.
     */
    fun getAudioPaths (audioPaths : MutableSet<String>) {
        if (!audioFile.isNullOrEmpty()) audioPaths.add(audioFile)
        bodyParts?.let {
            for (bodyPart : BodyPart in it) {
                if (!bodyPart.audioFile.isNullOrEmpty()) {
                    audioPaths.add(bodyPart.audioFile)
                }
            }
        }
    }
}
