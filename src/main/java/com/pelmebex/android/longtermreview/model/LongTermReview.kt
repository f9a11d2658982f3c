/*
 * Holds the review cards that Jackson reads and narrows them to one course on demand.
 * filterCardsByCourse records the locales and metaDataMap that currentTargetDialectLocale,
 * isFilteredByESLCourse and isRTLSourceLanguage read. Until it runs, those locales stay null. The
 * metadata comes from a raw JSON resource that maps each source locale to a map of strings.
 */
package com.pelmebex.android.longtermreview.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.pelmebex.android.Constants
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.objectMapper

/**
 * Container for review cards.  Use [filterCardsByCourse] to narrow [cards] to those of a given
 * Course; this also records the course's locales and loads the matching metadata translations.
 */
@Keep
data class LongTermReview (
    @JsonProperty("cards")
    var cards: List<Card>
) {
    private var courseFilterTargetLocale: String? = null
    private var courseFilterSourceLocale: String? = null
    var metaDataMap: Map<String, String>? = null

    val currentTargetDialectLocale : String?
        get() = courseFilterTargetLocale

    /**
     * Both branches replace cards rather than editing it, so a later call can only filter the
     * cards left by earlier calls. A null course clears every locale and the metadata, and leaves
     * no cards.
     */
    fun filterCardsByCourse(filterCourse: Course?) {
        if (filterCourse != null) {
            courseFilterTargetLocale = filterCourse.targetDialectLocale
            cards = cards.filter { filterCourse.courseId == it.courseId }
            courseFilterSourceLocale = filterCourse.sourceDialectLocale
            metaDataMap = getMetaDataForLocale(filterCourse.sourceDialectLocale)
        } else {
            courseFilterTargetLocale = null
            courseFilterSourceLocale = null
            metaDataMap = null
            cards = emptyList()
        }
    }

    /**
     * Every card adds into one shared set, so a path used by several cards is returned once.
     */
    fun getAudioPaths() : Set<String> {
        val audioPaths = mutableSetOf<String>()
        cards.forEach { it.getAudioPaths(audioPaths) }
        return audioPaths
    }

    /**
     * True only after filtering by a course whose target locale is en-US. It is false before any
     * filter and after a null course.
     */
    fun isFilteredByESLCourse() : Boolean {
        return courseFilterTargetLocale == "en-US"
    }

    /**
     * Checks the source locale recorded by the last filterCardsByCourse call against
     * Constants.rightToLeftLanguages.
     */
    fun isRTLSourceLanguage() : Boolean {
        return Constants.rightToLeftLanguages.contains(courseFilterSourceLocale)
    }

    companion object {

        /**
         * Opens, reads and parses the whole raw resource on every call, with no caching, and
         * closes the reader through use.
         */
        private fun fetchMetaDataMap(): Map<String, Map<String, String>> {
            objectMapper.let { mapper ->
                return MangoApp.mangoAppComponent.getContext().resources.
                    openRawResource(R.raw.review_metadata_translations).
                    bufferedReader().use { it.readText() }.let { rawData ->
                    mapper.readValue(rawData,
                        object : TypeReference<Map<String, Map<String, String>>>() {})
                }
            }
        }

        /**
         * Returns null when the resource has no entry for the locale.
         */
        fun getMetaDataForLocale(locale: String): Map<String, String>? {
            return fetchMetaDataMap()[locale]
        }
    }
}
