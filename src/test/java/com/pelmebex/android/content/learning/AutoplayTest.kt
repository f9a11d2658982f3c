/*
 * Runs a lesson in autoplay and checks that slides advance by themselves and can be steered from
 * outside the screen. Every media source reports 400 ms, so audio ends soon as looper time passes.
 * The lesson service is built by hand so that the activities bind to a real instance. After the
 * slides screen hands off to the autoplay screen, the test uses the notification's action intents,
 * media-button keys sent through the service's session, and the repetition indicator, then lets
 * narration carry the lesson to slide 9.
 */
package com.pelmebex.android.content.learning

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.conversations.AutoplayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AutoplayTest {
    @Test
    fun autoplayPlaysTheSlidesInTurnUnderItsNotification() {
        // Each source lasts 400 ms with no preparation delay, so a few play steps are enough to
        // end one slide's audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 0) }
        val hub = LessonTestSupport.startLoggedIn()
        val service = LessonTestSupport.serveLessonService()
        val slides = LessonTestSupport.openLessonPastTutorial(hub, 0)
        LessonTestSupport.play(1)
        slides.findViewById<View>(R.id.btnAutoplay).performClick()
        val autoplay = AppTestSupport.follow(slides) as AutoplayActivity
        LessonTestSupport.play(1)

        // the cover is skipped: the presentation slide plays, under the notification
        val slideNum = autoplay.findViewById<TextView>(R.id.tvSlideNum)
        assertEquals("2 of 9", slideNum.text.toString())
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is read again after each action so the asserts see its current state;
        // single() fails unless exactly one is posted.
        fun notification() = shadowOf(manager).allNotifications.single()
        assertEquals(autoplay.getString(R.string.slide_num_of_totalnum_desc, 2, 9), shadowOf(notification()).contentTitle.toString())
        // its audio ends, and the next slide follows by itself
        LessonTestSupport.play(20)
        assertEquals("3 of 9", slideNum.text.toString())

        // the notification's buttons: pause, next, previous
        notification().actions[1].actionIntent.send()
        LessonTestSupport.play(1)
        assertEquals(autoplay.getString(R.string.cd_play), autoplay.binding.btnPlayPause.contentDescription)
        notification().actions[2].actionIntent.send()
        LessonTestSupport.play(1)
        assertEquals("4 of 9", slideNum.text.toString())
        notification().actions[0].actionIntent.send()
        LessonTestSupport.play(1)
        assertEquals("3 of 9", slideNum.text.toString())

        // the media buttons (a headset's): Android hands each key to the service's active media session
        val session = (LessonService::class.java.getDeclaredField("mangoMediaSession").apply { isAccessible = true }.get(service) as MediaSessionCompat).mediaSession
        // dispatchMediaButton is not public, so it is opened by reflection to deliver a key as the
        // system would from a headset.
        val dispatch = MediaSession::class.java.getDeclaredMethod("dispatchMediaButton", MediaSessionManager.RemoteUserInfo::class.java, Intent::class.java).apply { isAccessible = true }
        fun press(key: Int) {
            // Only a key-down event is sent, with caller info carrying uid 1000, the system uid.
            dispatch.invoke(session, MediaSessionManager.RemoteUserInfo("android", 0, 1000), Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, KeyEvent(KeyEvent.ACTION_DOWN, key)))
            LessonTestSupport.play(1)
        }
        press(KeyEvent.KEYCODE_MEDIA_NEXT)
        assertEquals("4 of 9", slideNum.text.toString())
        press(KeyEvent.KEYCODE_MEDIA_PREVIOUS)
        assertEquals("3 of 9", slideNum.text.toString())
        // Play after previous resumes playback, so the button's description switches to pause.
        press(KeyEvent.KEYCODE_MEDIA_PLAY)
        assertEquals(autoplay.getString(R.string.cd_pause), autoplay.binding.btnPlayPause.contentDescription)

        // repetition: on by default, off by the indicator
        val preferences = MangoApp.mangoAppComponent.getSharedPreferencesUtil()
        // Repetition starts enabled, with the label reading always. One tap on the indicator flips
        // both the stored flag and the label to never.
        assertTrue(preferences.isAutoplayRepetitionEnabled())
        assertEquals(autoplay.getString(R.string.always), autoplay.binding.tvRepeatLevel.text.toString())
        autoplay.binding.ivIndicator.performClick()
        assertFalse(preferences.isAutoplayRepetitionEnabled())
        assertEquals(autoplay.getString(R.string.never), autoplay.binding.tvRepeatLevel.text.toString())

        // each slide's narration leads on to the next, through the lesson to its end
        val seen = mutableListOf(slideNum.text.toString())
        // The 150-step cap makes a stuck slide end the loop and fail the assertion below instead
        // of hanging.
        while (seen.last() != "9 of 9" && seen.size < 150) {
            LessonTestSupport.play(1)
            seen += slideNum.text.toString()
        }
        // distinct() drops the repeated readings taken while one slide plays. What remains is each
        // slide once, in order from 3 to 9, with none skipped.
        assertEquals(listOf("3 of 9", "4 of 9", "5 of 9", "6 of 9", "7 of 9", "8 of 9", "9 of 9"), seen.distinct())
    }
}
