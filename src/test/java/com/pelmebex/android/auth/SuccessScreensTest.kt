/*
 * Builds SignupSuccessOrFailActivity directly for each type code, with a user logged in, and
 * checks where its action button leads. Type 2 and type 3 get their own checks, and the other
 * listed types must all open DialectListActivity.
 */
package com.pelmebex.android.auth

import android.content.Intent
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.auth.AccountsTestSupport.tap
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import com.pelmebex.android.dataupdates.UpdateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The result screen the account flows end on: where each type's button leads. */
@RunWith(RobolectricTestRunner::class)
class SuccessScreensTest {
    /**
     * Builds the screen from its own createIntent and runs it through setup to the resumed state.
     */
    private fun screen(type: Int) = Robolectric.buildActivity(
        SignupSuccessOrFailActivity::class.java,
        SignupSuccessOrFailActivity.createIntent(RuntimeEnvironment.getApplication(), type)
    ).setup().get()

    @Test
    fun eachTypeLeadsWhereItsCodeSays() {
        // Clears any user, starts the app and logs in a new one, so every screen below runs logged
        // in.
        LoginManager.updateUser(null)
        AppTestSupport.startApp()
        AppTestSupport.logIn(AppTestSupport.signUp().getString("email"))

        // Type 2 opens DialectListActivity with EXTRA_MODE 2 and finishes itself.
        val pick = screen(2)
        val dialects = tap(pick, R.id.actionButton)
        assertTrue(dialects is DialectListActivity)
        assertEquals(2, dialects.intent.getIntExtra("EXTRA_MODE", 0))
        assertTrue(pick.isFinishing)

        val reload = screen(3)
        // Type 3's target is not followed: the test only reads the intent it started, which
        // restarts UpdateActivity in a cleared new task.
        reload.findViewById<android.view.View>(R.id.actionButton).performClick()
        val restart = shadowOf(reload).nextStartedActivity
        assertEquals(UpdateActivity::class.java.name, restart.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)

        // Each remaining type gets a fresh screen, and its button must open DialectListActivity.
        for (type in listOf(0, 1, 4, 5, 6)) {
            assertTrue("type $type", tap(screen(type), R.id.actionButton) is DialectListActivity)
        }
    }
}
