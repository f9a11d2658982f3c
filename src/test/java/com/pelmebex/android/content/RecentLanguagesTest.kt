/*
 * Checks the language-switch screen against the server. Setup gives a logged-in learner a second
 * profile (English to Spanish) and uploads study events for lesson 1.1, then the test opens the
 * recent-languages pager from the drawer. It reads each page's stats with the next and previous
 * buttons and removes one pair, confirming the removal by reading the profile list back. Finally
 * it opens the remaining pair and checks which locales reach the content screen.
 */
package com.pelmebex.android.content

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.HubSupport
import com.pelmebex.android.R
import com.pelmebex.android.content.navigation.RecentLanguagesActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import com.pelmebex.android.stats.StatsJobSupport
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant

/** Job: the recent languages: a page per language pair with its stats; remove a pair; open a pair. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RecentLanguagesTest {
    /**
     * Profile list endpoint, used to add the extra pair during setup and to read back what the
     * server holds after the removal.
     */
    private val profiles = "https://connect.app.example/api/v4/language_profiles"

    @Test
    fun thePagerShowsEachPairWithItsStatsRemovesOneOnTheServerAndOpensAnother() {
        // Captured inside the login callback so that the requests made after the removal can
        // authenticate as the same learner.
        var token = ""
        val hub = HubSupport.loggedInHub { user ->
            token = user.getString("api_token")
            AppTestSupport.request("POST", profiles, token, JSONObject().put("source_dialect", "es-419").put("target_dialect", "en-US").toString())
            val start = Instant.now().minusSeconds(3600)
            // The second slide event is stamped 90 seconds after the first, and the completion 100
            // seconds after. The Spanish page's expected 0:01:30 and 1 below rest on these events.
            StatsJobSupport.upload(token, StatsJobSupport.slideEvent("1.1", 1, 0, start),
                StatsJobSupport.slideEvent("1.1", 1, 1, start.plusSeconds(90), 90), StatsJobSupport.completionEvent("1.1", 1, start.plusSeconds(100)))
        }
        val recent = HubSupport.drawerOption(hub, "Change language") as RecentLanguagesActivity
        val pager = recent.findViewById<ViewPager2>(R.id.viewPager)
        // Two pages are expected: the learner's signup pair plus the one posted in setup. Waiting
        // for that count keeps the texts from being read before the adapter holds both.
        AppTestSupport.idleUntil { pager.adapter!!.itemCount == 2 }
        settle(recent)
        // The newest profile first: English; then Spanish with its study time and lessons.
        assertTrue(AppTestSupport.visibleTexts(recent).containsAll(listOf("English", "0:00:00", "0")))
        assertTrue(recent.getString(R.string.pinned_language) !in AppTestSupport.visibleTexts(recent)) // no limited plan
        recent.findViewById<View>(R.id.ibNext).performClick()
        settle(recent)
        assertEquals(1, pager.currentItem)
        assertTrue(AppTestSupport.visibleTexts(recent).containsAll(listOf("Spanish (Latin America)", "0:01:30", "1")))

        // Remove English from Spanish: gone from the pager and from the server.
        recent.findViewById<View>(R.id.ibPrevious).performClick()
        settle(recent)
        viewWithText(pager, recent.getString(R.string.remove_language))!!.performClick()
        // The removal reaches the server asynchronously, so the list is polled until exactly one
        // profile remains.
        AppTestSupport.idleUntil { JSONArray(AppTestSupport.request("GET", profiles, token)).length() == 1 }
        // The remaining profile targets Spanish, which shows that the English pair, not the other
        // one, was deleted.
        assertEquals("es-419", JSONArray(AppTestSupport.request("GET", profiles, token)).getJSONObject(0).getString("target_dialect"))
        settle(recent)
        assertEquals(1, pager.adapter!!.itemCount)

        // Open Spanish.
        viewWithText(pager, recent.getString(R.string.start_learning))!!.performClick()
        val opened = AppTestSupport.follow(recent) as LanguageContentNavActivity
        // Both dialect codes travel as intent extras; target and source must not be swapped.
        assertEquals("es-419", opened.intent.getStringExtra("Extra:TargetDialectLocale"))
        assertEquals("en-US", opened.intent.getStringExtra("Extra:SourceDialectLocale"))
    }
}
