/*
 * Edits study-reminder settings held by an activity-scoped StudyReminderVM. Day toggles and the
 * time picker change the view model's working copy. Its hasChanges LiveData then drives
 * updateViews, which redraws every control from that copy and enables the save button only while
 * the copy differs from the saved settings. Saving persists the copy, schedules or cancels
 * reminders, then shows a confirmation alert.
 */
package com.pelmebex.android.studyreminders

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.R
import com.pelmebex.android.databinding.ActivityStudyReminderBinding
import com.pelmebex.android.studyreminders.StudyReminderSettings.Companion.FRIDAY
import com.pelmebex.android.studyreminders.StudyReminderSettings.Companion.MONDAY
import com.pelmebex.android.studyreminders.StudyReminderSettings.Companion.SATURDAY
import com.pelmebex.android.studyreminders.StudyReminderSettings.Companion.SUNDAY
import com.pelmebex.android.studyreminders.StudyReminderSettings.Companion.THURSDAY
import com.pelmebex.android.studyreminders.StudyReminderSettings.Companion.TUESDAY
import com.pelmebex.android.studyreminders.StudyReminderSettings.Companion.WEDNESDAY
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.showAlert

class StudyReminderActivity : AppCompatActivity() {

  private lateinit var studyReminderVM: StudyReminderVM

  lateinit var binding: ActivityStudyReminderBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Scoped to this activity, so StudyReminderTimePicker gets the same instance and its time
    // edits reach this screen.
    studyReminderVM = ViewModelProvider(this).get(StudyReminderVM::class.java)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_study_reminder)
    UIUtil.addStatusBarTopMargin(binding.btnBack)
    binding.tvTime.setOnClickListener {
      // The dialog writes the chosen time into the view model, and the tvTime label refreshes
      // through the hasChanges observer.
      supportFragmentManager.beginTransaction().add(StudyReminderTimePicker(), "time").commit()
    }
    binding.actionButton.setOnClickListener {
      studyReminderVM.save(this)
      showAlert(
        getString(R.string.changes_saved),
        getString(R.string.you_have_successfully_saved))
    }
    binding.btnBack.setOnClickListener {
      onBackPressed()
    }
    listOf(binding.tvSunday, binding.tvMonday, binding.tvTuesday, binding.tvWednesday,
      binding.tvThursday, binding.tvFriday, binding.tvSaturday).forEach {
      // Every day view shares one handler, and the view model tells the days apart by view id.
      it.setOnClickListener(::handleDayClick)
    }
    // Unlike day and time edits, toggling the switch is persisted at once by the view model rather
    // than waiting for the save button.
    binding.reminderSwitch.setOnCheckedChangeListener { _, isChecked ->
      studyReminderVM.setReminderEnabled(isChecked)
      binding.setReminderEnabled(isChecked)
    }
    // hasChanges is true while nothing is unsaved, so it is inverted into the save button's
    // enabled state.
    studyReminderVM.hasChanges.observe(
      this, { hasChanges ->
        updateViews(!hasChanges)
      })
    // hasChanges starts with no value, so its observer does not fire for it, and this call draws
    // the current settings with saving disabled.
    updateViews(false)
  }

  fun handleDayClick(view: View) {
    studyReminderVM.onDayClick(view.id)
  }

  private fun updateViews(saveButtonEnabled: Boolean) {
    // Setting isChecked fires the switch listener above whenever the value actually changes.
    binding.reminderSwitch.isChecked = studyReminderVM.settings.enabled
    binding.tvTime.text = studyReminderVM.settings.getTimeString(this)
    binding.tvSunday.isSelected = studyReminderVM.settings.selectedDays[SUNDAY]
    binding.tvMonday.isSelected = studyReminderVM.settings.selectedDays[MONDAY]
    binding.tvTuesday.isSelected = studyReminderVM.settings.selectedDays[TUESDAY]
    binding.tvWednesday.isSelected = studyReminderVM.settings.selectedDays[WEDNESDAY]
    binding.tvThursday.isSelected = studyReminderVM.settings.selectedDays[THURSDAY]
    binding.tvFriday.isSelected = studyReminderVM.settings.selectedDays[FRIDAY]
    binding.tvSaturday.isSelected = studyReminderVM.settings.selectedDays[SATURDAY]
    binding.actionButton.isEnabled = saveButtonEnabled
  }
}
