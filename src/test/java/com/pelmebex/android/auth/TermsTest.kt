/*
 * A learner whose has_accepted_data_policy is set to false on the server logs in and is sent to
 * TermsAndConditionsActivity instead of the content. The tests then accept or go back, pass the
 * result to LoginActivity with returnResult, and check the app's user and the server's flag.
 * LoadedWebView is installed as the WebView shadow so the consent page loads.
 */
package com.pelmebex.android.auth

import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.auth.AccountsTestSupport.returnResult
import com.pelmebex.android.auth.AccountsTestSupport.settle
import com.pelmebex.android.auth.AccountsTestSupport.tap
import com.pelmebex.android.auth.AccountsTestSupport.type
import com.pelmebex.android.auth.login.LoginActivity
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.login.NewUser
import com.pelmebex.android.auth.signup.LauncherActivity
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import com.pelmebex.android.customersupport.TermsAndConditionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A learner who has not accepted the terms and data consent logs in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoadedWebView::class])
class TermsTest {
    /**
     * Set by logInWithoutConsent before each test; JUnit makes a new instance per test, so nothing
     * carries over.
     */
    private lateinit var token: String
    private lateinit var login: LoginActivity
    private lateinit var terms: TermsAndConditionsActivity

    @Before
    fun logInWithoutConsent() {
        // Clears the user in memory, as the app's statics are shared between tests.
        LoginManager.updateUser(null)
        val user = AppTestSupport.signUp()
        token = user.getString("api_token")
        // Clearing the flag through the API before logging in makes the login ask for consent.
        AccountsTestSupport.patchMe(token, "{\"has_accepted_data_policy\": false}")
        login = tap(AccountsTestSupport.start(), R.id.btnLogin) as LoginActivity
        type(login, R.id.appCompatEtUser, user.getString("email"))
        login.binding.btnNext.performClick()
        settle { login.binding.etPassword.isShown }
        type(login, R.id.appCompatEtPassword, AppTestSupport.PASSWORD)
        // The login now ends on the terms screen; the cast fails if it goes straight to content.
        terms = tap(login, R.id.btnNext) as TermsAndConditionsActivity
    }

    @Test
    fun acceptingStoresTheConsentOnTheServer() {
        SignupTest.acceptTerms(terms)
        val screen = returnResult(login, terms)
        assertTrue(screen.javaClass.name, screen is DialectListActivity)
        assertEquals(true, LoginManager.user?.hasAcceptedDataPolicy)
        // The server's flag is polled with settle rather than read once.
        settle { AccountsTestSupport.serverUser(token).getBoolean("has_accepted_data_policy") }
    }

    @Test
    fun decliningReturnsToTheStartLoggedOut() {
        // Going back counts as declining the terms.
        terms.onBackPressed()
        // Declining leads to LauncherActivity with no user in memory or on disk, and the server
        // flag stays false.
        assertTrue(returnResult(login, terms) is LauncherActivity)
        assertNull(LoginManager.user)
        assertNull(NewUser.loadFromDisk())
        assertEquals(false, AccountsTestSupport.serverUser(token).getBoolean("has_accepted_data_policy"))
    }
}
