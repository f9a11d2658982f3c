/*
 * Records one usage session as a LogEntry that renders its own title and detail text and can cross
 * process boundaries as a Parcel. A session has a course, optional unit, chapter and lesson
 * numbers, a start time and a duration in seconds. The title depends on courseAppId, and the
 * detail line joins a rounded-down minute count with the inherited time. Parcel reading and
 * writing share one field order.
 */
package com.pelmebex.android.stats.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.bugsnag.android.Bugsnag
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.R

import java.util.concurrent.TimeUnit

@Keep
class UsageLogEntry(
    @JsonProperty("course_id")
    courseId: String,
    @JsonProperty("unit_number")
    var unitNumber: Int?,
    @JsonProperty("chapter_number")
    var chapterNumber: Int?,
    @JsonProperty("lesson_number")
    var lessonNumber: Int?,
    @JsonProperty("started_at")
    var startedAt: String?,
    @JsonProperty("duration")
    var duration: Int) : LogEntry(courseId, startedAt), Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. The three optional numbers go through
     * readValue so that nulls survive, and a null courseId fails at the !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readInt()) {
    }

    override fun getTitle(context: Context): String {
        val result =  when (courseAppId) {
            1 -> {
                // Negative lesson numbers pick named activities instead of a numbered lesson; for
                // example, -1 gives the recap string and 4 gives lesson_number formatted with 4.
                val lessonString = when (lessonNumber) {
                    -3 -> context.getString(R.string.reading)
                    -2 -> context.getString(R.string.listening_my_activity)
                    -1 -> context.getString(R.string.recap)
                    else -> context.getString(R.string.lesson_number, lessonNumber)
                }
                // The unit and chapter numbers are passed even when null, so the format string
                // receives them exactly as stored.
                context.getString(R.string.unit_chapter_lesson, unitNumber, chapterNumber, lessonString)
            }
            10 -> context.getString(R.string.review_my_activity)
            // Unsupported app number: report it and fall back to an empty title
            else -> {
                Bugsnag.notify(Exception("Could not fetch display string for UsageLogEntry with unsupported app number: $courseAppId"))
                ""
            }
        }
        return result
    }

    private fun getStringForDuration(context: Context, duration: Int): String {
        // toMinutes truncates, so 119 seconds gives 1 and anything under 60 seconds gives 0, which
        // shows the less-than-a-minute string.
        val minutes = TimeUnit.SECONDS.toMinutes(duration.toLong())
        return if (minutes == 0L) {
            context.getString(R.string.less_than_one_min)
        } else {
            context.getString(R.string.num_minutes, minutes)
        }
    }

    override val titleTextAppearance: Int
        get() {
            return R.style.TextAppearance_Body
        }

    override fun getDetailString(context: Context): String {
        return context.getString(R.string.duration_at_time,
                getStringForDuration(context, duration), time)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseId)
        parcel.writeValue(unitNumber)
        parcel.writeValue(chapterNumber)
        parcel.writeValue(lessonNumber)
        parcel.writeString(startedAt)
        parcel.writeInt(duration)
    }

    companion object CREATOR : Parcelable.Creator<UsageLogEntry> {
        override fun createFromParcel(parcel: Parcel): UsageLogEntry {
            return UsageLogEntry(parcel)
        }

        /**
         * Splits a date string on "/" and returns its first two parts.
         */
        fun splitDateParts(dateString: String): List<String> {
            // Throws when the string contains no slash, because subList(0, 2) needs at least two
            // parts; for "a/b/c" it returns a and b.
            return dateString.split("/").subList(0, 2)
        }

        override fun newArray(size: Int): Array<UsageLogEntry?> {
            return arrayOfNulls(size)
        }
    }
}
