/*
 * Follows a forgotten password from the login screen through the mailed link to
 * ResetPasswordActivity. It checks the mismatch and short-password banners, that a banner survives
 * recreation, and that a valid reset ends logged in on SignupSuccessOrFailActivity. submit types
 * both fields and taps submit without waiting, so the test settles on each outcome.
 */
package com.pelmebex.android.auth

import android.view.View
import android.widget.TextView
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.auth.AccountsTestSupport.bannerMessage
import com.pelmebex.android.auth.AccountsTestSupport.next
import com.pelmebex.android.auth.AccountsTestSupport.openLink
import com.pelmebex.android.auth.AccountsTestSupport.settle
import com.pelmebex.android.auth.AccountsTestSupport.tap
import com.pelmebex.android.auth.AccountsTestSupport.type
import com.pelmebex.android.auth.login.LoginActivity
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.login.ResetPasswordActivity
import com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {
    private fun submit(reset: ResetPasswordActivity, password: String, confirmation: String) {
        type(reset, R.id.appCompatEtPassword, password)
        type(reset, R.id.appCompatEtConfirmPassword, confirmation)
        reset.binding.submitButton.performClick()
    }

    @Test
    fun aForgottenPasswordIsResetFromTheMailedLinkEndingLoggedIn() {
        val email = AppTestSupport.signUp().getString("email")
        val login = tap(AccountsTestSupport.start(), R.id.btnLogin) as LoginActivity
        type(login, R.id.appCompatEtUser, email)
        login.binding.btnNext.performClick()
        // The forgot-password button shows only once the user step has run, so the test waits for
        // it.
        settle { login.binding.btnForgotPassword.isShown }
        login.binding.btnForgotPassword.performClick()
        // The fragment is added under the tag dialog; its view exists only after it is created,
        // hence the wait before requireView.
        settle { login.supportFragmentManager.findFragmentByTag("dialog")?.view != null }
        val forgot = login.supportFragmentManager.findFragmentByTag("dialog")!!.requireView()
        forgot.findViewById<View>(R.id.btnCallToAction).performClick()
        // The message must be email_send_success with this email filled in.
        settle { forgot.findViewById<TextView>(R.id.tvMessage).text == login.getString(R.string.email_send_success, email) }

        // The first https URL in the last mail to this address; \S+ stops the URL at whitespace.
        val link = Regex("https://\\S+").find(StandInServer.lastMail(email)!!)!!.value
        var reset = openLink(link) as ResetPasswordActivity
        // Mismatch is checked first, then length with matching values, so each banner comes from
        // one rule alone.
        submit(reset, "new-password-1", "new-password-2")
        settle { bannerMessage(reset.binding.banner) == reset.getString(R.string.passwords_dont_match) }
        submit(reset, "short", "short")
        settle { bannerMessage(reset.binding.banner) == reset.getString(R.string.password_must_be_eight_chars) }
        // the phone turns: the new screen shows the same banner
        reset = AppTestSupport.controllers.single { it.get() === reset }.recreate().get() as ResetPasswordActivity
        assertEquals(reset.getString(R.string.password_must_be_eight_chars), bannerMessage(reset.binding.banner))
        submit(reset, "new-password-1", "new-password-1")
        // The valid reset starts the success screen and leaves the user logged in with this email.
        val done = next(reset) as SignupSuccessOrFailActivity
        assertTrue(AppTestSupport.visibleTexts(done).contains(done.getString(R.string.password_successfully_updated)))
        assertEquals(email, LoginManager.user?.email)

        // The success screen's button leads to the content.
        assertTrue(tap(done, R.id.actionButton) is DialectListActivity)
    }
}
