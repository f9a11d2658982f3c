package com.talmenex.stats.android

import com.talmenex.stats.android.StatsTestSupport.query
import com.talmenex.stats.android.StatsTestSupport.start
import com.talmenex.stats.android.model.event.ConversationsLessonRef
import com.talmenex.stats.android.model.event.ConversationsSlideEvent
import com.talmenex.stats.model.Lessons
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        StatsTestSupport.initialize()
    }

    @Test
    fun startRecordStopAndStartAgainKeepsTheUsersStats() {
        assertEquals(null, start("user-1"))
        assertTrue(StatsManager.isEnabled())

        val exercise = StatsManager.createConversationsExercise()
        exercise.recordSlide(ConversationsSlideEvent().apply {
            setCourseId("1.7")
            setLesson(ConversationsLessonRef().apply { setUnitNum(1); setChapterNum(2); setLessonNum(3) })
            setSlideNum(4)
        })
        StatsManager.getUserStats().awaitIdle()

        val position = query("SELECT * FROM user_positions_v2 WHERE uuid = ?", "user-1").single()
        assertEquals("1.7", position.getString("course_id"))
        assertEquals(4, position.getInt("slide_num"))
        assertEquals(1, query("SELECT * FROM stats_events_v2 WHERE uuid = ?", "user-1").size)

        StatsManager.endSession()
        assertFalse(StatsManager.isEnabled())
        assertEquals(null, start("user-1"))
        assertEquals(4, StatsManager.getUserStats().getPosition("1.7")!!.slideNum)
        StatsManager.endSession()
    }
}
