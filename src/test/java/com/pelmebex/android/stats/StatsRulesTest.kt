/*
 * Robolectric checks of stats rules that need no full screen flow. The tests cover how the usage
 * adapter groups entries by date and filters them by language, the bounds and API formats of a
 * preset date range, course totals built from events uploaded to the server, and the assessment
 * result cache that posts a result and then empties. offMain runs DAO and stats reads on a worker
 * thread and blocks for their value, so those calls never run on the main thread.
 */
package com.pelmebex.android.stats

import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.stats.StatsJobSupport.completionEvent
import com.pelmebex.android.stats.StatsJobSupport.slideEvent
import com.pelmebex.android.stats.activity.GroupedLogEntryAdapter
import com.pelmebex.android.stats.activity.UserActivityActivityVM
import com.pelmebex.android.stats.model.AssessmentDetails
import com.pelmebex.android.stats.model.AssessmentQuestion
import com.pelmebex.android.stats.model.AssessmentUtil
import com.pelmebex.android.stats.model.DateRangeData
import com.pelmebex.android.stats.model.PlacementLocation
import com.pelmebex.android.stats.model.UsageLogEntry
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer
import java.time.Instant
import java.util.Calendar
import java.util.concurrent.Executors

/** The rules of the app's stats side that the stats jobs and the activity screen rest on. */
@RunWith(RobolectricTestRunner::class)
class StatsRulesTest {
    /**
     * A getter, so it reads the application of the running test each time.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MangoApp

    /**
     * Submits to a new single-thread executor and waits. get() rethrows a failure wrapped in
     * ExecutionException.
     */
    private fun <T> offMain(read: () -> T): T = Executors.newSingleThreadExecutor().submit(read).get()

