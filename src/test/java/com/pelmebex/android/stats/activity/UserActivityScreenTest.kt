/*
 * Robolectric tests of the user Activity screen, opened from the hub's drawer. seed uploads slide
 * events from an hour ago, yesterday and 85 days ago, plus a chapter quiz and a placement result,
 * each with 3 of 4 answers correct. The helpers find rows by text, wait for the progress dialog to
 * close before reading texts, choose a tab on the date range sheet and set dates in the picker.
 * The tests cover the default range, the language filter, the 90-day and custom ranges,
 * assessments and the placement summary, failed loads with retry, and empty states.
 */
package com.pelmebex.android.stats.activity

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.stats.StatsJobSupport
import com.pelmebex.android.stats.StatsJobSupport.slideEvent
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDatePickerDialog
import stubs.server.StandInServer
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class UserActivityScreenTest {

    /**
     * Formats a string resource with the given arguments, using the current application.
     */
    private fun s(id: Int, vararg args: Any) = RuntimeEnvironment.getApplication().getString(id, *args)

    /**
     * The lesson label as usage rows show it, with the lesson-number string nested inside the unit
     * and chapter string.
     */
    private fun lesson(n: Int) = s(R.string.unit_chapter_lesson, 1, 1, s(R.string.lesson_number, n))

    /**
     * Keeps only the texts of lessons 1 and 2, in screen order. Its size counts usage rows across
     * all date groups.
     */
    private fun usageRows(shown: List<String>) = shown.filter { it == lesson(1) || it == lesson(2) }

    /** Lessons studied yesterday and an hour ago, one 85 days ago; a chapter quiz and a placement test. */
    private fun seed(token: String) {
        val now = Instant.now()
        val yesterday = now.minus(1, ChronoUnit.DAYS)
        val old = now.minus(85, ChronoUnit.DAYS)
        // Lesson 1 yesterday with a 90 s gap, lesson 2 an hour ago with a 200 s gap, and one
        // lesson 1 slide 85 days ago. A 30-day range shows 2 rows, 90 days shows 3, and a range
        // from 100 to 80 days ago shows only the old one.
        StatsJobSupport.upload(token,
            slideEvent("1.1", 1, 0, yesterday), slideEvent("1.1", 1, 1, yesterday.plusSeconds(90), 90),
            slideEvent("1.1", 2, 0, now.minusSeconds(3600)), slideEvent("1.1", 2, 1, now.minusSeconds(3400), 200),
            slideEvent("1.1", 1, 0, old))
        fun question(text: String, correct: Boolean) = JSONObject().put("type", "conversation").put("correct", correct)
            .put("questionText", text).put("answerText", if (correct) "sí" else "no").put("correctAnswerText", "sí")
        for (result in listOf(
            JSONObject().put("course_id", "1.1").put("unit", 1).put("chapter", 1).put("quiz_type", "post"),
            JSONObject().put("course_id", "1.1").put("quiz_type", "placement").put("placed_at_unit", 1).put("placed_at_chapter", 1))) {
            // Both results began ten minutes ago and ended one minute ago, so they fall inside
            // every range the tests choose.
            result.put("date_started", now.minusSeconds(600).toString()).put("date_ended", now.minusSeconds(60).toString())
                .put("answered_questions", JSONArray(listOf(question("Q1", true), question("Q2", true), question("Q3", true), question("Q4", false))))
            AppTestSupport.request("POST", "https://api.app.example/api/conversations/v2/assessment_result", token, result.toString())
        }
    }

    private fun rowWithText(list: View, text: String): View {
        // viewsOf lists parents before children, so last picks the innermost or latest
        // RecyclerView holding the text. Then the first of its direct children containing the text
        // is returned.
        val recycler = StatsJobSupport.viewsOf<RecyclerView>(list).last { r -> StatsJobSupport.viewsOf<TextView>(r).any { it.text == text } }
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { row -> StatsJobSupport.viewsOf<TextView>(row).any { it.text == text } }
    }

    /** The hub's drawer, its Activity option. */
    private fun openFromDrawer(): UserActivityActivity {
        val hub = AppTestSupport.startApp()
        hub.findViewById<View>(R.id.btnProfile).performClick()
        AppTestSupport.controllers.first { it.get() === hub }.windowFocusChanged(true)
        // The drawer opened by the profile button holds a RecyclerView whose Activity row is
        // clicked. follow then returns the screen that starts.
        rowWithText(hub.findViewById(R.id.navigationView), hub.getString(R.string.activity)).performClick()
        return AppTestSupport.follow(hub) as UserActivityActivity
    }

    private fun texts(screen: UserActivityActivity): List<String> {
        // Loads show a ProgressDialog, so texts are read only once none is showing, not while a
        // load is running.
        AppTestSupport.idleUntil { ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing } }
        return AppTestSupport.visibleTexts(screen)
    }

    private fun chooseRange(screen: UserActivityActivity, tab: Int, pick: (() -> Unit)? = null) {
        screen.binding.headerText.performClick()
        // The sheet is added asynchronously, so it is waited for before it is cast and used.
        AppTestSupport.idleUntil { screen.supportFragmentManager.fragments.any { it is DateRangeSheetFragment } }
        val sheet = screen.supportFragmentManager.fragments.first { it is DateRangeSheetFragment } as DateRangeSheetFragment
        // In these tests tab 1 gives the ninety-day preset and tab 2 the custom range.
        sheet.binding.sheetTabLayout.run { selectTab(getTabAt(tab)) }
        // pick runs after the tab has switched and before the sheet's button confirms it.
        pick?.invoke()
        sheet.binding.sheetButton.performClick()
        // Returns only once the sheet has been removed, so the range the screen loads is the new
        // one.
        AppTestSupport.idleUntil { screen.supportFragmentManager.fragments.none { it is DateRangeSheetFragment } }
    }

    private fun pickDate(view: TextView, daysAgo: Int) {
        view.performClick()
        // Today's date moved back daysAgo calendar days.
        val day = Calendar.getInstance().apply { add(Calendar.DATE, -daysAgo) }
        (ShadowDatePickerDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
            // The positive button commits the chosen date to the clicked text view.
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        AppTestSupport.idleUntil { true }
    }

    @Test
    fun theActivityScreenFromTheDrawerShowsUsageAndAssessmentsInTheChosenRange() {
        val user = StatsJobSupport.startLoggedIn()
        seed(user.getString("api_token"))
        val screen = openFromDrawer()

        // Usage of the last 30 days, newest first, grouped by date.
        var shown = texts(screen)
        assertTrue(shown.contains(s(R.string.thirty_days)))
        // Lesson 2 from an hour ago comes before lesson 1 from yesterday. The 85-day slide is
        // outside 30 days.
        assertEquals(listOf(lesson(2), lesson(1)), usageRows(shown))

        // The language filter.
        screen.binding.nameText.performClick()
        AppTestSupport.idleUntil { screen.supportFragmentManager.findFragmentByTag("LanguageFilterFragment") != null }
        val filter = screen.supportFragmentManager.findFragmentByTag("LanguageFilterFragment") as LanguageFilterFragment
        // Waits until both language rows are bound before one is searched for and clicked.
        AppTestSupport.idleUntil { filter.binding.rvLanguages.childCount == 2 }
        rowWithText(filter.binding.rvLanguages, "Spanish (Latin America)").performClick()
        filter.binding.btnOK.performClick()
        shown = texts(screen)
        assertEquals("Spanish (Latin America)", screen.binding.nameText.text)
        // All seeded usage is in that language, so both rows remain.
        assertEquals(2, usageRows(shown).size)

        // 90 days, then a custom range.
        chooseRange(screen, 1)
        shown = texts(screen)
        assertTrue(shown.contains(s(R.string.ninety_days)))
        // Ninety days also takes in the 85-day slide, so there are three rows.
        assertEquals(3, usageRows(shown).size)

        // The assessments and a placement's summary.
        screen.binding.viewPager.currentItem = 1
        shown = texts(screen)
        assertTrue(shown.containsAll(listOf(s(R.string.unit_chapter_chapter_quiz, 1, 1), s(R.string.percent_correct, 75), s(R.string.placement_test), s(R.string.placed_in_unit_chapter, 1, 1))))
        rowWithText(screen.binding.viewPager, s(R.string.placement_test)).performClick()
        AppTestSupport.idleUntil { screen.supportFragmentManager.fragments.any { it is PlacementSummaryFragment } }
        shown = texts(screen)
        assertTrue(shown.containsAll(listOf(s(R.string.placement_test_summary), s(R.string.placed_in_unit_chapter_correct, 1, 1, 75), "Q1", "Q4")))

        // Pops the placement summary before going back to the usage page.
        screen.supportFragmentManager.popBackStack()
        screen.binding.viewPager.currentItem = 0
        // The dates are set from 100 days ago to 80 days ago, and only the 85-day slide falls
        // between them.
        chooseRange(screen, 2) {
            val sheet = screen.supportFragmentManager.fragments.first { it is DateRangeSheetFragment } as DateRangeSheetFragment
            pickDate(sheet.binding.sheetTextView3, 100)
            pickDate(sheet.binding.sheetTextView1, 80)
        }
        shown = texts(screen)
        assertTrue(shown.contains(s(R.string.custom)))
        assertEquals(1, usageRows(shown).size)
    }

    @Test
    fun aFailedLoadOffersRetryAndAFailedSummaryLoadSaysSo() {
        val user = StatsJobSupport.startLoggedIn()
        seed(user.getString("api_token"))
        val screen = openFromDrawer()
        // The token in memory is swapped, so the load that follows the range change fails.
        LoginManager.user!!.apiToken = "not-a-token"
        chooseRange(screen, 1)
        assertTrue(texts(screen).contains(s(R.string.issue_retrieving_activity_data)))

        LoginManager.user!!.apiToken = user.getString("api_token")
        // The pages can each hold a retry button, so only the one on screen is clicked, now that
        // the token is valid again.
        StatsJobSupport.viewsOf<View>(screen.binding.viewPager).first { it.id == R.id.btnRetry && it.isShown }.performClick()
        // The 90-day range chosen above still applies, so three rows show after the retry.
        assertEquals(3, usageRows(texts(screen)).size)

        // A placement's summary that fails to load: the loading dialog goes and the error shows.
        screen.binding.viewPager.currentItem = 1
        // Waits for the assessments page to finish loading before the outage begins, so only the
        // summary load fails.
        texts(screen)
        StandInServer.outage(true)
        try {
            rowWithText(screen.binding.viewPager, s(R.string.placement_test)).performClick()
            texts(screen) // waits for the loading dialog, which cannot be cancelled, to go
        } finally {
            StandInServer.outage(false)
        }
        // The error is looked for in the latest dialog's window, not in the screen's own views.
        assertTrue(StatsJobSupport.viewsOf<TextView>(ShadowDialog.getLatestDialog().window!!.decorView).any { it.text.toString() == s(R.string.something_went_wrong_2) })
    }

    @Test
    fun anEmptyRangeShowsTheEmptyState() {
        StatsJobSupport.startLoggedIn()
        val screen = openFromDrawer()
        // This learner has no seeded data, so both pages show their empty texts.
        assertTrue(texts(screen).contains(s(R.string.empty_usage_log_entries)))
        screen.binding.viewPager.currentItem = 1
        assertTrue(texts(screen).contains(s(R.string.empty_assessment_log_entries)))
    }
}
