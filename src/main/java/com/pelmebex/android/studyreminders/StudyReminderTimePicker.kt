/*
 * Shows a system time picker preset to the edited reminder time and sends the chosen time back to
 * the activity's view model.
 */
package com.pelmebex.android.studyreminders

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider

class StudyReminderTimePicker : DialogFragment(), TimePickerDialog.OnTimeSetListener {

  private lateinit var studyReminderVM: StudyReminderVM

  override fun onTimeSet(view: TimePicker, hourOfDay: Int, minute: Int) {
    studyReminderVM.setTime(hourOfDay, minute)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Looked up from the host activity, not this fragment, so it is the same view model the
    // activity observes.
    studyReminderVM = ViewModelProvider(requireActivity()).get(StudyReminderVM::class.java)
    val hourOfDay = studyReminderVM.settings.hourOfDay
    val minute = studyReminderVM.settings.minute
    val is24HourFormat = DateFormat.is24HourFormat(activity)
    return TimePickerDialog(activity, this, hourOfDay, minute, is24HourFormat)
  }
}
