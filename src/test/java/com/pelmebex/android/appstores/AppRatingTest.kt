/*
 * Drives a whole lesson for a logged-in learner whose rating login count is set to three. It then
 * checks that the rating popup appears at the end, that one request is counted, that the popup is
 * not offered again in the same run, and that its primary button opens the store page.
 */
package com.pelmebex.android.appstores

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.learning.LessonTestSupport
import com.pelmebex.android.content.learning.review.RLPopupFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The app-rating prompt at the end of a lesson, once the learner has come back on enough days. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppRatingTest {
    @Test
    fun theRatingPromptEndsALessonAfterThreeCountedLoginsAndOpensTheStore() {
        // Each media file is given 400 ms of length and no preparation delay, as Robolectric plays
        // no real audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(400, 0) }
        val hub = LessonTestSupport.startLoggedIn()
        LessonTestSupport.serveLessonService()
        val user = LoginManager.user!!
        assertFalse(AppRater.tryRequestRating(user)) // this start's login is not yet the third
        user.ratingLoginCount = 3 // as after logins on three runs of the app

        val screen = LessonTestSupport.openLessonPastTutorial(hub, 0)
        val primary = screen.findViewById<TextView>(R.id.btnPrimary)
        // One tap per slide after the first; each waits for the button to get its text and lets
        // three seconds of main-looper time pass before tapping.
        repeat(screen.slidesActivityVM.lesson.slides.size - 1) {
            AppTestSupport.idleUntil { primary.text.isNotBlank() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            primary.performClick()
        }
        AppTestSupport.idleUntil { screen.supportFragmentManager.fragments.any { it is RLPopupFragment } }
        val popup = screen.supportFragmentManager.fragments.filterIsInstance<RLPopupFragment>().single()
        assertTrue(screen.getString(R.string.are_you_enjoying_mango) in AppTestSupport.visibleTexts(screen))
        assertEquals(1, user.ratingRequestCount)
        assertFalse(AppRater.tryRequestRating(user)) // once a run

        popup.binding.primaryButton.performClick()
        // The tap is expected to start a view intent at the store's web address.
        val store = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(GooglePlayStore().webUrl, store.dataString)
        assertTrue(user.agreedToRate)
    }
}
