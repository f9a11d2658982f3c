/*
 * Logs out through the hub's drawer and checks that the user is gone from memory and disk, that
 * the hub moves to LauncherActivity, and that a fresh start of the app lands there too. The
 * qualifiers fix the screen size and density the test runs at.
 */
package com.pelmebex.android.auth

import androidx.appcompat.app.AlertDialog
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.HubSupport
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.login.NewUser
import com.pelmebex.android.auth.signup.LauncherActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LogoutTest {
    @Test
    fun loggingOutFromTheDrawerForgetsTheUserAndTheNextStartIsLoggedOut() {
        val hub = HubSupport.loggedInHub()
        // The logout entry asks for confirmation; the positive button of the latest dialog
        // confirms it.
        HubSupport.drawerOption(hub, hub.getString(R.string.logout))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the hub finish the logout before its next Activity is followed.
        HubSupport.settle(hub)

        assertTrue(AppTestSupport.follow(hub) is LauncherActivity)
        assertNull(LoginManager.user)
        assertNull(NewUser.loadFromDisk())
        // A new start also opens the launcher, showing the logout outlasts the running screens.
        assertTrue(AccountsTestSupport.start() is LauncherActivity)
    }
}
