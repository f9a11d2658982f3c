/*
 * Checks, below the screens, the data rules that the course screens depend on. These are how feed
 * and contents JSON map onto models, what the Room DAOs return for the shipped course data, how
 * lesson status, locks and next lessons follow from the user's courses, and how the long-term
 * review filters its cards and fetches audio. Each test first starts the app logged in as a new
 * user, so the splash has filled Room. Every DAO call goes through offMain, because Room does not
 * accept reads on the main thread. spanishCourse is the shared way in to course 1.1 with its units
 * and chapters.
 */
package com.pelmebex.android.content

import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.Constants
import com.pelmebex.android.MangoApp
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.data.courses.CourseContents
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.Goal
import com.pelmebex.android.content.room.TimestampDAO
import com.pelmebex.android.longtermreview.LongTermReviewManager
import com.pelmebex.android.longtermreview.model.LongTermReview
import com.pelmebex.android.objectMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer
import java.io.File
import java.io.IOException

/** The rules of content data, Room and navigation that the course jobs rest on, on the shipped data. */
@RunWith(RobolectricTestRunner::class)
class ContentRulesTest {
    /**
     * This is a getter, evaluated on each access, so it reads the component of whatever
     * application is current at that moment.
     */
    private val db get() = MangoApp.mangoAppComponent.getCourseDataDB()

    /** The shipped Spanish course as Room gives it, its unit and chapters joined. */
    private fun spanishCourse(): Course = offMain { db.getDialectDAO().getDialectWithCoursesUnitsAndChapters("es-419") }!!
        .coursesWithUnitsAndChapters.single { it.course.courseId == "1.1" }.course

    @Test
    fun theFeedTheCourseContentsAndTheLessonsParse() {
        AppTestSupport.startLoggedIn(AppTestSupport.signUp())
        // The course id "10.3" splits at the dot into app number 10 and course number 3, as the
        // next assert checks.
        val feedCourse = """{"course_id": "10.3", "localized_title": "Review", "tag_names": ["main", "free"],
            "source_dialect": "en-US", "target_dialect": "es-419", "json_path": "https://cdn.app.example/x.json"}"""
        val course = objectMapper.readValue(feedCourse, Course::class.java)
        assertEquals(listOf(10, 3), listOf(course.appNumber, course.courseNumber))
        assertEquals(listOf("es-419", "en-US"), listOf(course.targetDialectLocale, course.sourceDialectLocale))
        assertTrue(course.tagNames.contains("free"))
        assertEquals("https://cdn.app.example/x.json", course.jsonPath)
        // A course with no course_id reads as null, not as an object with empty fields.
        assertNull(objectMapper.readValue("""{"localized_title": "No id"}""", Course::class.java))
        // Without json_path the course still parses, and its jsonPath is null.
        assertNull(objectMapper.readValue(feedCourse.replace(", \"json_path\": \"https://cdn.app.example/x.json\"", ""), Course::class.java).jsonPath)

        // The contents file is fetched from the test server through AppTestSupport.request and
        // parsed with the same objectMapper as the feed.
        val contents = objectMapper.readValue(AppTestSupport.request("GET", "https://cdn.app.example/new-courses/1/contents.json", null), CourseContents::class.java)
        assertTrue(contents.assessment)
        val chapter = contents.units.single().chapters.first()
        assertEquals(listOf(1001, 2, true), listOf(chapter.chapterId, chapter.lessonCount, chapter.hasReading))
        assertEquals("Greet someone and ask how they are", chapter.conversationGoals.single().text)
        // A goal's text joins the text pieces of its nested body, so "Hi " and "there" give "Hi
        // there".
        assertEquals("Hi there", objectMapper.readValue("""{"body": {"body": [{"text": "Hi "}, {"text": "there"}]}}""", Goal::class.java).text)

        // A review lesson gets the cover and end slides its file lacks.
        val review = spanishCourse().units!!.first().chapters.first().getReview()
        // getJSONFile is where the review lesson reads its JSON, so that folder is created and the
        // fetched review file is written there.
        review.getJSONFile().apply { parentFile!!.mkdirs() }
            .writeText(AppTestSupport.request("GET", "https://cdn.app.example/new-courses/1/101/1001/json-review.json", null))
        assertEquals(listOf("lesson-cover", "test", "test", "conversation", "lesson-end"), review.slides.map { it.type })
        // slideCount matches the list including the added slides, which is 5 here.
        assertEquals(review.slides.size, review.slideCount)
    }

