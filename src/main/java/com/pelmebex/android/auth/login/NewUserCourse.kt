/*
 * Models a course entry from JSON and derives numeric parts from its dotted id.
 */
package com.pelmebex.android.auth.login

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class NewUserCourse(
    @JsonProperty("id") var id: String,
    @JsonProperty("units") var units: Int,
    @JsonProperty("available") var available: Boolean
) {
    var courseId: String
    var appNumber: Int = 0
    private var courseNumber: Int = 0

    init {
        courseId = ""
        // For id "3.12.5" the result is appNumber 3, courseNumber 12 and courseId "3.12"; fewer
        // than two numeric parts throws.
        val splitId = id.split(".")
        appNumber = splitId[0].toInt()
        courseNumber = splitId[1].toInt()
        courseId = splitId[0] + "." + splitId[1]
    }

    /**
     * When the JSON has lessonLimit, Jackson calls this after construction, so available becomes
     * true only for a limit of 0.
     */
    @JsonProperty(value = "lessonLimit", access = JsonProperty.Access.WRITE_ONLY)
    fun handleLessonLimit(lessonLimit: Int) {
        available = lessonLimit == 0
    }
}
