package com.pelmebex.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.login.NewUser
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StandInServer
import java.net.URL
import java.util.UUID
import java.util.concurrent.ExecutorService
import javax.net.ssl.HttpsURLConnection

/**
 * Runs the app as Android would under Robolectric: the launcher Activity from its intent, then
 * each Activity the app starts (its window given focus, as Android gives the top one), with the
 * main looper turned while the app's background work (network on Rx io threads) finishes. The
 * stand-in server answers the app's calls.
 */
object AppTestSupport {
    const val PASSWORD = "password1"

    /** Turns the main looper until [done] holds, letting background threads run between turns. */
    fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    private var providersInstalled = false

    /** The controllers of the Activities started so far, so a test can move them through their lifecycle. */
    val controllers = mutableListOf<ActivityController<Activity>>()

    /**
     * Android creates a started Activity well after the saves of the user that were queued before
     * it was started; the test waits for them, or a save could land after the new screen's own.
     */
    private fun launch(intent: Intent): Activity {
        LoginManager.user?.let {
            val saves = NewUser::class.java.getDeclaredField("singleThreadExecutor").apply { isAccessible = true }
            (saves.get(it) as ExecutorService).submit {}.get()
        }
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).also { controllers.add(it) }.setup().windowFocusChanged(true).get()
    }

    /** Launches the manifest's launcher Activity and follows the Activities it starts. */
    fun startApp(intent: Intent? = null): Activity {
        StandInServer.ensureStarted()
        val app = RuntimeEnvironment.getApplication()
        if (!providersInstalled) {
            // Android creates the manifest's content providers when the process starts; Robolectric
            // leaves that to the test. This one starts the process lifecycle and WorkManager.
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
            providersInstalled = true
        }
        val launch = intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return follow(launch(launch))
    }

    /** The last intent for another app (a browser link) that follow() met; the following ends there. */
    var outside: Intent? = null

    /**
     * Follows the Activities started from [from] (or from the application) until one has stayed on
     * top, with nothing more started, for a while; returns it.
     */
    fun follow(from: Activity, settleMs: Long = 1_500): Activity {
        var current = from
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < settleMs) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(current).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null && next.component == null) return current.also { outside = next }
            if (next != null) {
                current = launch(next)
                quietSince = System.currentTimeMillis()
            } else {
                Thread.sleep(20)
            }
        }
        return current
    }

    /** The texts a user sees on the Activity's screen, top to bottom. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Signs a new learner up on the server; returns the user JSON with its "api_token". */
    fun signUp(email: String = "learner-${UUID.randomUUID()}@example.com"): JSONObject {
        StandInServer.ensureStarted()
        val user = JSONObject().put("email", email).put("new_password", PASSWORD)
        val body = JSONObject(request("POST", "https://connect.app.example/api/v4/users/", null, JSONObject().put("user", user).toString()))
        return body.getJSONObject("user").put("api_token", body.getString("api_token"))
    }

    /** A new learner ([signUp]) with a language profile for Spanish (es-419) from English on the server. */
    fun signUpSpanishLearner(): JSONObject {
        val user = signUp()
        val profile = JSONObject().put("source_dialect", "en-US").put("target_dialect", "es-419")
        request("POST", "https://connect.app.example/api/v4/language_profiles", user.getString("api_token"), profile.toString())
        return user
    }

    /** Logs a learner in through the app's LoginManager, as an earlier session left it. */
    fun logIn(email: String) {
        var done = false
        (RuntimeEnvironment.getApplication() as MangoApp).loginManager.loginWithCredentials(email, PASSWORD, null).subscribe { _ -> done = true }
        idleUntil { done }
    }

    /**
     * A first start (the splash fills Room, logged out), then [user] logs in with the app's own log-in
     * call, then the app is started again: returns the screen it routes to.
     */
    fun startLoggedIn(user: JSONObject): Activity {
        startApp()
        logIn(user.getString("email"))
        return startApp()
    }

    /** An HTTPS request to the stand-in server; returns the body of a 2xx answer. */
    fun request(method: String, url: String, token: String?, json: String? = null): String {
        val connection = URL(url).openConnection() as HttpsURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("X-ApiToken", it) }
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        check(connection.responseCode < 300) { "$method $url: ${connection.responseCode}" }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
