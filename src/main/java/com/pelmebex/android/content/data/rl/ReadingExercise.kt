/*
 * A reading exercise that names its content file and, on first access, parses that file into an
 * RLPassage through the shared objectMapper.
 */
package com.pelmebex.android.content.data.rl

import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.room.Chapter
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.Unit
import com.pelmebex.android.objectMapper
import java.util.Locale

class ReadingExercise(
    cumulativeNumber: Int,
    chapter: Chapter,
    unit: Unit,
    course: Course
) : LearningExercise(-3, cumulativeNumber, chapter, unit, course) {
    /**
     * Parsed from getJSONFile() on first access only, so any read or parse error surfaces there
     * rather than at construction.
     */
    val rlPassage: RLPassage by lazy {
        objectMapper.readValue(getJSONFile(), RLPassage::class.java)
    }

    override val exerciseType: Int
        get() = 3

    /**
     * A null extension returns the bare base name; otherwise the two are joined with a dot, so
     * "json" gives "reading-3.json". Locale.US makes the result independent of the device locale.
     */
    override fun getFileName(extension: String?): String {
        return if (extension == null) {
            "reading-3"
        } else {
            String.format(Locale.US, "%s.%s", "reading-3", extension)
        }
    }

    companion object
}
