/*
 * Seeds the legacy tables lessons_completed, user_positions and stats_events for uuid "old", then
 * starts a session for that user. It checks that the rows moved into the user's stats and into
 * stats_events_v2, and that all three legacy tables end up empty.
 */
package com.talmenex.stats.android

import com.talmenex.stats.CoreLifecycleCallback.Event
import com.talmenex.stats.android.StatsTestSupport.query
import com.talmenex.stats.android.StatsTestSupport.start
import com.talmenex.stats.model.Lessons
import com.talmenex.stats.platform.CorePlatform
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatsLegacyMigrationTest {

    private fun legacyEvent(slide: Int, timestamp: Long) =
        """{"subject":{"course":7,"unit":1,"chapter":2,"lesson":3,"slide":$slide,"timestamp":$timestamp}}"""

    @Test
    fun startMovesLegacyRowsIntoTheUsersTables() {
        StatsTestSupport.initialize()
        val db = CorePlatform.getInstance().databaseConnection
        db.beginTransaction()
        db.executeUpdate("INSERT INTO lessons_completed (uuid, course, unit, chapter, lesson) VALUES (?, ?, ?, ?, ?)", "old", 7, 1, 2, 3)
        db.executeUpdate("INSERT INTO user_positions (uuid, course, unit, chapter, lesson, slide, timestamp, studyTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
            "old", 7, 1, 2, 4, 5, 9_000L, 120_000L)
        db.executeUpdate("INSERT INTO stats_events (uuid, event, timestamp) VALUES (?, ?, ?)", "old", legacyEvent(4, 1_000), 1_000L)
        db.executeUpdate("INSERT INTO stats_events (uuid, event, timestamp) VALUES (?, ?, ?)", "old", legacyEvent(5, 4_000), 4_000L)
        db.executeUpdate("INSERT INTO stats_events (uuid, event, timestamp) VALUES (?, ?, ?)", "old", legacyEvent(-1, 6_000), 6_000L)

        assertEquals(null, start("old"))

        // Migration reports STARTED, progress 0 and 1, then COMPLETED.
        assertEquals(listOf(Event.STARTED, Event.progress(0f), Event.progress(1f), Event.COMPLETED), StatsTestSupport.events)
        val stats = StatsManager.getUserStats()
        assertTrue(stats.isLessonCompleted(Lessons.createLessonRef("1.7", 1, 2, 3)))
        assertEquals(5, stats.getPosition("1.7")!!.slideNum)
        assertEquals(9_000L, stats.getPositionTimestamp("1.7"))
        assertEquals(120_000L, stats.getStudyTime("1.7"))

        val events = query("SELECT event FROM stats_events_v2 WHERE uuid = ? ORDER BY id", "old").map { JSONObject(it.getString("event")) }
        // The deltas come from the legacy timestamps: 1,000 ms to 4,000 ms gives 3 s.
        assertEquals(listOf("0.000000000s", "3.000000000s"), events.take(2).map { it.getJSONObject("conversationsSlide").getString("timeDelta") })
        assertEquals("1.7", events[2].getJSONObject("lessonCompletion").getString("courseId"))
        for (table in listOf("lessons_completed", "user_positions", "stats_events")) {
            assertEquals(table, 0, query("SELECT count(*) AS n FROM $table")[0].getInt("n"))
        }
        // The session is ended here because this class has no @After.
        StatsManager.endSession()
    }
}
