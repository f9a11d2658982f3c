/*
 * Drives a logged-in app start against the test server with its app-upgrade answer set, and checks
 * the dialog the update screen then shows for a forced upgrade and for a prompt. startWithUpgrade
 * starts the app, signs up and logs in before it turns the upgrade on, so the session already
 * exists when the second start meets the upgrade answer. The @After hook sets the upgrade back to
 * null after each test, so later tests start without it.
 */
package com.pelmebex.android.auth

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.auth.AccountsTestSupport.next
import com.pelmebex.android.auth.AccountsTestSupport.settle
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import com.pelmebex.android.customersupport.ContactSupportActivity
import com.pelmebex.android.dataupdates.UpdateActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

/** A logged-in start when the server answers with X-Upgrade-App. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    /**
     * Runs after every test, pass or fail, so an upgrade set by one test does not reach the next
     * one.
     */
    @After
    fun noUpgrade() = StandInServer.upgradeApp(null)

    private fun startWithUpgrade(action: String): Pair<UpdateActivity, AlertDialog> {
        AppTestSupport.startApp()
        AppTestSupport.logIn(AppTestSupport.signUp().getString("email"))
        StandInServer.upgradeApp(action)
        val screen = AppTestSupport.startApp()
        assertTrue(screen.javaClass.name, screen is UpdateActivity)
        // The dialog appears after the screen has started, so settle waits until Robolectric's
        // latest dialog is an AlertDialog before both are returned.
        settle { ShadowDialog.getLatestDialog() is AlertDialog }
        return Pair(screen as UpdateActivity, ShadowDialog.getLatestDialog() as AlertDialog)
    }

    @Test
    fun aForcedUpgradeBlocksWithItsDialog() {
        val (screen, dialog) = startWithUpgrade("force")
        assertEquals(screen.getString(R.string.version_not_supported), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // A forced upgrade cannot be cancelled and starts nothing by itself; only its negative
        // button leads on, to support, and that button also finishes the update screen.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(null, shadowOf(screen).peekNextStartedActivity())

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(next(screen) is ContactSupportActivity)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anUpgradePromptCanBeSkipped() {
        val (screen, dialog) = startWithUpgrade("prompt")
        assertEquals(screen.getString(R.string.new_version_available), dialog.findViewById<TextView>(R.id.alertTitle)!!.text)

        // In a prompt the negative button skips the upgrade and goes on to the language list.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(next(screen) is DialectListActivity)
    }
}
