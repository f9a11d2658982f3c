/*
 * Builds and posts the ongoing media-style notification for autoplay lessons run by LessonService.
 * showNotification creates the low-importance channel on Android O and later, posts the
 * notification and puts the service in the foreground. updateNotification rebuilds the
 * notification in place, and dismissNotification tears everything down. All of them use
 * notification id 101, so each post replaces the previous one, and MangoBackgroundManager is told
 * when autoplay starts and stops.
 */
package com.pelmebex.android.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.media.session.MediaSessionCompat
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.pelmebex.android.R
import com.pelmebex.android.commons.MangoBackgroundManager
import com.pelmebex.android.content.data.lessons.Lesson
import com.pelmebex.android.content.learning.LessonService
import com.pelmebex.android.content.learning.conversations.AutoplayActivity

object NotificationUtil {

    /**
     * Low importance with lights and vibration off keeps the notification quiet. The channel id
     * here must match the id given to NotificationCompat.Builder in buildNotification.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createAutoplayChannel(context: Context) {
        val name = context.getString(R.string.autoplay)
        val description = context.getString(R.string.notifications_for_autoplay)
        val importance = NotificationManager.IMPORTANCE_LOW
        val channelId = "com.pelmebex.autoplay"
        val notificationChannel = NotificationChannel(channelId, name, importance).apply {
            this.description = description
            this.enableLights(false)
            this.enableVibration(false)
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Each button broadcasts a bare Intent carrying only its action string. Because the actions
     * differ, the three PendingIntents stay distinct even though they share request code 0, and
     * FLAG_UPDATE_CURRENT reuses an existing one rather than making another.
     */
    private fun createPendingIntentForNotificationButton(context: Context, action: String): PendingIntent {
        return PendingIntent.getBroadcast(
            context, 0, Intent(action), PendingIntent
                .FLAG_UPDATE_CURRENT
        )
    }

    private fun buildNotification(lessonService: LessonService, sessionToken: MediaSessionCompat.Token, playing:Boolean): Notification {
        // The title shows a one-based slide position: slideNum 0 in a 12-slide lesson reads as
        // slide 1 of 12.
        val index = lessonService.slideNum
        // Precondition: the service must hold a learning exercise, and for the title it must be a
        // Lesson, or the !! and the cast below throw.
        val learningExercise = lessonService.learningExercise!!

        // A lessonNumber of -1 selects the review wording, which leaves out the cumulative number.
        val contentText = if(learningExercise.lessonNumber != -1){
            lessonService.getString(
                R.string.dialect_lesson_num,
                learningExercise.targetDialectLocalizedName,
                learningExercise.cumulativeNumber)
        }  else {
            lessonService.getString(
            R.string.dialect_lesson_review,
                learningExercise.targetDialectLocalizedName)
        }


        // Action order matters, because previous, play or pause, and next become indices 0, 1 and
        // 2 for setShowActionsInCompactView. The middle button sends the same action in both
        // states; only its icon and label follow playing.
        val notificationBuilder = NotificationCompat.Builder(
            lessonService,
            "com.pelmebex.autoplay")
            .setSmallIcon(R.drawable.mango_m)
            .setColor(ContextCompat.getColor(lessonService, R.color.orange))
            .setOngoing(true)
            .setShowWhen(false)
            .addAction(
                R.drawable.ic_notification_prev, lessonService.getString(R.string.left_arrow_btn_desc),
                createPendingIntentForNotificationButton(lessonService, "ACTION_PREVIOUS_SLIDE"))
            .addAction(
                if(playing)R.drawable.ic_notification_pause else R.drawable.ic_notification_play,
                if(playing)lessonService.getString(R.string.cd_pause) else lessonService.getString(R.string.cd_play),
                createPendingIntentForNotificationButton(lessonService, "ACTION_PAUSE_AUDIO"))
            .addAction(
                R.drawable.ic_notification_next, lessonService.getString(R.string.right_arrow_btn_desc),
                createPendingIntentForNotificationButton(lessonService, "ACTION_NEXT_SLIDE"))
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(0,1,2)
                .setMediaSession(sessionToken))
            .setContentTitle(lessonService.getString(R.string.slide_num_of_totalnum_desc, index + 1, (lessonService.learningExercise as Lesson).slides.size))
            .setContentText(contentText)
            .setContentIntent(
                PendingIntent.getActivity(lessonService, 0,
                Intent(lessonService, AutoplayActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT))
        return notificationBuilder.build()
    }

    fun dismissNotification(lessonService: LessonService){
        val notificationManager =
            lessonService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // cancelAll removes every notification this app has posted, not only id 101.
        // stopForeground(true) also drops the foreground notification before the service is
        // stopped.
        notificationManager.cancelAll()
        lessonService.stopForeground(true)
        lessonService.stopService(Intent(lessonService, LessonService::class.java))
        MangoBackgroundManager.autoplayStopped()
    }

    fun showNotification(lessonService: LessonService, sessionToken: MediaSessionCompat.Token, playing:Boolean) {
        // On O and later the channel has to exist before notify; creating an existing channel
        // again does not duplicate it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtil.createAutoplayChannel(lessonService)
        }
        val notification = buildNotification(lessonService, sessionToken, playing)
        val notificationManager =
            lessonService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(101, notification)
        // Starting the service here pairs with the stopService call in dismissNotification.
        lessonService.startService(Intent(lessonService, LessonService::class.java))
        lessonService.startForeground(101, notification)
        MangoBackgroundManager.autoplayStarted()
    }

    fun updateNotification(lessonService: LessonService, sessionToken: MediaSessionCompat.Token, playing: Boolean){
        // Only re-posts under id 101 and neither creates the channel nor touches the service's
        // foreground state, so it relies on showNotification having run first.
        val notification = buildNotification(lessonService, sessionToken, playing)
        val notificationManager =
            lessonService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(101, notification)
    }
}
