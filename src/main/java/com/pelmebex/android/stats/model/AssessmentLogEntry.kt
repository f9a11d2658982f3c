/*
 * Holds one finished assessment as a log entry and turns it into display text; it is filled by
 * Jackson from JSON or rebuilt from a Parcel. At construction the raw quiz type and the unit and
 * chapter numbers are reduced once to a QuizType. Both getTitle and getDetailString branch on that
 * value: placement entries report where the learner was placed, scored entries report a percent,
 * and UNKNOWN yields empty strings. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.pelmebex.android.stats.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.R
import com.pelmebex.android.stats.model.AssessmentUtil.QuizType

@Keep
class AssessmentLogEntry(
    @JsonProperty("id")
    var assessmentId: String,
    @JsonProperty("course_id")
    courseId: String,
    @JsonProperty("unit_number")
    var unitNumber: Int?,
    @JsonProperty("chapter_number")
    var chapterNumber: Int?,
    @JsonProperty("quiz_type")
    var quizType: String?,
    @JsonProperty("num_total")
    var numTotal: Int?,
    @JsonProperty("num_correct")
    var numCorrect: Int?,
    @JsonProperty("placed_at")
    var placedAt: PlacementLocation?,
    @JsonProperty("date_ended")
    var dateEnded: String?
) : LogEntry(courseId, dateEnded), Parcelable {

    /**
     * Computed only at construction, so later changes to quizType, unitNumber or chapterNumber
     * through their setters do not change the title or detail text; JsonIgnore keeps it out of
     * serialized JSON.
     */
    @JsonIgnore
    private val deducedQuizType: QuizType = AssessmentUtil.toQuizType(quizType, unitNumber, chapterNumber)

    override fun getTitle(context: Context): String {
        return when (deducedQuizType) {
            QuizType.PLACEMENT -> {
                context.getString(R.string.placement_test)
            }
            QuizType.COURSE_ASSESSMENT,
            QuizType.COURSE_EXAM -> {
                context.getString(R.string.course_assessment)
            }
            // Pre-tests get the same title as the unit test, so the two cannot be told apart by
            // title alone.
            QuizType.UNIT_PRE_TEST,
            QuizType.UNIT_TEST -> {
                context.getString(R.string.unit_test, unitNumber)
            }
            // Pre-quizzes likewise share the chapter quiz title, which is formatted with both the
            // unit and the chapter number.
            QuizType.CHAPTER_PRE_QUIZ,
            QuizType.CHAPTER_QUIZ -> {
                context.getString(
                    R.string.unit_chapter_chapter_quiz,
                    unitNumber,
                    chapterNumber
                )
            }
            QuizType.UNKNOWN -> {
                ""
            }
        }
    }

    override fun getDetailString(context: Context): String {
        return when (deducedQuizType) {
            QuizType.PLACEMENT -> {
                // A missing placement, or a missing unit or chapter inside it, is shown as 0.
                context.getString(
                    R.string.placed_in_unit_chapter,
                    placedAt?.unitNumber ?: 0,
                    placedAt?.chapterNumber ?: 0
                )
            }
            QuizType.COURSE_ASSESSMENT,
            QuizType.COURSE_EXAM,
            QuizType.UNIT_TEST,
            QuizType.UNIT_PRE_TEST,
            QuizType.CHAPTER_QUIZ,
            QuizType.CHAPTER_PRE_QUIZ -> {
                // The nullable counts are passed straight through, so how a null or zero total is
                // handled is decided inside calculateScorePercent.
                val percent = AssessmentUtil.calculateScorePercent(numCorrect, numTotal)
                context.getString(R.string.percent_correct, percent)
            }
            QuizType.UNKNOWN -> {
                ""
            }
        }
    }

    /**
     * Every entry of this kind is styled as a link, whatever its quiz type.
     */
    override val titleTextAppearance: Int
        get() {
            return R.style.TextAppearance_TextLink
        }

    // Parcelable
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readParcelable(PlacementLocation::class.java.classLoader),
        parcel.readString()
    )

    /**
     * Nullable Ints go through writeValue so that null survives the round trip. The Parcel
     * constructor reads in this same order: id, course, unit, chapter, type, total, correct,
     * placement, end date.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(assessmentId)
        parcel.writeString(courseId)
        parcel.writeValue(unitNumber)
        parcel.writeValue(chapterNumber)
        parcel.writeString(quizType)
        parcel.writeValue(numTotal)
        parcel.writeValue(numCorrect)
        parcel.writeParcelable(placedAt, flags)
        parcel.writeString(dateEnded)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds it as the class's static CREATOR
     * field.
     */
    companion object CREATOR : Parcelable.Creator<AssessmentLogEntry> {
        override fun createFromParcel(parcel: Parcel): AssessmentLogEntry {
            return AssessmentLogEntry(parcel)
        }

        override fun newArray(size: Int): Array<AssessmentLogEntry?> {
            return arrayOfNulls(size)
        }
    }
}
