package com.pelmebex.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.time.Duration

/** A learner logged in through the app and on the content hub, and the hub's drawer. */
object HubSupport {
    /** Signs a learner up (granted by the server when [grant]), logs in through the app, returns the hub. */
    fun loggedInHub(grant: Boolean = false, before: (JSONObject) -> Unit = {}): LanguageContentNavActivity {
        val user = AppTestSupport.signUp()
        val profile = JSONObject().put("source_dialect", "en-US").put("target_dialect", "es-419")
        AppTestSupport.request("POST", "https://connect.app.example/api/v4/language_profiles", user.getString("api_token"), profile.toString())
        if (grant) StandInServer.grant(user.getString("email"))
        before(user)
        AppTestSupport.startApp()
        val app = org.robolectric.RuntimeEnvironment.getApplication() as MangoApp
        var loggedIn = false
        app.loginManager.loginWithCredentials(user.getString("email"), AppTestSupport.PASSWORD, null).subscribe { _ -> loggedIn = true }
        AppTestSupport.idleUntil { loggedIn }
        return AppTestSupport.startApp() as LanguageContentNavActivity
    }

    /** Opens the drawer with the profile button and taps the option labelled [label]; follows what it starts. */
    fun drawerOption(hub: LanguageContentNavActivity, label: String): Activity {
        hub.binding.btnProfile.performClick()
        settle(hub)
        check(hub.binding.drawerLayout.isDrawerOpen(GravityCompat.END)) { "drawer not open" }
        hub.binding.navigationView.onWindowFocusChanged(true)
        settle(hub)
        val options = hub.binding.navigationView.findViewById<RecyclerView>(R.id.lvOptions)
        for (position in 0 until options.adapter!!.itemCount) {
            if (find(options, label) != null) break
            options.scrollToPosition(position)
            settle(hub)
        }
        (find(options, label)!!.parent as View).performClick()
        settle(hub)
        return AppTestSupport.follow(hub, 3_000)
    }

    /**
     * Lets the main looper's clock run on and draws the screen between steps, as Android does, so
     * that animations driven from drawing (the drawer's slide) finish.
     */
    fun settle(activity: Activity) {
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity.window.decorView.draw(canvas)
        }
    }

    /** The shown TextView with exactly [text] under [root], or null. */
    fun find(root: View, text: String): TextView? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