    @Test
    fun roomAnswersTheQueriesTheScreensMakeAndTheFeedKeepsItsTimestamps() {
        AppTestSupport.startLoggedIn(AppTestSupport.signUp())
        // The dialect query filters on the keys of the user's course map; a new user gets English
        // and Spanish (Latin America), in that order.
        val userCourses = LoginManager.user!!.userCourses!!.keys.toList()
        assertEquals(listOf("English", "Spanish (Latin America)"),
            offMain { db.getDialectDAO().getDialectsWithCourses(userCourses) }.map { it.dialect.localizedName })
        // getCoursesByLocales takes the target locale, then the source locale, and returns both
        // course 1.1 and course 10.1 of that pair.
        assertEquals(setOf("1.1", "10.1"), offMain { db.getCourseDAO().getCoursesByLocales("es-419", "en-US") }.map { it.courseId }.toSet())
        // With app number 1 and the flag true only course 1.1 remains; with a null target locale
        // the query returns null, not an empty list.
        assertEquals(listOf("1.1"), offMain { db.getCourseDAO().getCoursesFiltered("es-419", "en-US", 1, true) }!!.map { it.courseId })
        assertNull(offMain { db.getCourseDAO().getCoursesFiltered(null, "en-US", 1, true) })
        assertEquals(listOf("1.2"), offMain { db.getCourseDAO().getAllCourses() }.map { it.courseId })
        assertEquals("es-419", offMain { db.getDialectDAO().getLocaleByCourseId("1.1") })
        val withDialects = offMain { db.getCourseDAO().findCourseWithDialects("1.2") }!!
        // Course 1.2 is the reverse pair: its source is Spanish and its target is English.
        assertEquals(listOf("Spanish (Latin America)", "English"), listOf(withDialects.sourceDialect.localizedName, withDialects.targetDialect.localizedName))
        val lesson = spanishCourse().units!!.first().chapters.first().getLessonByNum(1)
        // A lesson of course 1.1 maps to course 10.1, the app-10 course of the same pair.
        assertEquals("10.1", offMain { db.getCourseDAO().getCourseForExercise(lesson) }!!.courseId)

        // The splash saved both cachedAt values; saving again replaces them.
        val stamps = offMain { db.getTimestampDAO().getCourseDataTimestamps() }
        assertTrue(stamps.courseCachedAt > 0 && stamps.dialectCachedAt > 0)
        offMain { db.getTimestampDAO().insertCourseDataTimestamps(TimestampDAO.CourseDataTimestamps(7, 8)) }
        // CourseDataTimestamps compares by value, so the row read back equals a new
        // CourseDataTimestamps(7, 8).
        assertEquals(TimestampDAO.CourseDataTimestamps(7, 8), offMain { db.getTimestampDAO().getCourseDataTimestamps() })
        offMain { db.getGoalDAO().deleteByChapterId(1001) }
        // Deleting goals by chapter id leaves the chapter itself readable, with an empty goal
        // list.
        assertTrue(offMain { db.getChapterDAO().getChapterWithGoalsAndUnit(1001) }.goals.isEmpty())
    }

    @Test
    fun aFreeLearnerHasTheFirstChapterAndMeetsTheLockAfterItWhichAPaidOneGetsPast() {
        val user = AppTestSupport.signUp()
        AppTestSupport.startLoggedIn(user)
        val course = spanishCourse()
        // single() throws unless the course has exactly one unit, and that unit needs at least two
        // chapters for the destructuring.
        val (first, second) = course.units!!.single().chapters
        val app = RuntimeEnvironment.getApplication()

        val lesson = first.getLessonByNum(1)
        // The lesson URL is the courses CDN base plus the course, unit and chapter numbers and the
        // chapter's zip: 1/101/1001.zip.
        assertEquals(Constants.coursesCdnUrl + "1/101/1001.zip", lesson.url())
        // The id is the lesson's folder under the files dir, with the lesson number padded to
        // three digits.
        assertEquals("content/courses/1/101/1001/lesson-001", lesson.id())
        assertEquals(0, lesson.getStatus(app))
        // Writing the lesson's JSON file is enough to move its status from 0 to 3.
        lesson.getJSONFile().apply { parentFile!!.mkdirs() }.writeText("{}")
        assertEquals(3, lesson.getStatus(app))
        // The second lesson's JSON is written at 1/101/1001/ directly under the files dir, without
        // the content/courses prefix.
        File(app.filesDir, "1/101/1001/json-lesson-002.json").apply { parentFile!!.mkdirs() }.writeText("{}")
        assertEquals("1/101/1001/", first.getLessonByNum(2).folderPath()) // a legacy download is read where it is

        // For a free learner whatever follows is behind the lock (2: no parent account to ask).
        val secondLesson = second.learningExercises().first()
        assertEquals(listOf(6, 2), listOf(secondLesson.getStatus(app), lesson.nextExerciseState))
        assertTrue(secondLesson.requiresLogin())
        assertNull(lesson.next)

        // Granting course 1.1 on the server changes nothing locally until updateUserCourses
        // reloads the user's courses; the flag waits for that reload.
        StandInServer.grant(user.getString("email"), "1.1")
        var refreshed = false
        (app as MangoApp).loginManager.updateUserCourses().subscribe { _ -> refreshed = true }
        AppTestSupport.idleUntil { refreshed }
        // Paid, lesson 1 leads to lesson 2, the last lesson to the reading, the reading to the next chapter.
        assertEquals(listOf(0, 0), listOf(secondLesson.getStatus(app), lesson.nextExerciseState))
        assertFalse(secondLesson.requiresLogin())
        assertEquals(2, lesson.next!!.lessonNumber)
        val reading = first.getLessonByNum(2).next!!
        assertEquals(3, reading.exerciseType)
        assertEquals(listOf(1002, 1), reading.next!!.let { listOf(it.chapterId, it.lessonNumber) })
    }

