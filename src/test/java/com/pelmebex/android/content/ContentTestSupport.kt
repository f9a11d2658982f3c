package com.pelmebex.android.content

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelmebex.android.AppTestSupport
import java.util.concurrent.Executors

/** Runs [read] on a background thread, as Room requires, and returns its result. */
fun <T> offMain(read: () -> T): T = Executors.newSingleThreadExecutor().submit(read).get()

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

/** A new learner of Spanish from English, logged in through the app: the content hub the app opens. */
fun spanishHub(): LanguageContentNavActivity {
    return AppTestSupport.startLoggedIn(AppTestSupport.signUpSpanishLearner()) as LanguageContentNavActivity
}

/** Lets the clock run on and draws the screen between turns, as Android does, so animations end. */
fun settle(activity: Activity, millis: Long = 1_500) {
    val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
    repeat((millis / 50).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        activity.window.decorView.draw(canvas)
    }
}
