/*
 * Holds one user's reminder preferences as a Jackson-mapped object, with a deep copy for editing
 * and value equality for change detection.
 */
package com.pelmebex.android.studyreminders

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Defaults are disabled, 10:00 and no days. selectedDays has seven entries indexed by the
 * companion constants, from Sunday at 0 to Saturday at 6.
 */
@Keep
class StudyReminderSettings(
  @JsonProperty("enabled")
  var enabled: Boolean = false,
  @JsonProperty("hourOfDay")
  var hourOfDay: Int = 10,
  @JsonProperty("minute")
  var minute: Int = 0,
  @JsonProperty("selectedDays")
  var selectedDays: Array<Boolean> = Array(7) { false },
  @JsonProperty("studyRemindersShown")
  var studyRemindersShown: Boolean = false
) {
  // The days array is copied too, so toggling days on the copy leaves the original untouched.
  fun copyOf(): StudyReminderSettings = StudyReminderSettings(
    enabled,
    hourOfDay,
    minute,
    selectedDays.copyOf(),
    studyRemindersShown
  )

  // studyRemindersShown is left out here and in hashCode, so it never counts as an unsaved change.
  override fun equals(other: Any?): Boolean {
    if (other !is StudyReminderSettings) {
      return false
    }

    return (
      this.enabled == other.enabled &&
        this.hourOfDay == other.hourOfDay &&
        this.minute == other.minute &&
        this.selectedDays.contentEquals(other.selectedDays)
      )
  }

  @SuppressLint("SimpleDateFormat")
  fun getTimeString(context: Context): String {
    val calendar = Calendar.getInstance().apply {
      set(Calendar.HOUR_OF_DAY, hourOfDay)
      set(Calendar.MINUTE, minute)
    }.time

    // For hourOfDay 14 and minute 5 this gives 14:05 on a 24-hour device, otherwise 2:05 PM with
    // the default locale's AM/PM marker.
    val format = if (DateFormat.is24HourFormat(context))
      SimpleDateFormat("HH:mm")
    else
      SimpleDateFormat("h:mm a")

    return format.format(calendar)
  }

  override fun hashCode(): Int {
    var result = enabled.hashCode()
    result = 31 * result + hourOfDay
    result = 31 * result + minute
    result = 31 * result + selectedDays.contentHashCode()
    return result
  }

  companion object {
    const val SUNDAY = 0
    const val MONDAY = 1
    const val TUESDAY = 2
    const val WEDNESDAY = 3
    const val THURSDAY = 4
    const val FRIDAY = 5
    const val SATURDAY = 6
  }
}
