package com.pelmebex.android.content

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.MangoApp
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** Runs [read] on a background thread, as Room requires, and returns its result. */
fun <T> offMain(read: () -> T): T = Executors.newSingleThreadExecutor().submit(read).get()

/**
 * A first start (the splash fills Room, logged out), then [user] logs in with the app's own log-in
 * call, then the app is started again: returns the screen it routes to.
 */
fun startLoggedIn(user: JSONObject): Activity {
    AppTestSupport.startApp()
    val app = RuntimeEnvironment.getApplication() as MangoApp
    var loggedIn = false
    app.loginManager.loginWithCredentials(user.getString("email"), AppTestSupport.PASSWORD, null).subscribe { _ -> loggedIn = true }
    AppTestSupport.idleUntil { loggedIn }
    return AppTestSupport.startApp()
}

/** The shown view under [root] whose text is [text]. */
fun viewWithText(root: View, text: String): TextView? {
    if (!root.isShown) return null
    if (root is TextView && root.text.toString() == text) return root
    if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
    return null
}

/** The row of [list] (a direct child) that shows [text]. */
fun rowWithText(list: ViewGroup, text: String): View? =
    (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { viewWithText(it, text) != null }
