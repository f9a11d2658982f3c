package com.pelmebex.android.content.learning

import android.app.Activity
import android.os.Looper
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.conversations.SlidesActivity
import com.pelmebex.android.content.learning.tutorials.TutorialActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM
import com.pelmebex.android.content.navigation.dialects.courses.units.LessonAdapter
import com.pelmebex.android.network.ContentDownloadManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import org.json.JSONObject
import stubs.server.StandInServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.content.ComponentName
import android.content.Intent

/** Opens lessons from the app's start: a logged-in learner goes through the Learn tab to a chapter's lessons. */
object LessonTestSupport {

    /** The learner [startLoggedIn] signed up, with its "api_token". */
    lateinit var learner: JSONObject

    /**
     * Signs a learner up (en-US to es-419), paid when [paid], logs in through the app and starts it;
     * returns the content hub.
     */
    fun startLoggedIn(paid: Boolean = false): Activity {
        val user = AppTestSupport.signUpSpanishLearner()
        learner = user
        if (paid) StandInServer.grant(user.getString("email"))
        return AppTestSupport.startLoggedIn(user)
    }

    /**
     * Android creates a bound service when a client binds with BIND_AUTO_CREATE; Robolectric needs
     * the service made and its binder named for that: the app's LessonService, created as Android
     * creates it.
     */
    fun serveLessonService(): LessonService {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, LessonService::class.java)
        val service = Robolectric.buildService(LessonService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LessonService::class.java), service.onBind(intent))
        return service
    }

    /**
     * Leaves the lesson with its exit button. Android then ends the lesson service, which the
     * screen's view model unbinds as the last client; the next lesson binds a new one, returned.
     */
    fun leaveLesson(screen: SlidesActivity, service: LessonService): LessonService {
        screen.findViewById<View>(R.id.btnExit).performClick()
        service.onDestroy()
        return serveLessonService()
    }

    /** Turns the looper until [text] shows on [activity]. */
    fun waitForText(activity: Activity, text: String) {
        try {
            AppTestSupport.idleUntil { find(activity.window.decorView) { it.isShown && it is TextView && it.text.toString() == text }.isNotEmpty() }
        } catch (e: IllegalStateException) {
            throw IllegalStateException("no '$text' on ${activity.javaClass.simpleName}: ${AppTestSupport.visibleTexts(activity)}", e)
        }
    }

    /** Waits until [shown] holds on [activity], scrolling its lists down when it lies below their first rows. */
    fun scrollUntil(activity: Activity, shown: () -> Boolean) {
        AppTestSupport.idleUntil {
            shown() || find(activity.window.decorView) { it.isShown && it is RecyclerView }.any { list ->
                list as RecyclerView
                list.scrollToPosition(0)
                generateSequence {
                    if (list.canScrollHorizontally(1)) true.also { list.scrollBy(list.width / 2, 0) }
                    else list.canScrollVertically(1).also { list.scrollBy(0, list.height / 2) }
                }.takeWhile { it }.any { shown() }
            }
        }
    }

    fun scrollToText(activity: Activity, text: String) =
        scrollUntil(activity) { find(activity.window.decorView) { it.isShown && it is TextView && it.text.toString() == text }.isNotEmpty() }

    /** Views under [root] that [match]. */
    fun find(root: View, match: (View) -> Boolean): List<View> {
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (match(view)) found.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    /** Clicks the shown view that carries [text], or the nearest clickable view around it. */
    fun clickText(activity: Activity, text: String) {
        var view: View = find(activity.window.decorView) { it.isShown && it is TextView && it.text.toString() == text }.first()
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    /** As [AppTestSupport.follow], but returns every Activity started, in order. */
    fun followAll(from: Activity, settleMs: Long = 1_500): List<Activity> {
        val started = mutableListOf<Activity>()
        var current = from
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - quietSince < settleMs) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(current).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null) {
                current = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                started.add(current)
                quietSince = System.currentTimeMillis()
            } else {
                Thread.sleep(20)
            }
        }
        return started
    }

    /**
     * From the content hub: the unit, its chapter, then lesson [index] of the chapter, downloading
     * it first; returns the Activities that opened (the lesson's screen, and a tutorial on first use).
     */
    fun openLesson(hub: Activity, index: Int): List<Activity> {
        val chapter = ViewModelProvider(hub as ComponentActivity).get(LanguageContentNavVM::class.java).currentChapter
        // the chapter's lessons in one list, its recap (the last exercise) in a list of its own
        fun row(): View? = find(hub.window.decorView) { it is RecyclerView && it.adapter is LessonAdapter }.let { lists ->
            val recap = index == chapter.value!!.second.learningExercises().size - 1
            (lists.getOrNull(if (recap) 1 else 0) as RecyclerView?)?.findViewHolderForAdapterPosition(if (recap) 0 else index)?.itemView
        }
        if (chapter.value == null) {
            scrollToText(hub, "First Steps")
            clickText(hub, "First Steps")
            scrollToText(hub, "Greetings")
            clickText(hub, "Greetings")
        }
        scrollUntil(hub) { row()?.isShown == true }
        val lesson = chapter.value!!.second.learningExercises()[index]
        if (!lesson.isDownloaded(hub)) {
            // the first tap downloads the chapter, the next one opens the lesson
            row()!!.performClick()
            AppTestSupport.idleUntil { !ContentDownloadManager.isDownloading(lesson.id()) && lesson.isDownloaded(hub) }
            scrollUntil(hub) { row()?.isShown == true }
        }
        row()!!.performClick()
        return followAll(hub)
    }

    /** The current page of the lesson's slides. */
    fun currentSlide(screen: SlidesActivity) = screen.supportFragmentManager.fragments.single { it.userVisibleHint }

    /** Lets the lesson's audio and timers run for [seconds]. */
    fun play(seconds: Long) {
        AppTestSupport.idleUntil { true }
        if (seconds > 0) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds))
    }

    /** Opens lesson [index] and closes the first-use tutorial if it shows; returns the lesson's screen. */
    fun openLessonPastTutorial(hub: Activity, index: Int): SlidesActivity {
        val started = openLesson(hub, index)
        started.filterIsInstance<TutorialActivity>().forEach { it.binding.skipContinueButton.performClick() }
        return started.filterIsInstance<SlidesActivity>().singleOrNull() ?: error("opened: $started")
    }
}
