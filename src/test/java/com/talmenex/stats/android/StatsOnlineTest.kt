/*
 * Runs the stats library under Robolectric against the local HTTPS server that
 * StatsTestSupport.signUp starts, with a new user signed up on that server before each test. A
 * test starts a session and records conversations events through StatsManager. It then either
 * waits until the upload has emptied stats_events_v2 and reads the server's summary, or wipes the
 * local database and downloads that summary back into the library. The bad-token tests check that
 * a 401 leaves the local events and position as they were.
 */
package com.talmenex.stats.android

import com.talmenex.stats.CoreEnvironment
import com.talmenex.stats.android.StatsTestSupport.awaitUploaded
import com.talmenex.stats.android.StatsTestSupport.download
import com.talmenex.stats.android.StatsTestSupport.query
import com.talmenex.stats.android.StatsTestSupport.request
import com.talmenex.stats.android.StatsTestSupport.start
import com.talmenex.stats.android.model.event.ConversationsLessonCompletionEvent
import com.talmenex.stats.android.model.event.ConversationsLessonRef
import com.talmenex.stats.android.model.event.ConversationsSlideEvent
import com.talmenex.stats.model.Lessons
import com.talmenex.stats.network.StatsHttpStatusException
import com.talmenex.stats.network.StatsUploadCallable
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.net.CookieManager
import java.time.Duration

/** The library's upload of events and download of the summary, through the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatsOnlineTest {
    /**
     * Set afresh by setUp from each test's own sign-up, so each test reads a summary built only
     * from its own events.
     */
    private lateinit var uuid: String
    private lateinit var token: String

    @Before
    fun setUp() {
        StatsTestSupport.initialize()
        // signUp also starts the server if it is not running, and the token it returns is the one
        // the server checks on upload and on the summary request.
        StatsTestSupport.signUp().let { (u, t) -> uuid = u; token = t }
    }

    @After
    fun tearDown() {
        // Guarded because a test may already have ended the session, and endSession without an
        // open session throws IllegalStateException.
        if (StatsManager.isEnabled()) StatsManager.endSession()
    }

    private fun lessonOne() = ConversationsLessonRef().apply { setUnitNum(1); setChapterNum(1); setLessonNum(1) }

    /**
     * Course 1.1 in unit 1, chapter 1, lesson 1; the server's summary keys positions and study
     * times by this course id.
     */
    private fun slide(num: Int) = ConversationsSlideEvent().apply { setCourseId("1.1"); setLesson(lessonOne()); setSlideNum(num) }

    /** Two slides 40 s apart, then the lesson completed. */
    private fun studyLessonOne() {
        val exercise = StatsManager.createConversationsExercise()
        exercise.recordSlide(slide(3))
        // Moves Robolectric's clock so that slide 4 is recorded 40 s after slide 3; the assertions
        // expect exactly 40 000 ms as the course's study time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(40))
        exercise.recordSlide(slide(4))
        exercise.recordLessonCompletion(ConversationsLessonCompletionEvent().apply {
            setCourseId("1.1"); setLesson(lessonOne()); setSequenceIds(listOf(1, 2))
        })
    }

    @Test
    fun recordedEventsReachTheServer() {
        // start returns the lifecycle callback's error, so null means the session opened.
        assertNull(start(uuid, token))
        studyLessonOne()
        // Polls for up to 15 s until no event row of this user is left in the local table.
        awaitUploaded(uuid)

        // Asks the server directly with the user's token, so this check does not depend on the
        // library's own download.
        val stats = JSONObject(request("GET", "https://api.qa.learning-platform.example/api/v3/reporting/summary_by_uuid?uuid=$uuid", token))
            .getJSONObject("stats")
        val position = stats.getJSONArray("currPositions").getJSONObject(0)
        // The position is the latest slide event, slide 4, with the lesson number set by
        // lessonOne.
        assertEquals(listOf("1.1", 1, 4), listOf(position.getString("course"), position.getInt("lesson"), position.getInt("slide")))
        assertEquals(40_000L, stats.getJSONArray("studyTimes").getJSONObject(0).getLong("studyTime"))
        assertEquals(1, stats.getJSONArray("lessonsComplete").getJSONObject(0).getInt("lesson"))
    }

    @Test
    fun theSummaryComesBackIntoTheLibraryOnAnotherDevice() {
        assertNull(start(uuid, token))
        studyLessonOne()
        awaitUploaded(uuid)
        // Ended before re-initialising, because StatsManager allows only one open session at a
        // time.
        StatsManager.endSession()
        // Another device: no local stats for the user.
        StatsTestSupport.initialize().deleteDatabase("statsdata")
        // The same user starts again on an empty database, so nothing is known locally until the
        // download.
        assertNull(start(uuid, token))
        assertNull(StatsManager.getUserStats().getPosition("1.1"))

        // download returns the callback's error; null means the summary was fetched and merged
        // into the user's stats.
        assertNull(download())
        val stats = StatsManager.getUserStats()
        assertEquals(4, stats.getPosition("1.1")!!.slideNum)
        assertEquals(40_000L, stats.getStudyTime("1.1"))
        assertTrue(stats.isLessonCompleted(Lessons.createLessonRef("1.1", 1, 1, 1)))
    }

    @Test
    fun anUploadWithABadTokenIsRefusedAndTheEventsStay() {
        // The session opens even with a token the server does not know, so the token is not
        // checked when the session starts.
        assertNull(start(uuid, "not-a-token"))
        StatsManager.createConversationsExercise().recordSlide(slide(1))
        // Waits for the slide event to be written before the upload and the row count below.
        StatsManager.getUserStats().awaitIdle()

        // Runs an upload directly with a fresh cookie store, so that the server's refusal surfaces
        // here as a thrown exception.
        val upload = StatsUploadCallable(uuid, "not-a-token", CoreEnvironment.QA.eventsBaseUri, CookieManager())
        assertEquals(401, assertThrows(StatsHttpStatusException::class.java) { upload.call() }.statusCode)
        // The refused upload deletes nothing: the one recorded event is still stored.
        assertEquals(1, query("SELECT id FROM stats_events_v2 WHERE uuid = ?", uuid).size)
    }

    @Test
    fun aDownloadWithABadTokenFailsAndMergesNothing() {
        assertNull(start(uuid, "not-a-token"))
        StatsManager.createConversationsExercise().recordSlide(slide(2))
        StatsManager.getUserStats().awaitIdle()

        // A failed download is reported through the callback, not thrown; the server answers 401
        // for an unknown token.
        assertEquals(401, (download() as StatsHttpStatusException).statusCode)
        // Nothing was merged, so the locally recorded slide 2 is still the position.
        assertEquals(2, StatsManager.getUserStats().getPosition("1.1")!!.slideNum)
    }
}
