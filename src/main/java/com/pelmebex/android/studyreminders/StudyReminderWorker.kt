/*
 * Posts a daily study reminder through WorkManager. scheduleReminders enqueues a one-day periodic
 * job under a unique name, timed so its first run falls at the given hour and minute. Each run of
 * doWork reads the logged-in user's reminder settings, maps today's Calendar day to a slot in
 * selectedDays, and posts a notification with a weekday-specific message. If reminders are
 * disabled or no day is selected, the job cancels its own unique work. On API 26 and above,
 * createStudyReminderChannel has to run before any notification is shown, because showNotification
 * posts to that same channel id.
 */
package com.pelmebex.android.studyreminders

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Workmanager class that handles new notifications. Will automatically check whether days should be cancelled
 * upon work being committed.
 */
class StudyReminderWorker(
    private val appContext: Context,
    workerParams: WorkerParameters) : Worker(appContext, workerParams) {

    @SuppressLint("SyntheticAccessor")
    override fun doWork(): Result {
        // With no logged-in user, or a user without reminder settings, the run does nothing but
        // still reports success, so the periodic job keeps running.
        val user = LoginManager.user
        if (user != null) {
            user.studyReminderSettings?.let { studyReminderSettings ->
                if (studyReminderSettings.enabled && studyReminderSettings.selectedDays.any { it }) {
                    // Check what the current day of the week is, if current day is enabled then send a notification.
                    val currentDayNumber = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

                    // Calendar.getInstance uses the device's default time zone, so this checks the
                    // local day of the week.
                    if (isDaySelected(studyReminderSettings, currentDayNumber)) {
                        showNotification(
                            appContext, appContext.getString(R.string.study_reminder),
                            buildReminderMessage(appContext, currentDayNumber)
                        )
                    }
                } else {
                    // Cancelling from inside the worker stops all future runs, and
                    // scheduleReminders must be called again to restart them.
                    cancelReminders(appContext)
                }
            }
        }

        // Returns Success regardless of whether the notification is posted
        return Result.success()
    }

    companion object {

        @SuppressLint("SyntheticAccessor")
        fun scheduleReminders(context: Context, hour: Int, minute: Int) {
            // Only hour and minute are overwritten below, so the seconds and milliseconds of the
            // current time carry over into the target time.
            val day = Calendar.getInstance()
            val now = day.timeInMillis
            day.set(Calendar.HOUR_OF_DAY, hour)
            day.set(Calendar.MINUTE, minute)
            var initialDelay = day.timeInMillis - now

            // A target at or before now moves to tomorrow. For example, at 18:30 with hour 9 and
            // minute 0 the delay is about -9.5 hours, and adding 24 gives about 14.5 hours.
            if (initialDelay <= 0) {
                initialDelay += TimeUnit.DAYS.toMillis(1)
            }

            val timerWorkRequest = PeriodicWorkRequest.Builder(StudyReminderWorker::class.java, 1, TimeUnit.DAYS).apply {
                setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
            }.build()

            // REPLACE swaps out any earlier request under this name, so calling again with a new
            // time reschedules instead of adding a second job. cancelReminders depends on the same
            // name.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("STUDY_REMINDER_WORK_NAME", ExistingPeriodicWorkPolicy.REPLACE, timerWorkRequest
            )
        }

        @SuppressLint("SyntheticAccessor")
        fun cancelReminders(context: Context) {
            // If already scheduled, cancel the task
            WorkManager.getInstance(context).cancelUniqueWork("STUDY_REMINDER_WORK_NAME")
        }

        /**
         * Calendar numbers days from 1 (Sunday) to 7 (Saturday), so the index read is dayNumber
         * minus 1; Wednesday, which is 4, reads selectedDays[3]. selectedDays needs at least seven
         * entries, and any value outside 1 to 7 yields false.
         */
        private fun isDaySelected(studyReminderSettings: StudyReminderSettings, dayNumber: Int): Boolean {
            return when (dayNumber) {
                Calendar.SUNDAY -> studyReminderSettings.selectedDays[0]
                Calendar.MONDAY -> studyReminderSettings.selectedDays[1]
                Calendar.TUESDAY -> studyReminderSettings.selectedDays[2]
                Calendar.WEDNESDAY -> studyReminderSettings.selectedDays[3]
                Calendar.THURSDAY -> studyReminderSettings.selectedDays[4]
                Calendar.FRIDAY -> studyReminderSettings.selectedDays[5]
                Calendar.SATURDAY -> studyReminderSettings.selectedDays[6]
                else -> false
            }
        }

        @SuppressLint("SyntheticAccessor")
        fun createStudyReminderChannel(context: Context) {

            //On Android SDK >= 26, you need to set up a notification channel
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = context.getString(R.string.study_reminders)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                // This channel id must match the one given to NotificationCompat.Builder in
                // showNotification.
                val channel = NotificationChannel("STUDY_REMINDER_CHANNEL_ID", name, importance)
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
        }

        @SuppressLint("SyntheticAccessor")
        private fun showNotification(context: Context, title: CharSequence, message: CharSequence) {
            // If the package has no launch intent, intent stays null and the flag setup below is
            // skipped.
            val intent: Intent? = context.packageManager.getLaunchIntentForPackage("com.pelmebex.android")
            intent?.apply {
                setPackage(null)
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
            }

            val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0, intent,
                0
            )

            val builder = NotificationCompat.Builder(context, "STUDY_REMINDER_CHANNEL_ID")
                .setSmallIcon(R.drawable.ic_mango_black)
                .setCategory("reminder")
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 24 is already Android Nougat
                builder.setColor(ContextCompat.getColor(context, R.color.black))
            }

            val notificationManager = NotificationManagerCompat.from(context)

            // Because the id is fixed, each new reminder replaces the one still showing instead of
            // stacking beside it.
            notificationManager.notify(
                102,
                builder.build()
            )
        }

        private fun buildReminderMessage(context: Context, dayNumber: Int): String {
            return when (dayNumber) {
                // Sunday has no case of its own and falls through to the else message.
                Calendar.MONDAY -> context.getString(R.string.consistency_is_key)
                Calendar.TUESDAY -> context.getString(R.string.break_new_ground)
                Calendar.WEDNESDAY -> context.getString(R.string.pssst_its_time_to_study)
                Calendar.THURSDAY -> context.getString(R.string.dont_forget_to_study)
                Calendar.FRIDAY -> context.getString(R.string.nudge_nudge)
                Calendar.SATURDAY -> context.getString(R.string.your_study_time_arrived)
                else -> context.getString(R.string.its_time_for_your_lesson)
            }
        }
    }
}
