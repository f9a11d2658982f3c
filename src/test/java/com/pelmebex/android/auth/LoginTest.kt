/*
 * Robolectric tests of logging in from the launcher: the two-step form (user, then password),
 * choosing among several accounts for one email, the reset offered for a locked account, and the
 * errors for unknown users and wrong passwords. Each test creates a user on the server with
 * AppTestSupport.signUp, opens LoginActivity through the launcher's login button, types into
 * fields and taps btnNext, and waits with settle for the view state each step leads to. The server
 * calls run behind the UI, so every check after a tap is a settle, not an immediate assertion.
 */
package com.pelmebex.android.auth

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.auth.AccountsTestSupport.bannerMessage
import com.pelmebex.android.auth.AccountsTestSupport.settle
import com.pelmebex.android.auth.AccountsTestSupport.tap
import com.pelmebex.android.auth.AccountsTestSupport.type
import com.pelmebex.android.auth.login.ForgotPasswordFragment
import com.pelmebex.android.auth.login.LoginActivity
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.login.NewUser
import com.pelmebex.android.auth.login.ResetPasswordActivity
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /** Each test starts as a new process does, with no user in memory (the tests share the app's statics). */
    @Before
    fun startLoggedOut() = LoginManager.updateUser(null)

    /**
     * Starts the app past its update screen and taps Login; the cast fails the test if any other
     * screen opens.
     */
    private fun loginScreen() = tap(AccountsTestSupport.start(), R.id.btnLogin) as LoginActivity

    /**
     * Types, then taps Next without waiting; callers settle on the outcome they expect.
     */
    private fun enter(login: LoginActivity, field: Int, text: String) {
        type(login, field, text)
        login.binding.btnNext.performClick()
    }

    /**
     * The password field shows only after the user step succeeds, so typing into it must wait for
     * this.
     */
    private fun toPasswordStep(login: LoginActivity, email: String) {
        enter(login, R.id.appCompatEtUser, email)
        settle { login.binding.etPassword.isShown }
    }

    @Test
    fun aLearnerLogsInFromTheLauncherAndLandsInTheContent() {
        val email = AppTestSupport.signUp().getString("email")
        val login = loginScreen()
        toPasswordStep(login, email)
        type(login, R.id.appCompatEtPassword, AppTestSupport.PASSWORD)

        // The last Next logs in and starts the content screen; tap waits for that start and
        // follows it.
        val screen = tap(login, R.id.btnNext)
        assertTrue(screen.javaClass.name, screen is DialectListActivity)
        // The user saved to disk must hold the email, a token and the user's courses.
        val stored = NewUser.loadFromDisk()!!
        assertEquals(email, stored.email)
        assertNotNull(stored.apiToken)
        assertNotNull(stored.userCourses)
    }

    @Test
    fun anUnknownOrEmptyLoginIsNotFoundAndAWrongPasswordIsRefused() {
        val email = AppTestSupport.signUp().getString("email")
        val login = loginScreen()
        val notFound = login.getString(R.string.user_email_mobile_pin_not_found)
        // An empty entry gets the same not-found banner as an unknown address.
        enter(login, R.id.appCompatEtUser, "")
        settle { bannerMessage(login.binding.banner) == notFound }
        enter(login, R.id.appCompatEtUser, "nobody@example.com")
        settle { bannerMessage(login.binding.banner) == notFound }
        // After both refusals the form is still on the user step.
        assertTrue(login.binding.etUser.isShown)

        toPasswordStep(login, email)
        enter(login, R.id.appCompatEtPassword, "wrong-password")
        // A wrong password shows as the field's error, not in the banner, and no user is logged
        // in.
        settle { login.binding.etPassword.error == login.getText(R.string.oops_incorrect_password) }
        assertEquals(null, LoginManager.user)
    }

    @Test
    fun aLoginWithSeveralAccountsPicksOneThenLogsIn() {
        val email = AppTestSupport.signUp().getString("email")
        // Two more accounts for this email, both with false as the last argument, unlike the
        // locked-account test, which passes true.
        StandInServer.account(email, "Riverside Library", false)
        StandInServer.account(email, "Hill College", false)
        val login = loginScreen()
        enter(login, R.id.appCompatEtUser, email)
        // Several accounts turn the user step into a spinner; the wait needs it shown and an
        // account already selected.
        settle { login.binding.spinnerAccounts.isShown && login.selectedAccount != null }
        // The spinner must hold exactly two entries.
        assertEquals(2, login.binding.spinnerAccounts.adapter.count)

        // Selecting index 1 must make selectedAccount the second account added, Hill College.
        login.binding.spinnerAccounts.setSelection(1)
        settle { login.selectedAccount?.name == "Hill College" }
        // Next with an account chosen moves on to the password step.
        login.binding.btnNext.performClick()
        settle { login.binding.etPassword.isShown }
        type(login, R.id.appCompatEtPassword, AppTestSupport.PASSWORD)
        assertTrue(tap(login, R.id.btnNext) is DialectListActivity)
    }

    @Test
    fun aLockedAccountOffersAPasswordReset() {
        val email = AppTestSupport.signUp().getString("email")
        // With true as the last argument the user step answers with an AlertDialog instead of the
        // password field.
        StandInServer.account(email, "Riverside Library", true)
        val login = loginScreen()
        enter(login, R.id.appCompatEtUser, email)
        settle { ShadowDialog.getLatestDialog() is AlertDialog }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's positive button is labelled reset_password.
        assertEquals(login.getString(R.string.reset_password), dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Tapping it opens ForgotPasswordFragment under the tag dialog, while the form stays on
        // the user step with the password group gone.
        settle { login.supportFragmentManager.findFragmentByTag("dialog") is ForgotPasswordFragment }
        assertTrue(login.binding.etUser.isShown)
        assertEquals(View.GONE, login.binding.grPassword.visibility)

        // the reset unlocks the account: the next log-in takes the new password
        login.supportFragmentManager.findFragmentByTag("dialog")!!.requireView().findViewById<View>(R.id.btnCallToAction).performClick()
        // Waits until the server has mailed this address; the first https URL in that mail is
        // opened as Android would open the link.
        settle { StandInServer.lastMail(email) != null }
        val reset = AccountsTestSupport.openLink(Regex("https://\\S+").find(StandInServer.lastMail(email)!!)!!.value) as ResetPasswordActivity
        type(reset, R.id.appCompatEtPassword, "new-password-1")
        type(reset, R.id.appCompatEtConfirmPassword, "new-password-1")
        reset.binding.submitButton.performClick()
        // next waits for the Activity the submit starts; the user is then cleared so the login
        // below starts logged out.
        AccountsTestSupport.next(reset)
        LoginManager.updateUser(null)
        // Unlike the first try, the user step now has to reach the password field rather than the
        // dialog.
        val again = loginScreen()
        enter(again, R.id.appCompatEtUser, email)
        settle { again.binding.etPassword.isShown }
        type(again, R.id.appCompatEtPassword, "new-password-1")
        assertTrue(tap(again, R.id.btnNext) is DialectListActivity)
    }
}
