package com.pelmebex.android.auth

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.auth.AccountsTestSupport.next
import com.pelmebex.android.auth.AccountsTestSupport.settle
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.login.NewUser
import com.pelmebex.android.auth.signup.LauncherActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import org.json.JSONObject
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LogoutTest {
    @Test
    fun loggingOutFromTheDrawerForgetsTheUserAndTheNextStartIsLoggedOut() {
        val user = AppTestSupport.signUp()
        val profile = JSONObject().put("source_dialect", "en-US").put("target_dialect", "es-419")
        AppTestSupport.request("POST", "https://connect.app.example/api/v4/language_profiles", user.getString("api_token"), profile.toString())
        AppTestSupport.startApp()
        AccountsTestSupport.logIn(user.getString("email"))
        val content = AppTestSupport.startApp() as LanguageContentNavActivity
        val drawer = content.findViewById<View>(R.id.navigationView).parent as DrawerLayout
        val options = content.findViewById<RecyclerView>(R.id.lvOptions)

        content.findViewById<View>(R.id.btnProfile).performClick()
        settleDrawn(content) { drawer.isDrawerOpen(GravityCompat.END) && row(options, content.getString(R.string.logout)) != null }
        row(options, content.getString(R.string.logout))!!.performClick()
        settle { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settleDrawn(content) { shadowOf(content).peekNextStartedActivity() != null }

        assertTrue(next(content) is LauncherActivity)
        assertNull(LoginManager.user)
        assertNull(NewUser.loadFromDisk())
        assertTrue(AppTestSupport.startApp() is LauncherActivity)
    }

    /** Settles with the screen drawn on each turn, as the display draws it: the drawer slides on its frames. */
    private fun settleDrawn(activity: LanguageContentNavActivity, done: () -> Boolean) {
        val decor = activity.window.decorView
        val frame = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        settle { decor.draw(Canvas(frame)); done() }
    }

    /** The drawer's option row that shows [text]. */
    private fun row(options: RecyclerView, text: String): View? = (0 until options.childCount).map { options.getChildAt(it) }
        .firstOrNull { texts(it).contains(text) }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }
}