    /** A review card of [courseId] whose line plays [audio], asked with the "what does this mean" prompt. */
    private fun card(courseId: String, id: Int, audio: String) = """{"courseId": "$courseId", "id": $id, "tier": 0,
        "stepout": false, "direction": "TARGET_TO_SOURCE", "revision": 0, "introAudio": {"contentRef": "c$id", "links": [
        {"type": "audio", "text": "What does this mean?", "file": "review/what-does-this-mean.wav"}]},
        "line": {"contentRef": "c$id", "target": {"audio": "$audio", "body": [{"text": "Hola", "audio": "1/101/1001/w-hola.wav"}]}}}"""

    @Test
    fun theReviewKeepsItsCoursesCardsAndFetchesOnlyTheAudioItLacksIntoItsFolder() {
        AppTestSupport.startLoggedIn(AppTestSupport.signUp())
        // The review course of the pair is the one with app number 10 and the flag false, and
        // single() requires exactly one such course.
        val ltrCourse = offMain { db.getCourseDAO().getCoursesFiltered("es-419", "en-US", 10, false) }!!.single()
        val review = objectMapper.readValue("""{"cards": [${card("10.1", 1, "1/101/1001/l-hola.wav")}, ${card("10.9", 2, "1/101/1001/l-adios.wav")}]}""", LongTermReview::class.java)
        // Filtering keeps only the cards whose courseId matches the given course, so card 2 of
        // "10.9" is dropped.
        review.filterCardsByCourse(ltrCourse)
        assertEquals(listOf(1), review.cards.map { it.id })
        // The audio paths gather the intro prompt, the line's target audio and each body word's
        // audio into a set, so repeats count once.
        assertEquals(setOf("review/what-does-this-mean.wav", "1/101/1001/l-hola.wav", "1/101/1001/w-hola.wav"), review.getAudioPaths())

        // What is on disk stays as it is; the rest comes from the CDN.
        val dir = File(LongTermReviewManager.getAudioBaseDir())
        // A file that already holds known text shows whether the download skips it or overwrites
        // it.
        File(dir, "1/101/1001/w-hola.wav").apply { parentFile!!.mkdirs() }.writeText("kept")
        LongTermReviewManager.setLongTermReview(review)
        // blockingAwait runs the whole download on this thread before the files are read.
        LongTermReviewManager.downloadMissingAudio().blockingAwait()
        assertEquals("kept", File(dir, "1/101/1001/w-hola.wav").readText())
        assertTrue(File(dir, "1/101/1001/l-hola.wav").length() > 0 && File(dir, "review/what-does-this-mean.wav").length() > 0)

        // A path that leads out of the review folder is refused, though the CDN serves it. As the
        // review's start button does, the next download waits until the last one is disposed.
        AppTestSupport.idleUntil { LongTermReviewManager.isAudioDownloadDisposed() }
        // The card's audio path climbs with ".." out of the audio base dir into a sibling
        // new-audio folder.
        LongTermReviewManager.setLongTermReview(objectMapper.readValue("""{"cards": [${card("10.1", 3, "../new-audio/1/101/1001/l-hola.wav")}]}""", LongTermReview::class.java))
        // The download fails with an IOException whose message mentions "outside", and the test
        // observer waits for that failure.
        LongTermReviewManager.downloadMissingAudio().test().await().assertError { it is IOException && it.message!!.contains("outside") }
        assertFalse(File(dir.parentFile, "new-audio").exists())
    }
}
