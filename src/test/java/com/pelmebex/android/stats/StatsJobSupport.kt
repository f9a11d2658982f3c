package com.pelmebex.android.stats

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.pelmebex.android.AppTestSupport
import org.json.JSONArray
import org.json.JSONObject
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant

/** A learner of en-US to es-419 logged in through the app's LoginManager, and stats events as a device uploads them. */
object StatsJobSupport {
    const val EVENTS_URL = "https://events.learning-platform.example/v1/events"

    /** Signs a learner up with a language profile, starts the app logged out and logs in; returns the user JSON. */
    fun startLoggedIn(): JSONObject {
        val user = AppTestSupport.signUpSpanishLearner()
        AppTestSupport.startApp()
        AppTestSupport.logIn(user.getString("email"))
        return user
    }

    private fun lesson(unit: Int, chapter: Int, lesson: Int) =
        JSONObject().put("unitNum", unit).put("chapterNum", chapter).put("lessonNum", lesson)

    /** A slide event as the stats library uploads it; the first slide of a session has a time since the last of 0. */
    fun slideEvent(courseId: String, lesson: Int, slide: Int, time: Instant, secondsSinceLast: Int = 0) = JSONObject()
        .put("time", time.toString())
        .put("conversationsSlide", JSONObject().put("courseId", courseId).put("lesson", lesson(1, 1, lesson)).put("slideNum", slide)
            .put("timeDelta", "$secondsSinceLast.000000000s"))

    fun completionEvent(courseId: String, lesson: Int, time: Instant) = JSONObject()
        .put("time", time.toString())
        .put("lessonCompletion", JSONObject().put("courseId", courseId).put("lesson", lesson(1, 1, lesson)))

    /** Uploads events as another device of the user would. */
    fun upload(token: String, vararg events: JSONObject) {
        val body = JSONObject().put("clientType", "ANDROID").put("requestId", 0).put("events", JSONArray(events.toList()))
        AppTestSupport.request("POST", EVENTS_URL, token, body.toString())
    }

    /** Every view of the type under [root], in layout order. */
    inline fun <reified T : View> viewsOf(root: View): List<T> = viewsOf(root, T::class.java)

    fun <T : View> viewsOf(root: View, type: Class<T>): List<T> {
        val found = mutableListOf<T>()
        fun walk(view: View) {
            if (type.isInstance(view)) found.add(type.cast(view))
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** Leaves the app as a user does: every started Activity stops; the process lifecycle reports it 700 ms later. */
    fun toBackground() {
        for (controller in AppTestSupport.controllers) {
            val state = (controller.get() as LifecycleOwner).lifecycle.currentState
            if (state.isAtLeast(Lifecycle.State.RESUMED)) controller.pause()
            if (state.isAtLeast(Lifecycle.State.STARTED)) controller.stop()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
