/*
 * Checks that a learner with a Spanish profile who logs in and starts the app again lands on the
 * content hub, opened for es-419, the target dialect of that profile.
 */
package com.pelmebex.android

import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoggedInStartTest {
    @Test
    fun aLoggedInStartOpensTheContentHubOfTheLastLanguage() {
        val screen = AppTestSupport.startLoggedIn(AppTestSupport.signUpSpanishLearner())
        assertTrue(screen.javaClass.name, screen is LanguageContentNavActivity)
        assertEquals("es-419", screen.intent.getStringExtra("Extra:TargetDialectLocale"))
    }
}
