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
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import com.pelmebex.android.subscriptions.SelectSubscriptionActivity
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.time.Duration

/** A learner logged in through the app and on the content hub, and the hub's drawer. */
object HubSupport {
    /** Signs a learner up (granted by the server when [grant]), logs in through the app, returns the hub. */
    fun loggedInHub(grant: Boolean = false, before: (JSONObject) -> Unit = {}): LanguageContentNavActivity {
        val user = AppTestSupport.signUpSpanishLearner()
        if (grant) StandInServer.grant(user.getString("email"))
        before(user)
        return AppTestSupport.startLoggedIn(user) as LanguageContentNavActivity
    }

    /**
     * A new learner, logged in, picks Spanish in the language list as the sign-up screen opens it
     * (mode 1): the plans screen of the sign-up flow that the pick leads to.
     */
    fun plansAfterSignUp(user: JSONObject = AppTestSupport.signUp()): SelectSubscriptionActivity {
        val first = AppTestSupport.startLoggedIn(user)
        DialectListActivity.start(first, 1)
        val list = AppTestSupport.follow(first) as DialectListActivity
        AppTestSupport.idleUntil { find(list.binding.rvResults, "Spanish (Latin America)") != null }
        rowOf(list.binding.rvResults, "Spanish (Latin America)")!!.performClick()
        return AppTestSupport.follow(list) as SelectSubscriptionActivity
    }

    /** The row of [list] (a direct child) that shows [text]. */
    fun rowOf(list: ViewGroup, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { find(it, text) != null }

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
