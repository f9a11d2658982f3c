/*
 * Opens links carrying a token query as Android would route them. A token the server accepts logs
 * the user in and shows the content; a refused one sends the user to the web login with the same
 * token.
 */
package com.pelmebex.android.auth

import android.content.Intent
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.auth.AccountsTestSupport.openLink
import com.pelmebex.android.auth.AccountsTestSupport.settle
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer

/** The app started from a `?token=` link, as the web login hands it over. */
@RunWith(RobolectricTestRunner::class)
class TokenLinkTest {
    @Before
    fun startLoggedOut() = LoginManager.updateUser(null)

    @Test
    fun aTokenLinkCreatesTheSessionAndLandsInTheContent() {
        val email = AppTestSupport.signUp().getString("email")
        // gymToken on StandInServer gives a token for this email, put in the token query.
        val screen = openLink("https://learn.app.example/?token=" + StandInServer.gymToken(email))
        assertTrue(screen.javaClass.name, screen is DialectListActivity)
        assertEquals(email, LoginManager.user?.email)
    }

    @Test
    fun aRefusedTokenOpensTheWebLoginWithIt() {
        // Cleared so a value left from an earlier test cannot pass as this test's browser intent.
        AppTestSupport.outside = null
        val screen = openLink("https://learn.app.example/?token=used-or-wrong")
        var browser: Intent? = null
        // The browser intent can arrive through AppTestSupport.outside or as an Activity the
        // application starts; the wait accepts either.
        settle {
            browser = AppTestSupport.outside ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            browser != null
        }
        assertEquals(Intent.ACTION_VIEW, browser!!.action)
        // The refused token is passed on unchanged as the gymToken query of the login URL.
        assertEquals("https://learn.app.example/login?gymToken=used-or-wrong", browser!!.dataString)
        // The screen the link opened finishes, and no user is logged in.
        assertTrue(screen.isFinishing)
        assertNull(LoginManager.user)
    }
}
