/*
 * Checks account rules in LoginManager and SubscriptionUtil against the server: when a stored
 * token expires, where routing after logout sends a user, when the data-policy consent is put back
 * on the server, and which proration mode a plan change gets. Each test starts from a new learner
 * who is signed up and then logged in through the app.
 */
package com.pelmebex.android.auth

import android.content.Context
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.MangoApp
import com.pelmebex.android.auth.AccountsTestSupport.next
import com.pelmebex.android.auth.AccountsTestSupport.settle
import com.pelmebex.android.auth.login.LoginActivity
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.login.NewUser
import com.pelmebex.android.auth.signup.LauncherActivity
import com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity
import com.pelmebex.android.content.data.dialects.RankedDialectUtil
import com.pelmebex.android.subscriptions.SubscriptionUtil
import com.pelmebex.android.ui.widgets.notifications.UserNotificationUtil
import com.pelmebex.android.util.database.MangoDBMigrator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Rules of the accounts area that the jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class AccountRulesTest {
    private val app get() = RuntimeEnvironment.getApplication() as MangoApp
    private lateinit var token: String

    @Before
    fun logIn() {
        // Starts from no user, so nothing from an earlier test carries over into the app start.
        LoginManager.updateUser(null)
        AppTestSupport.startApp()
        val user = AppTestSupport.signUp()
        token = user.getString("api_token")
        AppTestSupport.logIn(user.getString("email"))
    }

    /** A LoginManager made as the app's graph makes it when the process starts. */
    private fun startLoginManager() {
        // The new LoginManager is dropped; the tests read its effect through LoginManager.user
        // afterwards.
        val util = MangoApp.mangoAppComponent.getSharedPreferencesUtil()
        val preferences = app.getSharedPreferences("com.pelmebex.android.common_preferences", Context.MODE_PRIVATE)
        LoginManager(util, MangoDBMigrator(app, preferences), RankedDialectUtil(util), UserNotificationUtil(app, util))
    }

    @Test
    fun aStoredTokenExpiresAfterTwentyOneDays() {
        // One day in milliseconds: a login 20 days old keeps the user, while 21 days and one
        // second drops it both in memory and on disk.
        val day = 24 * 3600 * 1000L
        // Written to disk so that the backdated time is what the LoginManager made next finds.
        LoginManager.user!!.apply { loginTimeStamp = System.currentTimeMillis() - 20 * day }.writeToDisk()
        startLoginManager()
        assertNotNull(LoginManager.user)

        LoginManager.user!!.apply { loginTimeStamp = System.currentTimeMillis() - 21 * day - 1000 }.writeToDisk()
        startLoginManager()
        assertNull(LoginManager.user)
        assertNull(NewUser.loadFromDisk())
    }

    @Test
    fun routingSendsALimitedPlanWithoutLanguageToItsPickAndAUserWithoutCoursesToLogin() {
        val screen = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // A nonzero plan id to force a selection for is expected to route to the sign-up result
        // screen in its mode 2.
        LoginManager.user!!.subscriptionIdToForceSelectionFor = 7
        app.loginManager.routeAfterLogout(screen)
        val pick = next(screen)
        assertTrue(pick is SignupSuccessOrFailActivity)
        assertEquals(2, pick.intent.getIntExtra("EXTRA_TYPE", -1))

        // With no courses, the same call is expected to end on the login screen flagged loggedOut
        // and to leave no user.
        LoginManager.user!!.userCourses = null
        app.loginManager.routeAfterLogout(pick)
        val login = next(pick)
        assertTrue(login is LoginActivity)
        assertTrue(login.intent.getBooleanExtra("loggedOut", false))
        assertNull(LoginManager.user)
    }

    @Test
    fun theConsentOnDiskIsPutBackOnTheServerOnlyWhenItWasGiven() {
        // The server is told the consent is false while the local user still holds true, so the
        // refresh is expected to keep true and write it back, which settle waits for.
        AccountsTestSupport.patchMe(token, "{\"has_accepted_data_policy\": false}")
        refreshFromServer()
        assertEquals(true, LoginManager.user!!.hasAcceptedDataPolicy)
        settle { AccountsTestSupport.serverUser(token).getBoolean("has_accepted_data_policy") }

        AccountsTestSupport.patchMe(token, "{\"has_accepted_data_policy\": false}")
        // Now false locally too, so the refresh keeps false on both sides.
        LoginManager.user!!.hasAcceptedDataPolicy = false
        refreshFromServer()
        assertEquals(false, LoginManager.user!!.hasAcceptedDataPolicy)
        assertEquals(false, AccountsTestSupport.serverUser(token).getBoolean("has_accepted_data_policy"))
    }

    /**
     * Waits for the refresh while turning the main looper, as its work finishes on other threads.
     */
    private fun refreshFromServer() {
        var done = false
        app.loginManager.updateUserFromServer().subscribe { _ -> done = true }
        AppTestSupport.idleUntil { done }
    }

    @Test
    fun aDearerPlanReplacesTheOldAtOnceAndACheaperOneAtRenewal() {
        fun sku(id: String, micros: Long) = SkuDetails(
            "{\"productId\":\"$id\",\"type\":\"subs\",\"price\":\"x\",\"price_amount_micros\":$micros,\"price_currency_code\":\"USD\"}"
        )
        // Prices are in micros: 19.99 and 199.99 USD.
        val monthly = sku("personal.monthly.199", 19_990_000)
        val annual = sku("personal.annual.199", 199_990_000)
        // With the dearer annual plan first, the change is immediate with time proration; with the
        // two swapped, it is deferred.
        assertEquals(BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION, SubscriptionUtil.getProrationTerm(annual, monthly))
        assertEquals(BillingFlowParams.ProrationMode.DEFERRED, SubscriptionUtil.getProrationTerm(monthly, annual))
    }
}
