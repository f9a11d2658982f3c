package com.pelmebex.android

import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoggedInStartTest {
    @Test
    fun aLoggedInStartOpensTheContentHubOfTheLastLanguage() {
        val user = AppTestSupport.signUp()
        val profile = JSONObject().put("source_dialect", "en-US").put("target_dialect", "es-419")
        AppTestSupport.request("POST", "https://connect.app.example/api/v4/language_profiles", user.getString("api_token"), profile.toString())
        AppTestSupport.startApp()

        val app = RuntimeEnvironment.getApplication() as MangoApp
        var loggedIn = false
        app.loginManager.loginWithCredentials(user.getString("email"), AppTestSupport.PASSWORD, null).subscribe { _ -> loggedIn = true }
        AppTestSupport.idleUntil { loggedIn }

        val screen = AppTestSupport.startApp()
        assertTrue(screen.javaClass.name, screen is LanguageContentNavActivity)
        assertEquals("es-419", screen.intent.getStringExtra("Extra:TargetDialectLocale"))
    }
}
