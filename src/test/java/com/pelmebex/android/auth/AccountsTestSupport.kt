package com.pelmebex.android.auth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.dataupdates.UpdateActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The accounts tests' steps on the app's screens. */
object AccountsTestSupport {
    /** Like AppTestSupport.idleUntil, with the main looper's clock moving, so animations and delays run. */
    fun settle(timeoutMs: Long = 20_000, done: () -> Boolean) = AppTestSupport.idleUntil(timeoutMs) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()
    }

    /** Starts the app and follows it past the update screen (however long the update takes) to its first screen. */
    fun start(intent: Intent? = null): Activity =
        AppTestSupport.startApp(intent).let { if (it is UpdateActivity && !it.isFinishing) next(it) else it }

    /** Waits until the app starts an Activity and follows it there. */
    fun next(activity: Activity): Activity {
        settle { shadowOf(activity).peekNextStartedActivity() != null }
        return AppTestSupport.follow(activity)
    }

    /** Taps the view and follows the app to the Activity it starts. */
    fun tap(activity: Activity, id: Int): Activity {
        activity.findViewById<View>(id).performClick()
        return next(activity)
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /** The message a MangoBannerView shows. */
    fun bannerMessage(banner: View) = banner.findViewById<TextView>(R.id.tvMessage).text.toString()

    /** Opens a link as Android does: the one Activity of the app whose filter takes it. */
    fun openLink(url: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        val handlers = app.packageManager.queryIntentActivities(intent, 0)
        check(handlers.size == 1) { "$url opens ${handlers.map { it.activityInfo.name }}" }
        return start(intent.setClassName(app, handlers[0].activityInfo.name))
    }

    /** The finished [started] Activity's result reaches [caller], as when Android resumes it; follows from there. */
    fun returnResult(caller: Activity, started: Activity): Activity {
        assertTrue(started.isFinishing)
        shadowOf(caller).receiveResult(started.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        return AppTestSupport.follow(caller)
    }

    /** PATCH v4.1/users/me on the server, as another device would (HttpsURLConnection has no PATCH). */
    fun patchMe(token: String, userJson: String) {
        val request = Request.Builder().url("https://connect.app.example/api/v4.1/users/me").header("X-ApiToken", token)
            .patch("{\"user\": $userJson}".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.toString() } }
    }

    /** The user as the server has it. */
    fun serverUser(token: String) = JSONObject(AppTestSupport.request("GET", "https://connect.app.example/api/v4.1/users/me", token))
}
