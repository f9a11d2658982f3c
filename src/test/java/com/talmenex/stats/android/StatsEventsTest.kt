/*
 * Tests the stats recording path: exercise objects from StatsManager record events, which are
 * stored as JSON rows in stats_events_v2 and also update study time, position and completed
 * lessons. setUp initializes the stats and starts a session for one user, and tearDown ends the
 * session and restores the default time zone. storedEvents waits for the user stats to be idle
 * before querying, so every recorded event is written by then. Time moves only through
 * ShadowSystemClock, which keeps the deltas exact.
 */
package com.talmenex.stats.android

import com.talmenex.stats.android.StatsTestSupport.query
import com.talmenex.stats.android.StatsTestSupport.start
import com.talmenex.stats.android.model.StatsLessonRef
import com.talmenex.stats.android.model.event.CardInteractionEvent
import com.talmenex.stats.android.model.event.ConversationsLessonCompletionEvent
import com.talmenex.stats.android.model.event.ConversationsLessonRef
import com.talmenex.stats.android.model.event.ConversationsSlideEvent
import com.talmenex.stats.android.model.event.InteractionType
import com.talmenex.stats.model.Lessons
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.time.Instant
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatsEventsTest {
    private val user = "user-events"
    /**
     * Captured before any test changes the zone, so tearDown can restore it.
     */
    private val defaultZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        StatsTestSupport.initialize()
        // start must return null for the test to go on.
        assertEquals(null, start(user))
    }

    @After
    fun tearDown() {
        StatsManager.endSession()
        TimeZone.setDefault(defaultZone)
    }

    /**
     * Together with course "1.7", this is the lesson Lessons.createLessonRef("1.7", 1, 2, 3)
     * names.
     */
    private fun lessonRef() = ConversationsLessonRef().apply { setUnitNum(1); setChapterNum(2); setLessonNum(3) }

    private fun slide(num: Int) = ConversationsSlideEvent().apply {
        setCourseId("1.7"); setLesson(lessonRef()); setSlideNum(num)
    }

    /** The stored events of the user, oldest first, as the JSON that is uploaded. */
    private fun storedEvents(): List<JSONObject> {
        // awaitIdle lets queued writes finish, and ORDER BY id gives insert order.
        StatsManager.getUserStats().awaitIdle()
        return query("SELECT event FROM stats_events_v2 WHERE uuid = ? ORDER BY id", user).map { JSONObject(it.getString("event")) }
    }

    /**
     * single() expects one study-time row for the user.
     */
    private fun studyTime() = query("SELECT study_time FROM study_times_v2 WHERE uuid = ?", user).single().getLong("study_time")

    @Test
    fun slidesCountStudyTimeBetweenThemUpToFiveMinutes() {
        // a zone with summer time, half a year away from today
        val summer = (Calendar.getInstance()[Calendar.MONTH] + 6) % 12
        // The offset is +1 hour (3,600,000 ms), with daylight time from day 1 to day 28 of a month
        // six months ahead; for example, March gives September.
        val zone = SimpleTimeZone(3_600_000, "Test/Summer", summer, 1, 0, 0, summer, 28, 0, 0).also(TimeZone::setDefault)
        val exercise = StatsManager.createConversationsExercise()
        exercise.recordSlide(slide(0))
        ShadowSystemClock.advanceBy(Duration.ofSeconds(40))
        exercise.recordSlide(slide(1))
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
        exercise.recordSlide(slide(2))

        val events = storedEvents()
        // Deltas are written in seconds with nine fraction digits: 0, 40 and 360 s.
        assertEquals(listOf("0.000000000s", "40.000000000s", "360.000000000s"),
            events.map { it.getJSONObject("conversationsSlide").getString("timeDelta") })
        val first = events[0].getJSONObject("conversationsSlide")
        assertEquals("1.7", first.getString("courseId"))
        assertEquals(3, first.getJSONObject("lesson").getInt("lessonNum"))
        assertTrue(events[0].getString("time").matches(Regex("""\d{4}-\d\d-\d\dT\d\d:\d\d:\d\d\.\d{3}Z""")))
        // The offset in force at the event time, in seconds: 3,600,000 ms gives 3,600.
        assertEquals(zone.getOffset(Instant.parse(events[0].getString("time")).toEpochMilli()) / 1000, events[0].getInt("tzOffsetSeconds"))
        // The six-minute gap is recorded but adds no study time.
        assertEquals(40_000L, studyTime())
        // The in-memory stats for course 1.7 give the same 40 s as the table.
        assertEquals(40_000L, StatsManager.getUserStats().getStudyTime("1.7"))
        // The position is the last slide recorded.
        assertEquals(2, StatsManager.getUserStats().getPosition("1.7")!!.slideNum)
    }

    @Test
    fun aLessonCompletedTwiceIsStoredOnceAndSentTwice() {
        val exercise = StatsManager.createConversationsExercise()
        repeat(2) {
            exercise.recordLessonCompletion(ConversationsLessonCompletionEvent().apply {
                setCourseId("1.7"); setLesson(lessonRef()); setSequenceIds(listOf(5, 6))
            })
        }

        val events = storedEvents()
        assertEquals(2, events.size)
        assertEquals("[5,6]", events[0].getJSONObject("lessonCompletion").getJSONArray("sequenceIds").toString())
        assertEquals(1, query("SELECT * FROM lessons_completed_v2 WHERE uuid = ?", user).size)
        assertTrue(StatsManager.getUserStats().isLessonCompleted(Lessons.createLessonRef("1.7", 1, 2, 3)))
        assertEquals(1, StatsManager.getUserStats().getCompletedLessons("1.7").size)
    }

    @Test
    fun aReviewCardRecordsItsAnswerTimeAndDelta() {
        val review = StatsManager.createReviewExercise()
        val card = { type: InteractionType -> CardInteractionEvent().apply { setCourseId("1.7"); setCardId(42); setInteraction(type) } }
        // The answer must be shown before the card is answered.
        review.onCardStarted()
        // The answer has not been shown yet, so recording throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { review.recordInteraction(card(InteractionType.CORRECT)) }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4))
        review.onAnswerShown()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // An unspecified interaction is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { review.recordInteraction(card(InteractionType.INTERACTION_TYPE_UNSPECIFIED)) }
        review.recordInteraction(card(InteractionType.CORRECT))

        val event = storedEvents().single().getJSONObject("cardInteraction")
        assertEquals("CORRECT", event.getString("interaction"))
        assertEquals(42, event.getInt("cardId"))
        // duration runs from card start to answer shown (4 s); timeDelta runs from card start to
        // the answer (5 s), which is also the study time.
        assertEquals("4.000000000s", event.getString("duration"))
        assertEquals("5.000000000s", event.getString("timeDelta"))
        assertTrue(event.getString("activitySessionId").isNotEmpty())
        assertEquals(5_000L, studyTime())
    }

    @Test
    fun readingAndListeningSendsSlidesAndCompletesOnTheLastSlide() {
        val lesson = StatsLessonRef().apply { setCourseId("1.7"); setUnitNum(1); setChapterNum(2); setLessonNum(3) }
        val rl = StatsManager.createRLExercise(lesson)
        rl.startAtSlide(0)
        // Slide 3 is rejected here, while slide 2 is accepted.
        assertThrows(IllegalArgumentException::class.java) { rl.setSlideNumber(3) }
        rl.setSlideNumber(2)
        rl.stop()
        // A second stop throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { rl.stop() }

        // optInt yields 0 when slideNum is absent, so slide 0 reads as "0" either way.
        val kinds = storedEvents().map { e -> if (e.has("lessonCompletion")) "done" else e.getJSONObject("conversationsSlide").optInt("slideNum").toString() }
        // Slide 0, slide 2, then the completion, then slide 2 again.
        assertEquals(listOf("0", "2", "done", "2"), kinds)
        assertTrue(StatsManager.getUserStats().isLessonCompleted(lesson))
    }
}
