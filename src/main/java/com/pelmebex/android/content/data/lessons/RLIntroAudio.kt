/*
 * Loads the reading and listening intro audio lists for a language from a JSON asset keyed by
 * language code. It picks the en-US entry when the code has none, and maps the chosen node to
 * RLIntroAudio with the shared Jackson objectMapper.
 */
package com.pelmebex.android.content.data.lessons

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.MangoApp
import com.pelmebex.android.objectMapper

/**
 * Reading/Listening intro audio data.
 */
@Keep
class RLIntroAudio(
    @JsonProperty("reading") val readingIntroAudio: Array<IntroAudio>,
    @JsonProperty("listening") val listeningIntroAudio: Array<IntroAudio>
) {
    companion object {
        const val RL_INTRO_AUDIO_BASE_PATH = "rl_intro_audio/"

        private const val DEFAULT_LOCALE = "en-US"
        private const val RL_INTRO_JSON_FILENAME = "rl_intro_audio.json"

        private val rlIntroAudioMap = HashMap<String, RLIntroAudio>()

        /**
         * Fetches the reading/listening intro audio for the provided locale
         */
        fun forLanguageCode(languageCode: String): RLIntroAudio = rlIntroAudioMap.getOrElse(languageCode) {
            val rlIntroAudioTree = objectMapper.readTree(
                MangoApp.mangoAppComponent.getContext().assets.open(RL_INTRO_AUDIO_BASE_PATH + RL_INTRO_JSON_FILENAME)
            )
            // hasNonNull is false both for a missing key and for a JSON null, so an absent
            // "fr-FR", for example, reads the en-US set.
            val introAudioSet = if (rlIntroAudioTree.hasNonNull(languageCode)) {
                languageCode
            } else {
                DEFAULT_LOCALE
            }
            objectMapper.convertValue(rlIntroAudioTree[introAudioSet], RLIntroAudio::class.java)
        }
    }
}
