/*
 * Tests signing up from the launcher. A new email passes through TermsAndConditionsActivity, whose
 * result goes back to SignupActivity, which then shows DialectListActivity with the user in memory
 * and on the server; a taken email or a short password is refused on the form itself.
 * LoadedWebView is installed as the WebView shadow so the consent page loads and can be accepted.
 * acceptTerms is shared with TermsTest.
 */
package com.pelmebex.android.auth

import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.auth.AccountsTestSupport.returnResult
import com.pelmebex.android.auth.AccountsTestSupport.settle
import com.pelmebex.android.auth.AccountsTestSupport.tap
import com.pelmebex.android.auth.AccountsTestSupport.type
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.signup.SignupActivity
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import com.pelmebex.android.customersupport.TermsAndConditionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LoadedWebView::class])
class SignupTest {
    /**
     * The launcher's create-profile button; the cast fails on any other screen.
     */
    private fun signupScreen() = tap(AccountsTestSupport.start(), R.id.btnCreateProfile) as SignupActivity

    @Test
    fun aNewLearnerAcceptsTheTermsIsCreatedOnTheServerAndPicksALanguage() {
        // A random address, so each run signs up an email the server does not have yet.
        val email = "new-${UUID.randomUUID()}@example.com"
        val signup = signupScreen()
        type(signup, R.id.appCompatEtEmail, email)
        type(signup, R.id.appCompatEtPassword, AppTestSupport.PASSWORD)
        // Signing up first shows the terms; acceptTerms finishes that Activity.
        val terms = tap(signup, R.id.btnSignUp) as TermsAndConditionsActivity
        acceptTerms(terms)

        // returnResult hands the terms screen's result to the sign-up screen and follows what that
        // starts.
        val screen = returnResult(signup, terms)
        assertTrue(screen.javaClass.name, screen is DialectListActivity)
        // The content screen is started with EXTRA_MODE 1.
        assertEquals(1, screen.intent.getIntExtra("EXTRA_MODE", 0))
        val user = LoginManager.user!!
        assertEquals(email, user.email)
        assertEquals(true, user.hasAcceptedDataPolicy)
        // Reads the user back from the server with the new token.
        assertEquals(email, AccountsTestSupport.serverUser(user.apiToken!!).getString("email"))
    }

    @Test
    fun aTakenEmailOrAShortPasswordIsRefused() {
        val taken = AppTestSupport.signUp().getString("email")
        val signup = signupScreen()
        type(signup, R.id.appCompatEtEmail, taken)
        type(signup, R.id.appCompatEtPassword, AppTestSupport.PASSWORD)
        // Taps through the binding and waits on field errors, since no Activity should start here.
        signup.binding.signUpButton.performClick()
        // The taken email is refused in the email layout's error.
        settle { signup.binding.emailLayout.error == signup.getString(R.string.email_is_already_in_use) }

        type(signup, R.id.appCompatEtEmail, "new-${UUID.randomUUID()}@example.com")
        type(signup, R.id.appCompatEtPassword, "short")
        signup.binding.signUpButton.performClick()
        // The short password is refused in the password layout's error, and neither attempt may
        // have started an Activity.
        settle { signup.binding.passwordLayout.error == signup.getString(R.string.password_must_be_eight_chars) }
        assertNull(shadowOf(signup).peekNextStartedActivity())
    }

    companion object {
        /** Once the consent page has loaded from the server, Accept is tapped. */
        fun acceptTerms(terms: TermsAndConditionsActivity) {
            // Waiting for a click listener avoids a tap on a button that would not yet do
            // anything.
            settle { terms.binding.acceptButton.hasOnClickListeners() }
            terms.binding.acceptButton.performClick()
            // Accepting must finish the terms Activity, so returnResult can pass on its result.
            assertTrue(terms.isFinishing)
        }
    }
}
