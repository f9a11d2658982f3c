/*
 * Tests the subscription plans screen reached two ways, from sign-up and from the upgrade button
 * of the locked family profiles, and a one-language plan switching its language from a bottom
 * sheet. Each test reaches its screen through the HubSupport and AppTestSupport helpers. It waits
 * with idleUntil for the billing error row before it reads visible texts, then checks the UI
 * together with the server's answer or LoginManager's user. The third test changes the
 * subscription on the server inside the block that loggedInHub receives, and only then works
 * through the hub.
 */
package com.pelmebex.android.subscriptions

import android.view.View
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.HubSupport
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import com.pelmebex.android.content.learning.LessonTestSupport
import com.pelmebex.android.content.settle
import com.pelmebex.android.customersupport.ContactSupportActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.server.StandInServer
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * The subscription screen. Under Robolectric no Play store is installed, so the billing client
 * answers that billing is unavailable: the screen shows the code's error row and the learner
 * stays unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SubscriptionsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theSignUpPlansAnswerUnpaidAndTheFreeLessonOpensTheContent() {
        // The returned JSON carries the email and api_token used below.
        val user = AppTestSupport.signUp()
        val plans = HubSupport.plansAfterSignUp(user)
        // The rows fill in only after billing answers, so the texts are read only once the error
        // row has appeared.
        AppTestSupport.idleUntil { app.getString(R.string.error_retrieving_subscriptions) in AppTestSupport.visibleTexts(plans) }
        val texts = AppTestSupport.visibleTexts(plans)
        assertTrue(texts.toString(), app.getString(R.string.subscribe_to_mango) in texts)
        assertTrue(texts.toString(), app.getString(R.string.access_through_your_organization) in texts)
        assertFalse(texts.toString(), app.getString(R.string.sync_subscriptions) in texts)
        // The server lists no subscriptions for the new account, which matches the unpaid state
        // the screen shows.
        assertEquals(0, JSONArray(AppTestSupport.request("GET", "https://connect.app.example/api/v3/subscriptions", user.getString("api_token"))).length())

        plans.binding.tryFreeLessonButton.performClick()
        val hub = AppTestSupport.follow(plans)
        assertTrue(hub.javaClass.name, hub is LanguageContentNavActivity)
        // The free lesson opens content for the es-419 dialect.
        assertEquals("es-419", hub.intent.getStringExtra("Extra:TargetDialectLocale"))
    }

    @Test
    fun subscriptionsFromTheLockedFamilyProfilesSyncAndStayUnpaid() {
        val hub = HubSupport.loggedInHub()
        val family = HubSupport.drawerOption(hub, app.getString(R.string.family_profiles))
        family.findViewById<View>(R.id.btnUpgrade).performClick()
        val plans = AppTestSupport.follow(family) as SelectSubscriptionActivity
        AppTestSupport.idleUntil { app.getString(R.string.error_retrieving_subscriptions) in AppTestSupport.visibleTexts(plans) }
        assertTrue(app.getString(R.string.your_subscription) in AppTestSupport.visibleTexts(plans))
        // The free-lesson button is hidden on this path, while the sign-up path shows it.
        assertEquals(View.GONE, plans.binding.tryFreeLessonButton.visibility)

        // Sync replaces the adapter, so a change of identity (!==) marks the end of the sync.
        val before = plans.binding.rvSubscriptionItems.adapter
        HubSupport.find(plans.binding.rvSubscriptionItems, app.getString(R.string.sync_subscriptions))!!.performClick()
        AppTestSupport.idleUntil { plans.binding.rvSubscriptionItems.adapter !== before }
        assertTrue(app.getString(R.string.error_retrieving_subscriptions) in AppTestSupport.visibleTexts(plans))
        // After the sync the user still has no subscription.
        assertNull(LoginManager.user!!.subscription)

        HubSupport.find(plans.binding.rvSubscriptionItems, app.getString(R.string.need_help_contact_support))!!.performClick()
        val support = AppTestSupport.follow(plans)
        assertTrue(support.javaClass.name, support is ContactSupportActivity)
    }

    @Test
    fun aLimitedSubscriptionSwitchesToALockedLanguageFromItsSheet() {
        val hub = HubSupport.loggedInHub { user ->
            // the learner chose English (for Spanish speakers) for the one-language plan
            val id = StandInServer.limitedSubscription(user.getString("email"))
            // java.net.http has no patch() shortcut, so the method is set by name; the body sets
            // source es-419 and target en-US.
            val pick = HttpRequest.newBuilder(URI("https://connect.app.example/api/v3/subscriptions/$id"))
                .header("X-ApiToken", user.getString("api_token")).header("Content-Type", "application/json")
                .method("PATCH", HttpRequest.BodyPublishers.ofString("""{"language_pair":{"source":"es-419","target":"en-US"}}""")).build()
            // Anything other than 200 fails the test during hub setup.
            assertEquals(200, HttpClient.newHttpClient().send(pick, HttpResponse.BodyHandlers.ofString()).statusCode())
        }
        LessonTestSupport.scrollToText(hub, "First Steps")
        LessonTestSupport.clickText(hub, "First Steps")
        LessonTestSupport.scrollToText(hub, "Farewells")
        LessonTestSupport.clickText(hub, "Farewells")
        // The unlock_access text appears on the chapter because it is locked for the current
        // language.
        LessonTestSupport.scrollToText(hub, app.getString(R.string.unlock_access)) // the chapter is locked
        LessonTestSupport.clickText(hub, app.getString(R.string.unlock_access))
        settle(hub)
        // single() requires exactly one open language switcher sheet.
        val sheet = hub.supportFragmentManager.fragments.filterIsInstance<LanguageSwitcherSheetFragment>().single()
        AppTestSupport.idleUntil { sheet.binding.btnPrimary.isShown }
        val texts = AppTestSupport.visibleTexts(hub)
        // The sheet names both languages and shows one remaining switch.
        assertTrue(texts.toString(), texts.containsAll(listOf("English", "Spanish (Latin America)", "1 switch left")))

        sheet.binding.btnPrimary.performClick()
        // The sheet closes once the switch is done.
        AppTestSupport.idleUntil { hub.supportFragmentManager.fragments.none { it is LanguageSwitcherSheetFragment } }
        assertEquals("es-419", LoginManager.user!!.subscription!!.languagePair!!.target)
        // After the switch, course 1.1 passes this check and 1.2 does not.
        assertTrue(LoginManager.isCourseAvailableOrFirst("1.1", 2))
        assertFalse(LoginManager.isCourseAvailableOrFirst("1.2", 2))
    }
}
