package com.pelmebex.android.stats.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.ArrayList

/** Used to represent the data associated with an assessment result. */
@Keep
class AssessmentResult(
    @JsonProperty("course_id")
    var courseId: String,
    @JsonProperty("unit")
    var unitNumber: Int?,
    @JsonProperty("chapter")
    var chapterNumber: Int?,
    @JsonProperty("quiz_type")
    var quizType: String?,
    @JsonProperty("placed_at_chapter")
    var placedAtChapter: Int?,
    @JsonProperty("placed_at_unit")
    var placedAtUnit: Int?,
    @JsonProperty("date_started")
    var dateStarted: String?,
    @JsonProperty("date_ended")
    var dateEnded: String?,
    @JsonProperty("answered_questions")
    var answeredQuestions: ArrayList<AssessmentQuestion>
)