    @Test
    fun usageEntriesAreGroupedByDateAndFilteredByLanguage() {
        // Entries differ only in start time and language. Every one has the same numbers and a 60
        // s duration.
        fun entry(started: String, language: String) = UsageLogEntry("1.1", 1, 1, 1, started, 60).apply { targetDialectDisplayName = language }
        val entries = arrayListOf(entry("2026-03-05T10:00:00Z", "Spanish"), entry("2026-03-05T18:00:00Z", "French"), entry("2026-03-07T09:00:00Z", "Spanish"))
        val adapter = GroupedLogEntryAdapter(entries, true, "none", UserActivityActivityVM())
        // Two entries on March 5 and one on March 7 make two date groups.
        assertEquals(2, adapter.itemCount)
        adapter.targetDialectFilter = "French"
        // French keeps only the evening entry of March 5, so one group is left.
        assertEquals(1, adapter.itemCount)
        assertEquals(GroupedLogEntryAdapter.NORMAL_VIEW_HOLDER_TYPE, adapter.getItemViewType(0))
        adapter.targetDialectFilter = "German"
        // A filter that matches nothing still yields one item, the empty placeholder, as the count
        // below shows.
        assertEquals(GroupedLogEntryAdapter.EMPTY_VIEW_HOLDER_TYPE, adapter.getItemViewType(0))
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun aPresetRangeRunsFromMidnightDaysAgoToTheEndOfToday() {
        val range = DateRangeData.createForPreset(DateRangeData.PresetDuration.NINETY_DAYS)
        val start = Calendar.getInstance().apply { timeInMillis = range.startTimeInMillis }
        val end = Calendar.getInstance().apply { timeInMillis = range.endTimeInMillis }
        // The start is at midnight (00:00) and the end at 23:59, so both days are whole.
        assertEquals(listOf(0, 0, 23, 59), listOf(start[Calendar.HOUR_OF_DAY], start[Calendar.MINUTE], end[Calendar.HOUR_OF_DAY], end[Calendar.MINUTE]))
        end.add(Calendar.DATE, -90)
        // Going back 90 days from the end's date lands on the start's day. Day of year still
        // matches across a year boundary, because add moves the year too.
        assertEquals(end[Calendar.DAY_OF_YEAR], start[Calendar.DAY_OF_YEAR])
        assertEquals(app.getString(R.string.ninety_days), range.getPresetDurationLabel(app))
        // Parsing the API strings back gives the same milliseconds, so formatting loses nothing
        // down to the millisecond.
        assertEquals(range.startTimeInMillis, Instant.parse(range.formatStartDateForApi()).toEpochMilli())
        assertEquals(range.endTimeInMillis, Instant.parse(range.formatEndDateForApi()).toEpochMilli())
        // A range with no preset falls back to the custom label.
        assertEquals(app.getString(R.string.custom), range.copy(presetDuration = null).getPresetDurationLabel(app))
    }

    @Test
    fun courseStatsSumStudyTimeOfEveryCourseAndCountLessonsOfConversationCoursesOnly() {
        val user = AppTestSupport.signUp()
        StandInServer.grant(user.getString("email"))
        val now = Instant.now()
        StatsJobSupport.upload(user.getString("api_token"),
            slideEvent("1.1", 1, 0, now.minusSeconds(100)), slideEvent("1.1", 1, 1, now.minusSeconds(60), 40), completionEvent("1.1", 1, now),
            JSONObject().put("time", now.toString()).put("cardInteraction", JSONObject().put("courseId", "10.1").put("cardId", 1)
                .put("interaction", "CORRECT").put("timeDelta", "20.000000000s")),
            completionEvent("10.1", 1, now))
        // Log-in happens after the upload, so the app's first stats sync already finds every event
        // on the server.
        loginAs(user.getString("email"))

        val courses = offMain { MangoApp.mangoAppComponent.getCourseDataDB().getCourseDAO().getCoursesByLocales("es-419", "en-US") }
        assertEquals(setOf("1.1", "10.1"), courses.map { it.courseId }.toSet())
        // Study time is the slide gap of 40 s plus the card gap of 20 s, so 60 000 ms over both
        // courses. The first slide adds 0. Two completions were uploaded, but only 1.1's counts as
        // a lesson.
        assertEquals(StatsWrapper.AggregateCourseStatsData(60_000, 1), offMain { StatsWrapper.aggregateCourseStats(courses) })
    }

    private fun loginAs(email: String) {
        AppTestSupport.startApp()
        AppTestSupport.logIn(email)
    }

    @Test
    fun anAssessmentResultIsCachedThenPostedAndDroppedFromTheCache() {
        val user = AppTestSupport.signUp()
        loginAs(user.getString("email"))
        val dao = app.loginManager.assessmentResultCacheDB.assessmentResultCacheDAO()
        // Two questions with one correct, placed at unit 1 chapter 1. The posted fields checked
        // below should then read placement, 1, 1, 2.
        val details = AssessmentDetails(null, "1.1", null, null, "placement", 2, 0, PlacementLocation(1, 1),
            AssessmentUtil.getUtcTimestamp(), null, arrayListOf(
                AssessmentQuestion("conversation", 1, 1, true, "Q1", "sí", "sí"), AssessmentQuestion("conversation", 1, 1, false, "Q2", "no", "sí")), null)

        // The finalized JSON goes into the cache through the DAO, off the main thread.
        offMain { AssessmentUtil.saveResult(details.finalizeResultAndGetJSON(), dao) }
        // Polls the cache for the user's uuid until it is empty, which happens once the result has
        // been posted.
        AppTestSupport.idleUntil { offMain { dao.findByUuid(user.getString("uuid")) }.isEmpty() }
        // The first assessment the server holds for this user, fetched with the user's token.
        val posted = JSONArray(AppTestSupport.request("GET", "https://connect.app.example/api/v1/assessments", user.getString("api_token"))).getJSONObject(0)
        assertEquals(listOf("placement", 1, 1, 2), listOf(posted.getString("quiz_type"), posted.getJSONObject("placed_at").getInt("unit_number"),
            posted.getInt("num_correct"), posted.getInt("num_total")))
    }
}
