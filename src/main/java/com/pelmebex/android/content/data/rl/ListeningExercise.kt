/*
 * Describes one listening exercise whose content file is named "listening-2", with an optional
 * extension. Its RLPassage is parsed from getJSONFile() by the shared objectMapper on the first
 * read of rlPassage, and that same object is returned afterwards.
 */
package com.pelmebex.android.content.data.rl

import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.room.Chapter
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.Unit
import com.pelmebex.android.objectMapper
import java.util.Locale

class ListeningExercise(number: Int, chapter: Chapter, unit: Unit, course: Course) : LearningExercise(
        -2,
        number, chapter, unit, course) {

    companion object {
        const val EXERCISE_VARIANT_LISTENING = 3
    }

    override fun getFileName(extension: String?): String {
        // For example, extension "json" gives "listening-2.json", and Locale.US keeps the
        // formatting independent of the device locale.
        return if (extension == null) "listening-2" else String.format(Locale.US, "%s.%s", "listening-2", extension)
    }

    override val exerciseType: Int
        get() = 2

    // parsed from the exercise's content file on first access
    private val rlPassageLazy = lazy { objectMapper.readValue(getJSONFile(), RLPassage::class.java) }
    val rlPassage: RLPassage
        get() = rlPassageLazy.value
}
