/*
 * Keeps an editable copy of the logged-in user's reminder settings beside the saved ones on
 * LoginManager.user and reports through hasChanges whether they match. Day and time edits touch
 * only the copy until save, while the enabled flag is written and persisted at once. Every method
 * needs a logged-in user, or checkNotNull throws IllegalStateException.
 */
package com.pelmebex.android.studyreminders

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.studyreminders.StudyReminderSettings.Companion.FRIDAY
import com.pelmebex.android.studyreminders.StudyReminderSettings.Companion.MONDAY
import com.pelmebex.android.studyreminders.StudyReminderSettings.Companion.SATURDAY
import com.pelmebex.android.studyreminders.StudyReminderSettings.Companion.SUNDAY
import com.pelmebex.android.studyreminders.StudyReminderSettings.Companion.THURSDAY
import com.pelmebex.android.studyreminders.StudyReminderSettings.Companion.TUESDAY
import com.pelmebex.android.studyreminders.StudyReminderSettings.Companion.WEDNESDAY

class StudyReminderVM : ViewModel() {

  // true while the edited settings equal the user's saved settings
  val hasChanges = MutableLiveData<Boolean>()

  /**
   * A copy, so edits here do not reach the saved settings before save.
   */
  var settings: StudyReminderSettings =
    checkNotNull(LoginManager.user).studyReminderSettings.copyOf()
    private set

  private fun updateHasChanges() {
    hasChanges.value = settings == checkNotNull(LoginManager.user).studyReminderSettings
  }

  /**
   * On first open the saved settings are flagged as shown and written to disk once.
   */
  init {
    if (checkNotNull(LoginManager.user).studyReminderSettings.studyRemindersShown.not()) {
      checkNotNull(LoginManager.user).studyReminderSettings.studyRemindersShown = true
      checkNotNull(LoginManager.user).writeToDiskAsync()
    }
  }

  /**
   * An id outside the seven day views toggles nothing but still refreshes hasChanges.
   */
  fun onDayClick(id: Int) {
    when (id) {
      R.id.tvFriday -> settings.selectedDays[FRIDAY] = !settings.selectedDays[FRIDAY]
      R.id.tvMonday -> settings.selectedDays[MONDAY] = !settings.selectedDays[MONDAY]
      R.id.tvSaturday -> settings.selectedDays[SATURDAY] = !settings.selectedDays[SATURDAY]
      R.id.tvSunday -> settings.selectedDays[SUNDAY] = !settings.selectedDays[SUNDAY]
      R.id.tvThursday -> settings.selectedDays[THURSDAY] = !settings.selectedDays[THURSDAY]
      R.id.tvTuesday -> settings.selectedDays[TUESDAY] = !settings.selectedDays[TUESDAY]
      R.id.tvWednesday -> settings.selectedDays[WEDNESDAY] = !settings.selectedDays[WEDNESDAY]
    }

    updateHasChanges()
  }

  fun save(context: Context) {
    // Stores a copy so later edits of settings stay separate from the saved object.
    checkNotNull(LoginManager.user).studyReminderSettings = settings.copyOf()
    checkNotNull(LoginManager.user).writeToDiskAsync()

    // Reminders are scheduled only if they are enabled with at least one day chosen. If they are
    // enabled with no days, they are cancelled.
    if (settings.enabled && settings.selectedDays.any { it }) {
      StudyReminderWorker.scheduleReminders(
        context,
        settings.hourOfDay, settings.minute
      )
    } else {
      StudyReminderWorker.cancelReminders(context)
    }

    // The copy now equals the saved settings, which disables the save button.
    hasChanges.value = true
  }

  fun setReminderEnabled(enabled: Boolean) {
    checkNotNull(LoginManager.user).studyReminderSettings.enabled = enabled
    checkNotNull(LoginManager.user).writeToDiskAsync()
    // Re-copying the saved settings also replaces any unsaved day and time edits.
    settings = checkNotNull(LoginManager.user).studyReminderSettings.copyOf()
    updateHasChanges()
  }

  fun setTime(hour: Int, minute: Int) {
    settings.hourOfDay = hour
    settings.minute = minute
    updateHasChanges()
  }
}
