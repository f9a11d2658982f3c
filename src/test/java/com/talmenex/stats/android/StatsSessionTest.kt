/*
 * Checks StatsManager's session lifecycle and what it keeps in local SQLite, with each test on a
 * freshly initialised manager. A recorded slide shows up as one row in user_positions_v2 and one
 * in stats_events_v2, and a later session for the same uuid reads the position back. A second
 * start is refused through the lifecycle callback, while a second end throws. Merging two sets of
 * stats keeps, per course, the position with the newer timestamp, the larger study time and the
 * union of completed lessons.
 */
package com.talmenex.stats.android

import com.talmenex.stats.android.StatsTestSupport.query
import com.talmenex.stats.android.StatsTestSupport.start
import com.talmenex.stats.android.model.event.ConversationsLessonRef
import com.talmenex.stats.android.model.event.ConversationsSlideEvent
import com.talmenex.stats.CoreUserStatsData
import com.talmenex.stats.model.Lessons
import com.talmenex.stats.model.Slides
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatsSessionTest {
    @Before
    fun setUp() {
        // Clears the manager singleton and initialises it for this test's Robolectric application.
        StatsTestSupport.initialize()
    }

    @Test
    fun startRecordStopAndStartAgainKeepsTheUsersStats() {
        // start uses the token "token-user-1" by default; null means the session opened.
        assertEquals(null, start("user-1"))
        assertTrue(StatsManager.isEnabled())

        val exercise = StatsManager.createConversationsExercise()
        exercise.recordSlide(ConversationsSlideEvent().apply {
            setCourseId("1.7")
            setLesson(ConversationsLessonRef().apply { setUnitNum(1); setChapterNum(2); setLessonNum(3) })
            setSlideNum(4)
        })
        // Waits for pending work so that the rows queried below are already written.
        StatsManager.getUserStats().awaitIdle()

        // single() fails unless the user has exactly one position row.
        val position = query("SELECT * FROM user_positions_v2 WHERE uuid = ?", "user-1").single()
        assertEquals("1.7", position.getString("course_id"))
        assertEquals(4, position.getInt("slide_num"))
        assertEquals(1, query("SELECT * FROM stats_events_v2 WHERE uuid = ?", "user-1").size)

        StatsManager.endSession()
        assertFalse(StatsManager.isEnabled())
        // Same uuid and same database, so the position is read back rather than recorded again.
        assertEquals(null, start("user-1"))
        assertEquals(4, StatsManager.getUserStats().getPosition("1.7")!!.slideNum)
        StatsManager.endSession()
    }

    @Test
    fun aSecondStartIsRefusedAndStopNeedsAStart() {
        assertEquals(null, start("user-2"))
        // A second start is reported as an IllegalStateException through onError, which start
        // returns.
        assertTrue(start("user-2") is IllegalStateException)
        StatsManager.endSession()
        // endSession with no open session throws directly instead.
        assertThrows(IllegalStateException::class.java) { StatsManager.endSession() }
    }

    @Test
    fun mergeKeepsTheNewerPositionTheLargerStudyTimeAndAllLessons() {
        assertEquals(null, start("user-3"))
        val stats = StatsManager.getUserStats()
        // First merge: course 1.7 at slide 9 with timestamp 5 000, 40 000 ms of study time and
        // lesson 1 completed.
        val local = CoreUserStatsData().apply {
            setPosition(Slides.createSlideRef("1.7", 1, 1, 1, 9), 5_000L)
            setStudyTime("1.7", 40_000L)
            addCompletedLesson(Lessons.createLessonRef("1.7", 1, 1, 1))
        }
        stats.merge(local)
        // For 1.7 this set has an older timestamp (4 000 < 5 000) and less study time (30 000 < 40
        // 000), so slide 9 and 40 000 ms stay, while lesson 2 joins lesson 1; course 1.8 is new
        // and is taken whole.
        stats.merge(CoreUserStatsData().apply {
            setPosition(Slides.createSlideRef("1.7", 2, 2, 2, 1), 4_000L)
            setStudyTime("1.7", 30_000L)
            addCompletedLesson(Lessons.createLessonRef("1.7", 1, 1, 2))
            setPosition(Slides.createSlideRef("1.8", 1, 1, 1, 3), 6_000L)
            setStudyTime("1.8", 90_000L)
        })

        // What was merged is stored: a new session reads it back from SQLite.
        StatsManager.endSession()
        assertEquals(null, start("user-3"))
        val reloaded = StatsManager.getUserStats()
        assertEquals(9, reloaded.getPosition("1.7")!!.slideNum)
        assertEquals(5_000L, reloaded.getPositionTimestamp("1.7"))
        assertEquals(40_000L, reloaded.getStudyTime("1.7"))
        assertEquals(2, reloaded.getCompletedLessons("1.7").size)
        assertEquals(3, reloaded.getPosition("1.8")!!.slideNum)
        assertEquals(90_000L, reloaded.getStudyTime("1.8"))
        StatsManager.endSession()
    }
}
