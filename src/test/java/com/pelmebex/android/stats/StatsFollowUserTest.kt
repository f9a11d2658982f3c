/*
 * One Robolectric test that follows stats from log-in to log-out. It downloads the hub's current
 * lesson, records one slide event per slide with the simulated clock 30 s apart, then records
 * completion. It sends the app to the background and polls the server summary until one lesson
 * counts as complete. Next it uploads a second completion as another device would, brings the hub
 * back, and waits for two local completions, which it checks on the completion ring and the
 * recent-languages screen. Finally it logs out and logs in a new learner, who must start with no
 * stats.
 */
package com.pelmebex.android.stats

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.MangoApp
import com.pelmebex.android.content.data.lessons.Lesson
import com.pelmebex.android.content.navigation.RecentLanguagesActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM
import com.pelmebex.android.ui.widgets.MangoCompletionView
import com.talmenex.stats.android.StatsManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.time.Instant

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StatsFollowUserTest {
    /**
     * A getter, so each access returns the current test's application, not one captured when the
     * class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MangoApp

    /**
     * Queries the reporting endpoint with the user's own uuid and token and keeps only the stats
     * object.
     */
    private fun summary(user: JSONObject) = JSONObject(AppTestSupport.request("GET",
        "https://api.learning-platform.example/api/v3/reporting/summary_by_uuid?uuid=${user.getString("uuid")}", user.getString("api_token"))).getJSONObject("stats")

    @Test
    fun statsFollowTheUserFromLogInThroughBackgroundAndForegroundToLogOut() {
        val user = StatsJobSupport.startLoggedIn()
        assertTrue(StatsManager.isEnabled())

        // A lesson studied as LessonService records it: the hub's first lesson, downloaded, each slide 30 s apart, then completed.
        val hub = AppTestSupport.startApp() as LanguageContentNavActivity
        // The hub's view model must point at a lesson, or this cast fails.
        val lesson = ViewModelProvider(hub)[LanguageContentNavVM::class.java].currentExercise as Lesson
        hub.contentDownloadManager.download(lesson, true)
        // The loop below reads lesson.slides, so it waits until the download has finished.
        AppTestSupport.idleUntil { lesson.isDownloaded(app) }
        val exercise = StatsWrapper.getConversationsExercise()
        for (slide in lesson.slides.indices) {
            // The simulated clock moves 30 s before every slide, so the gaps between the recorded
            // events come from this clock, not from how long the test takes.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(30))
            StatsWrapper.sendConversationsSlide(exercise, lesson, slide)
        }
        StatsWrapper.sendLessonCompletion(exercise, lesson)

        // To the background: the events reach the server.
        StatsJobSupport.toBackground()
        AppTestSupport.idleUntil { summary(user).getJSONArray("lessonsComplete").length() == 1 }

        // Meanwhile another device of the user completes lesson 2; back in the foreground the summary comes down.
        StatsJobSupport.upload(user.getString("api_token"), StatsJobSupport.completionEvent(lesson.courseId, 2, Instant.now()))
        // The restart below has to fall outside that window, or the summary with the second
        // completion would not be fetched.
        Thread.sleep(5_000) // the app reuses a summary it downloaded in the last 5 s
        // The hub was stopped by toBackground. restart().resume() takes it back through start and
        // resume, the return to the foreground the test needs.
        AppTestSupport.controllers.first { it.get() === hub }.restart().resume()
        AppTestSupport.idleUntil { StatsWrapper.getCompletedLessons(lesson.courseId).size == 2 }

        val hub2 = AppTestSupport.startApp() as LanguageContentNavActivity
        AppTestSupport.idleUntil { hub2.findViewById<View>(R.id.tvUnitName) != null }
        var row = hub2.findViewById<View>(R.id.tvUnitName)
        // Climbs from the unit name label to the view directly under the RecyclerView, so the
        // click lands on the whole row.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        AppTestSupport.idleUntil { StatsJobSupport.viewsOf<MangoCompletionView>(hub2.window.decorView).isNotEmpty() }
        val rings = StatsJobSupport.viewsOf<MangoCompletionView>(hub2.window.decorView)
        // startsWith is used because the description goes on after the percentage. The list of all
        // ring descriptions is the failure message.
        assertTrue(rings.map { it.contentDescription }.toString(), rings.any { it.contentDescription.startsWith(app.getString(R.string.cd_percent_complete, 67)) })
        val recent = AppTestSupport.startApp(Intent(app, RecentLanguagesActivity::class.java))
        // Polled because the recent-languages figures load after the screen has started.
        AppTestSupport.idleUntil { AppTestSupport.visibleTexts(recent).containsAll(listOf("0:04:00", "2")) }

        // Logging out stops the stats; the next learner starts with none of them.
        app.loginManager.logOut()
        // Checked straight after logOut with no idling, so stats stop during the log-out call
        // itself.
        assertFalse(StatsManager.isEnabled())
        StatsJobSupport.startLoggedIn()
        assertTrue(StatsManager.isEnabled())
        // The same course is queried for a different account, so zero shows that none of the first
        // learner's completions carry over.
        assertEquals(0, StatsWrapper.getCompletedLessons(lesson.courseId).size)
    }
}
