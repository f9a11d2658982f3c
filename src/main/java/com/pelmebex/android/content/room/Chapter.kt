/*
 * Chapter is both a Room row and a model read by Jackson; its goal lists and unit link are not
 * stored in its table and are filled in by the relation classes. From the unit, lessons() lazily
 * builds lessonCount numbered lessons plus a trailing review. learningExercises() builds on that
 * array and slots listening and reading exercises in just before the review. Both arrays are
 * cached on first call, so unit, its course and firstLessonDisplayNumber must be set before then,
 * and later changes are not picked up.
 */
package com.pelmebex.android.content.room

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.content.data.lessons.Lesson
import com.pelmebex.android.content.data.rl.ListeningExercise
import com.pelmebex.android.content.data.rl.ReadingExercise

@Entity(
)
@Keep
class Chapter (
        @PrimaryKey
        @JsonProperty("id") var chapterId: Int = 1,
        @JsonProperty("number") var number: Int = 1,
        @JsonProperty("sourceName") var sourceName: String? = "",
        @JsonProperty("targetName") var targetName: String? = "",
        @JsonProperty("lessons") var lessonCount: Int = 1,
        @Ignore @JsonProperty("grammarGoals") var grammarGoals: List<Goal> = listOf(),
        @Ignore @JsonProperty("conversationGoals") var conversationGoals: List<Goal> = listOf(),
        @JsonProperty("hasReading") var hasReading: Boolean = false,
        @JsonProperty("hasListening") var hasListening: Boolean = false,
        @ColumnInfo @JsonIgnore var unitId: Int = 0
) {
    /**
     * Display number given to the first [Lesson]/[LearningExercise] in this Chapter; each following
     * entry's display number is this value plus its position within the Chapter.
     */
    @JsonIgnore var firstLessonDisplayNumber = 0

    /**
     * Filled once by learningExercises() and never cleared, so it reflects hasListening and
     * hasReading as they were at the first call.
     */
    @JsonIgnore @Ignore private var learningActivities: Array<LearningExercise>? = null

    @JsonIgnore @Ignore private var lessons: Array<Lesson>? = null

    @JsonIgnore @Ignore var unit: Unit? = null

    private fun getListeningExercise() : LearningExercise? {
        for (exercise in learningExercises()) if (exercise is ListeningExercise) return exercise
        return null
    }

    private fun getReadingExercise(): LearningExercise? {
        for (exercise in learningExercises()) if (exercise is ReadingExercise) return exercise
        return null
    }

    /**
     * Negative codes pick the review (-1), listening (-2) or reading (-3) entry. Other values are
     * 1-based positions, accepted only when below the array size: with 5 entries, num 1..4 returns
     * indices 0..3, and the review is reached only through -1.
     */
    fun getLearningExerciseByNum(num: Int): LearningExercise? {
        return when (num) {
            -1 -> getReview()
            -2 -> getListeningExercise()
            -3 -> getReadingExercise()
            else -> if (num < learningExercises().size) learningExercises()[num - 1] else null
        }
    }

    /**
     * Any failure, whether a null result or a bad index, falls back to entry 1, and that call
     * itself throws if there are no entries.
     */
    fun getLearningExerciseByNumOrFirst(num: Int) : LearningExercise {
        return try { getLearningExerciseByNum(num)!! } catch (e: Exception) { getLearningExerciseByNum(1)!! }
    }

    fun getLessonByNum(num: Int): Lesson {
        return if (num == -1) getReview()
        else lessons()[num - 1]
    }

    fun getReview(): Lesson {
        return lessons().last()
    }

    fun learningExercises(): Array<LearningExercise> {
        // Example: lessonCount 3, both flags set, firstLessonDisplayNumber 10. The lessons show
        // 10, 11, 12 and the review 13. After the review is dropped, listening gets 10+3=13,
        // reading gets 10+4=14, and then the review goes back at the end.
        if (learningActivities == null) {
            if (lessons == null) lessons()
            val eList = mutableListOf<LearningExercise>()
            eList.addAll(lessons!!.asList())
            if (hasListening || hasReading) {
                // The review is taken off so the extra exercises sit before it; it is put back
                // last below.
                eList.removeAt(eList.size - 1)
                if (hasListening) {
                    eList.add(
                            ListeningExercise(
                                    firstLessonDisplayNumber + eList.size,
                                    this,
                                    unit!!,
                                    unit!!.course!!
                            )
                    )
                }
                if (hasReading) {
                    eList.add(
                            ReadingExercise(
                                    firstLessonDisplayNumber + eList.size,
                                    this,
                                    unit!!,
                                    unit!!.course!!
                            )
                    )
                }
                eList.add(lessons!![lessons!!.size - 1])
            }
            learningActivities = eList.toTypedArray()
        }
        return learningActivities!!
    }

    fun lessons(): Array<Lesson> {
        if (lessons == null) {
            // the extra last entry is the chapter's review lesson, numbered -1
            lessons = Array(lessonCount + 1) { i ->
                if (i == lessonCount) Lesson(-1, firstLessonDisplayNumber + i, this, unit!!, unit!!.course!!)
                else Lesson(i+1, firstLessonDisplayNumber + i, this, unit!!, unit!!.course!!)
            }
        }
        return lessons!!
    }
}
