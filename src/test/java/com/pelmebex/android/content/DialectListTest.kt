/*
 * Covers the language list in each way the tests reach it: plainly after login, in mode 2 for a
 * limited subscription, in mode 1 after sign-up, and through startForResult from the plans screen.
 * Rows appear only after the list opens, so each test waits for a row's text before tapping it.
 * Search text is typed into the search bar's edit text. Picking English goes on to the ESL course
 * list, where a source language is chosen. Each path is checked through the next started activity
 * and its extras, and through the server wherever the pick is saved.
 */
package com.pelmebex.android.content

import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import com.pelmebex.android.content.navigation.dialects.courses.EslCoursesActivity
import android.app.Activity
import android.view.View
import com.pelmebex.android.subscriptions.SelectSubscriptionActivity
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity
import org.json.JSONArray
import stubs.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** Job: pick a language in DialectListActivity, with search, in each mode the code has; the opened pair is saved. */
@RunWith(RobolectricTestRunner::class)
class DialectListTest {
    @Test
    fun aLearnerWithNoLanguageSearchesPicksOneAndItsContentOpens() {
        val user = AppTestSupport.signUp()
        val list = AppTestSupport.startLoggedIn(user)
        assertTrue(list.javaClass.name, list is DialectListActivity)
        list as DialectListActivity
        // Rows are found by their shown text, so the wait ends once the dialect list has rendered.
        AppTestSupport.idleUntil { rowWithText(list.binding.rvResults, "Spanish (Latin America)") != null }

        // "engl" hides Spanish and keeps English, so the search matches part of a name.
        list.binding.searchBar.mangoEditText.setText("engl")
        AppTestSupport.idleUntil { true }
        assertNull(rowWithText(list.binding.rvResults, "Spanish (Latin America)"))
        assertNotNull(rowWithText(list.binding.rvResults, "English"))
        list.binding.searchBar.mangoEditText.setText("span")
        AppTestSupport.idleUntil { true }
        rowWithText(list.binding.rvResults, "Spanish (Latin America)")!!.performClick()

        val hub = AppTestSupport.follow(list)
        assertTrue(hub.javaClass.name, hub is LanguageContentNavActivity)
        // The hub gets the target and source locales as intent extras: Spanish as the target and
        // English as the source.
        assertEquals("es-419", hub.intent.getStringExtra("Extra:TargetDialectLocale"))
        assertEquals("en-US", hub.intent.getStringExtra("Extra:SourceDialectLocale"))

        // The opened pair is saved on the server, so the next start opens its content.
        AppTestSupport.idleUntil {
            // The server is polled until the save shows up: exactly one language profile, with
            // target es-419.
            JSONArray(AppTestSupport.request("GET", "https://connect.app.example/api/v4/language_profiles", user.getString("api_token")))
                .let { it.length() == 1 && it.getJSONObject(0).getString("target_dialect") == "es-419" }
        }
        // A fresh start now opens the hub directly, not the list.
        assertTrue(AppTestSupport.startApp() is LanguageContentNavActivity)
    }

    @Test
    fun englishLeadsToTheEslCoursesBySourceLanguage() {
        val list = AppTestSupport.startLoggedIn(AppTestSupport.signUp()) as DialectListActivity
        AppTestSupport.idleUntil { rowWithText(list.binding.rvResults, "English") != null }
        rowWithText(list.binding.rvResults, "English")!!.performClick()

        val courses = AppTestSupport.follow(list) as EslCoursesActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the enter animation
        AppTestSupport.idleUntil { rowWithText(courses.binding.recyclerView, "English for Spanish (Latin America) speakers") != null }
        courses.binding.searchView.mangoEditText.setText("fren")
        // "fren" matches no source language, so the course list empties.
        AppTestSupport.idleUntil { courses.binding.recyclerView.childCount == 0 }
        courses.binding.searchView.mangoEditText.setText("span")
        AppTestSupport.idleUntil { rowWithText(courses.binding.recyclerView, "Español") != null }
        rowWithText(courses.binding.recyclerView, "Español")!!.performClick()

        val hub = AppTestSupport.follow(courses)
        assertTrue(hub.javaClass.name, hub is LanguageContentNavActivity)
        // For ESL the pair is reversed: English is the target and the chosen Spanish is the
        // source.
        assertEquals("en-US", hub.intent.getStringExtra("Extra:TargetDialectLocale"))
        assertEquals("es-419", hub.intent.getStringExtra("Extra:SourceDialectLocale"))
    }

