/*
 * Holds one assessment attempt and its results. The annotated constructor parameters let it be
 * read from JSON, and it passes between Android components as a Parcelable. A new attempt is built
 * from an AssessmentExercise and an AssessmentType, and answered questions collect in
 * answeredQuestions. finalizeResultAndGetJSON then stamps the end time, counts correct answers and
 * serializes an AssessmentResult. getTitle and getDetailsString turn the stored fields into
 * display text through string resources. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order.
 */
package com.pelmebex.android.stats.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.objectMapper
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.assessment.AssessmentActivity.Companion.AssessmentType
import com.pelmebex.android.stats.model.AssessmentUtil.QuizType

@Keep
class AssessmentDetails(
        @param:JsonProperty("id")
        var assessmentId: String?,
        @param:JsonProperty("course_id")
        var courseId: String,
        @param:JsonProperty("unit_number")
        var unitNumber: Int?,
        @param:JsonProperty("chapter_number")
        var chapterNumber: Int?,
        @param:JsonProperty("quiz_type")
        var quizType: String?,
        @param:JsonProperty("num_total")
        var numTotal: Int?,
        @param:JsonProperty("num_correct")
        var numCorrect: Int?,
        @param:JsonProperty("placed_at")
        var placedAt: PlacementLocation?,
        @param:JsonProperty("date_started")
        var dateStarted: String?,
        @param:JsonProperty("date_ended")
        var dateEnded: String?,
        @param:JsonProperty("answered_questions")
        var answeredQuestions: ArrayList<AssessmentQuestion>,
        @param:JsonProperty("uuid")
        var uuid: String?
): Parcelable {
    /**
     * Computed once at construction, so later assignments to quizType, unitNumber or chapterNumber
     * leave it unchanged; getTitle reads only this value.
     */
    val deducedQuizType = AssessmentUtil.toQuizType(quizType, unitNumber, chapterNumber)

    /**
     * Reads fields in exactly the order writeToParcel writes them, and readValue keeps null Ints
     * as null. courseId is asserted non-null, so a parcel holding a null string there throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readParcelable(PlacementLocation::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readArrayList(AssessmentQuestion::class.java.classLoader) as ArrayList<AssessmentQuestion>,
            parcel.readString()
    )

    /**
     * Starts a fresh attempt with no id or uuid, zero counts and both timestamps set to now;
     * dateEnded is replaced when the result is finalized. Unit and chapter numbers come back null
     * for assessment types the exercise doesn't scope to them.
     */
    constructor(
            assessmentExercise: AssessmentExercise,
            assessmentType: AssessmentType
    ) : this(
            assessmentId = null,
            courseId = assessmentExercise.courseId,
            unitNumber = assessmentExercise.getUnitNumberFor(assessmentType),
            chapterNumber = assessmentExercise.getChapterNumberFor(assessmentType),
            quizType = AssessmentUtil.getAssessmentTypeName(assessmentType),
            numTotal = 0,
            numCorrect = 0,
            placedAt = null,
            dateStarted = AssessmentUtil.getUtcTimestamp(),
            dateEnded = AssessmentUtil.getUtcTimestamp(),
            answeredQuestions = arrayListOf(),
            uuid = null
    )


    /**
     * Mutates this object before serializing, so a second call moves dateEnded forward again;
     * numTotal is not recomputed here, and assessmentId and uuid are not part of the serialized
     * result.
     */
    fun finalizeResultAndGetJSON(): String {
        dateEnded = AssessmentUtil.getUtcTimestamp()
        // Counts only answers marked correct, e.g. three answered questions with two correct give
        // numCorrect 2.
        numCorrect = answeredQuestions.count { it.correct }
        val assessmentResult = AssessmentResult(
                courseId = courseId,
                unitNumber = unitNumber,
                chapterNumber = chapterNumber,
                quizType = quizType,
                placedAtChapter = placedAt?.chapterNumber,
                placedAtUnit = placedAt?.unitNumber,
                dateStarted = dateStarted,
                dateEnded = dateEnded,
                answeredQuestions = answeredQuestions
        )
        return objectMapper.writeValueAsString(assessmentResult)
    }

    /**
     * Uses the placement wording when placedAt is set, showing a missing unit or chapter as 0;
     * otherwise it falls back to the plain percent-correct text.
     */
    fun getDetailsString(context: Context): String {
        var string: String? = placedAt?.let {
            context.getString(
                    R.string.placed_in_unit_chapter_correct,
                    (it.unitNumber ?: 0),
                    (it.chapterNumber ?: 0),
                    AssessmentUtil.calculateScorePercent(numCorrect, numTotal)
            )
        }

        if (string == null) {
            string = context.getString(
                    R.string.percent_correct,
                    AssessmentUtil.calculateScorePercent(numCorrect, numTotal)
            )
        }

        return string
    }

    fun getTitle(context: Context): String {
        // An UNKNOWN type yields an empty title instead of a resource string, and the pre and post
        // variants of a test or quiz share one summary string.
        return when (deducedQuizType) {
            QuizType.UNKNOWN -> ""
            QuizType.PLACEMENT -> context.getString(R.string.placement_test_summary)
            QuizType.COURSE_ASSESSMENT, QuizType.COURSE_EXAM -> context.getString(R.string.course_assessment_summary)
            QuizType.UNIT_TEST, QuizType.UNIT_PRE_TEST -> context.getString(R.string.unit_test_summary)
            QuizType.CHAPTER_QUIZ, QuizType.CHAPTER_PRE_QUIZ -> context.getString(R.string.chapter_quiz_summary)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(assessmentId)
        writeString(courseId)
        writeValue(unitNumber)
        writeValue(chapterNumber)
        writeString(quizType)
        writeValue(numTotal)
        writeValue(numCorrect)
        writeParcelable(placedAt, flags)
        writeString(dateStarted)
        writeString(dateEnded)
        // written with type info so that readArrayList can read it back
        writeList(answeredQuestions)
        writeString(uuid)
    }

    /**
     * Named CREATOR so the companion instance is exposed as the static CREATOR field that
     * Android's Parcelable handling looks up.
     */
    companion object CREATOR : Parcelable.Creator<AssessmentDetails> {
        override fun createFromParcel(parcel: Parcel) = AssessmentDetails(parcel)

        override fun newArray(size: Int) = arrayOfNulls<AssessmentDetails>(size)
    }
}
