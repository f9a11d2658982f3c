/*
 * Tests the study-reminder flow in two ways: one test picks a time and a day on the reminder
 * screen and saves, and the other schedules directly and then saves with no day chosen. Results
 * are checked in the in-memory user, in the user file on disk, and in WorkManager's single unique
 * work under the reminder name. Helpers read that WorkInfo, read its WorkSpec from WorkManager's
 * database, and run the worker body in place. Saving again enqueues work with a new id under the
 * same name, so the tests wait for the new id or state before calling runDueWork, which builds the
 * worker for whatever work() returns at that moment.
 */
package com.pelmebex.android.studyreminders

import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.widget.TextView
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.HubSupport
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.offMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Study reminders: the days and time chosen are saved to the user and run as periodic work. */
@RunWith(RobolectricTestRunner::class)
class StudyRemindersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dayIds = listOf(R.id.tvSunday, R.id.tvMonday, R.id.tvTuesday, R.id.tvWednesday, R.id.tvThursday, R.id.tvFriday, R.id.tvSaturday)
    /**
     * This is a getter, so each read wraps the current notification manager in a fresh shadow that
     * lists notifications by id.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * get() blocks on the future, and single() fails the test unless exactly one WorkInfo exists
     * under the name, so every caller also asserts that there are no duplicates.
     */
    private fun work() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("STUDY_REMINDER_WORK_NAME").get().single()

    /**
     * The WorkSpec is read because it carries intervalDuration and initialDelay in milliseconds;
     * it is looked up by the id of the current unique work.
     */
    private fun spec() = offMain { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(work().id.toString()) }

    /** Runs the reminder's work as WorkManager does when it falls due: made by its worker factory, run once. */
    private fun runDueWork() {
        val wm = WorkManagerImpl.getInstance(app)
        // The parameters use run attempt 0, empty input and no tags, with the executors and
        // updaters of the live WorkManagerImpl, so the worker gets the same id as the enqueued
        // work.
        val params = WorkerParameters(work().id, Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            wm.configuration.executor, wm.workTaskExecutor, wm.configuration.workerFactory,
            WorkProgressUpdater(wm.workDatabase, wm.workTaskExecutor), WorkForegroundUpdater(wm.workDatabase, wm.processor, wm.workTaskExecutor))
        (wm.configuration.workerFactory.createWorkerWithDefaultFallback(app, StudyReminderWorker::class.java.name, params) as Worker).doWork()
        // Runs whatever the worker posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chosenDaysAndTimeAreScheduledAndTheReminderIsPostedOnAChosenDayOnly() {
        val hub = HubSupport.loggedInHub()
        val screen = HubSupport.drawerOption(hub, app.getString(R.string.study_reminders)) as StudyReminderActivity
        screen.binding.reminderSwitch.performClick()
        val at = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
        screen.binding.tvTime.performClick()
        // The dialog only exists once the looper has run the click.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            // updateTime sets the picker, and the positive button hands the chosen hour and minute
            // to the screen.
            updateTime(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE))
            getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        }
        // Example: on a Wednesday DAY_OF_WEEK is 4, which gives index 3, which is tvWednesday.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
        screen.findViewById<TextView>(dayIds[today]).performClick()
        // Reads the fill color of the day view's current background; `!!` fails if the drawable
        // has no color.
        fun shade(day: Int) = (screen.findViewById<TextView>(dayIds[day]).background.current as GradientDrawable).color!!.defaultColor
        // (today + 1) % 7 wraps Saturday (6) to Sunday (0), a day that was never clicked.
        assertNotEquals(shade((today + 1) % 7), shade(today)) // a chosen day looks chosen
        screen.binding.actionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val saved = LoginManager.user!!.studyReminderSettings
        assertTrue(saved.enabled && saved.selectedDays[today])
        assertEquals(at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE), saved.hourOfDay to saved.minute)
        // idleUntil keeps idling until the user file in filesDir holds the saved hour, which shows
        // the save also reached disk.
        AppTestSupport.idleUntil { File(app.filesDir, "user.json").readText().contains("\"hourOfDay\":${saved.hourOfDay}") }
        AppTestSupport.idleUntil { work().state == WorkInfo.State.ENQUEUED }
        val first = work().id
        val spec = spec()
        // The work repeats daily, every 86,400,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(1), spec.intervalDuration)
        assertTrue(spec.initialDelay.toString(), spec.initialDelay in TimeUnit.MINUTES.toMillis(119)..TimeUnit.MINUTES.toMillis(120))

        runDueWork()
        // Notification id 102 with the study_reminder title shows the run posted a reminder
        // because today was chosen.
        assertEquals(app.getString(R.string.study_reminder), shadowOf(notifications.getNotification(102)).contentTitle)

        // only another day chosen: the work runs today and posts nothing
        (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        // A second click on today unselects it; then only the next day is chosen.
        screen.findViewById<TextView>(dayIds[today]).performClick()
        screen.findViewById<TextView>(dayIds[(today + 1) % 7]).performClick()
        screen.binding.actionButton.performClick()
        // The re-save enqueues work with a new id, so waiting on the old id or state alone could
        // pass too early.
        AppTestSupport.idleUntil { work().id != first && work().state == WorkInfo.State.ENQUEUED }
        runDueWork()
        // cancelAll removed the earlier notification, so a null here means this run posted
        // nothing.
        assertNull(notifications.getNotification(102))

        // reminders turned off: the next run cancels the work
        screen.binding.reminderSwitch.performClick()
        // No save happens between the switch click and this run.
        runDueWork()
        AppTestSupport.idleUntil { work().state == WorkInfo.State.CANCELLED }
    }

    @Test
    fun aTimePassedTodayIsScheduledForTomorrowAndSavingWithNoDayCancels() {
        AppTestSupport.startApp()
        // This path uses a freshly signed-up account and opens no reminder screen.
        AppTestSupport.logIn(AppTestSupport.signUp().getString("email"))
        // Example: at 10:15 the time is 08:15, which has already passed today, so the next run is
        // tomorrow at 08:15, 22 hours (1,320 minutes) ahead; the range allows one minute of slack.
        val past = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -2) }
        StudyReminderWorker.scheduleReminders(app, past.get(Calendar.HOUR_OF_DAY), past.get(Calendar.MINUTE))
        AppTestSupport.idleUntil { work().state == WorkInfo.State.ENQUEUED }
        assertTrue(spec().initialDelay.toString(), spec().initialDelay in TimeUnit.MINUTES.toMillis(22 * 60 - 1)..TimeUnit.MINUTES.toMillis(22 * 60))

        // A new VM has only its enabled flag set here and no day chosen through it; saving that
        // cancels the work instead of enqueuing new work.
        StudyReminderVM().apply { setReminderEnabled(true) }.save(app)
        AppTestSupport.idleUntil { work().state == WorkInfo.State.CANCELLED }
    }
}
