package com.pelmebex.android.content

import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.MangoApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Job: the splash fills Room from the course-data feed; a second start fetches only what changed. */
@RunWith(RobolectricTestRunner::class)
class CourseDataUpdateTest {
    @Test
    fun theSplashFillsRoomAndASecondStartFetchesOnlyWhatChanged() {
        AppTestSupport.startApp()
        val db = MangoApp.mangoAppComponent.getCourseDataDB()
        AppTestSupport.idleUntil { offMain { db.getTimestampDAO().getCourseDataTimestamps() }.courseCachedAt > 0 }

        val spanish = offMain { db.getDialectDAO().getDialectWithCoursesUnitsAndChapters("es-419") }!!
        assertEquals("Spanish (Latin America)", spanish.dialect.localizedName)
        val course = spanish.coursesWithUnitsAndChapters.single { it.course.courseId == "1.1" }.course
        assertTrue(course.assessment)
        val unit = course.units!!.single()
        assertEquals(listOf(1001), unit.chapters.map { it.chapterId })
        val chapter = offMain { db.getChapterDAO().getChapterWithGoalsAndUnit(1001) }.chapter
        assertEquals(1, chapter.conversationGoals.size)
        val icons = File(RuntimeEnvironment.getApplication().filesDir, "icons")
        assertTrue(File(icons, "es-419.png").isFile)

        // Nothing changed on the server since: the second start gets no dialects, courses or icons
        // and keeps what Room holds.
        val stamps = offMain { db.getTimestampDAO().getCourseDataTimestamps() }
        icons.deleteRecursively()
        AppTestSupport.startApp()
        AppTestSupport.idleUntil { true }
        assertFalse(icons.exists())
        assertEquals(stamps, offMain { db.getTimestampDAO().getCourseDataTimestamps() })
        assertEquals(1, offMain { db.getDialectDAO().getDialectWithCoursesUnitsAndChapters("es-419") }!!
            .coursesWithUnitsAndChapters.single { it.course.courseId == "1.1" }.course.units!!.size)
    }
}