    @Test
    fun aLimitedSubscriptionGetsItsLanguageChosenOnTheServer() {
        val user = AppTestSupport.signUp()
        // The server marks this user's subscription as limited, so login lands on the screen whose
        // button opens the list with EXTRA_MODE 2.
        StandInServer.limitedSubscription(user.getString("email"))
        val pick = AppTestSupport.startLoggedIn(user) as SignupSuccessOrFailActivity
        pick.findViewById<View>(R.id.actionButton).performClick()
        val list = AppTestSupport.follow(pick) as DialectListActivity
        assertEquals(2, list.intent.getIntExtra("EXTRA_MODE", 0))
        AppTestSupport.idleUntil { rowWithText(list.binding.rvResults, "Spanish (Latin America)") != null }
        rowWithText(list.binding.rvResults, "Spanish (Latin America)")!!.performClick()

        // Saved, the app routes on: with no language profile yet, to the list that opens content.
        val next = AppTestSupport.follow(list)
        assertTrue(next !== list && next is DialectListActivity && !next.intent.hasExtra("EXTRA_MODE"))
        // The server's subscription now has a language pair targeting es-419, and the local
        // force-selection id is cleared.
        val subscription = JSONArray(AppTestSupport.request("GET", "https://connect.app.example/api/v3/subscriptions", user.getString("api_token"))).getJSONObject(0)
        assertEquals("es-419", subscription.getJSONObject("language_pair").getString("target"))
        assertNull(LoginManager.user!!.subscriptionIdToForceSelectionFor)
    }

    @Test
    fun aNewLearnersPickIsAddedOnTheServerAndAPickForTheCallerComesBack() {
        val user = AppTestSupport.signUp()
        val first = AppTestSupport.startLoggedIn(user)
        DialectListActivity.start(first, 1) // as the sign-up screen does once the learner exists
        val list = AppTestSupport.follow(first) as DialectListActivity
        AppTestSupport.idleUntil { rowWithText(list.binding.rvResults, "Spanish (Latin America)") != null }
        rowWithText(list.binding.rvResults, "Spanish (Latin America)")!!.performClick()
        val plans = AppTestSupport.follow(list)
        assertTrue(plans.javaClass.name, plans is SelectSubscriptionActivity)
        // In mode 1 the pick adds a language profile on the server and goes on to the plans
        // screen, flagged as part of sign-up.
        assertTrue(plans.intent.getBooleanExtra("EXTRA_SIGN_UP_FLOW", false))
        val profiles = JSONArray(AppTestSupport.request("GET", "https://connect.app.example/api/v4/language_profiles", user.getString("api_token")))
        assertEquals("es-419", profiles.getJSONObject(0).getString("target_dialect"))

        DialectListActivity.startForResult(plans) // as the plans screen does for a one-language plan
        val forResult = AppTestSupport.follow(plans) as DialectListActivity
        AppTestSupport.idleUntil { rowWithText(forResult.binding.rvResults, "English") != null }
        rowWithText(forResult.binding.rvResults, "English")!!.performClick()
        val courses = AppTestSupport.follow(forResult) as EslCoursesActivity
        // Waits out the course list's enter animation before its rows are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        AppTestSupport.idleUntil { rowWithText(courses.binding.recyclerView, "Español") != null }
        rowWithText(courses.binding.recyclerView, "Español")!!.performClick()
        // In result mode the course screen finishes with a result instead of opening the hub.
        assertTrue(courses.isFinishing)
        val started = shadowOf(forResult).nextStartedActivityForResult
        // The course screen's result code and intent are handed to the list by hand, as the result
        // of the activity the list started for a result.
        shadowOf(forResult).receiveResult(started.intent, shadowOf(courses).resultCode, shadowOf(courses).resultIntent)
        assertTrue(forResult.isFinishing)
        // The list returns the pair to its caller: English as the target and Spanish as the
        // source.
        assertEquals(Activity.RESULT_OK, shadowOf(forResult).resultCode)
        assertEquals("en-US", shadowOf(forResult).resultIntent.getStringExtra("EXTRA_TARGET_DIALECT_LOCALE"))
        assertEquals("es-419", shadowOf(forResult).resultIntent.getStringExtra("EXTRA_SOURCE_DIALECT_LOCALE"))
    }
}
