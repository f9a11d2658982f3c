package com.pelmebex.android.content.learning

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewConfiguration
import android.widget.TextView
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.assessment.AssessmentActivity
import com.pelmebex.android.content.learning.assessment.ConversationIntroFragment
import com.pelmebex.android.content.learning.assessment.ConversationQuestionFragment
import com.pelmebex.android.content.learning.assessment.SentenceBuilderFragment
import com.pelmebex.android.content.learning.common.EndFragment
import com.pelmebex.android.content.learning.common.StartFragment
import com.pelmebex.android.stats.model.WordBank
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.content.learning.tutorials.TutorialActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import com.pelmebex.android.content.navigation.dialects.courses.LearnTabFragment
import com.pelmebex.android.databinding.FragmentLtUnitBinding
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.server.StandInServer
import java.time.Duration

/** Drives the app from its start to the learning screens of the sample course (en-US to es-419). */
object LearningTestSupport {

    /** A new learner with the Spanish profile, made paid by the test's own grant ([before] adds to it on the server), logged in; the app's first screen. */
    fun startPaidLearner(before: (JSONObject) -> Unit = {}): LanguageContentNavActivity {
        // Robolectric's media player plays any file for 600 ms.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(600, 0) }
        val user = AppTestSupport.signUpSpanishLearner()
        StandInServer.grant(user.getString("email"))
        before(user)
        return AppTestSupport.startLoggedIn(user) as LanguageContentNavActivity
    }

    /** Lets time pass on the main looper (audio plays, delayed posts run) until [done] holds. */
    fun playUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    /** Lets a second pass, as a learner's pace would: page changes and animations finish. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** A finger's tap on [view] (down, up), then the double-tap wait, so a gesture detector confirms a single tap. */
    fun touchTap(view: View) {
        val now = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100L))
    }

    /** A finger's tap on the middle of the first place [text] shows [word] (the view laid out first). */
    fun tapText(text: TextView, word: String) {
        text.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        text.layout(0, 0, text.measuredWidth, text.measuredHeight)
        val start = text.text.indexOf(word)
        val line = text.layout.getLineForOffset(start)
        val x = text.totalPaddingLeft + (text.layout.getPrimaryHorizontal(start) + text.layout.getPrimaryHorizontal(start + word.length)) / 2
        val y = text.totalPaddingTop + (text.layout.getLineTop(line) + text.layout.getLineBottom(line)) / 2f
        val now = android.os.SystemClock.uptimeMillis()
        text.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        text.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The list the Learn tab shows now (units, chapters or lessons). */
    fun learnList(activity: FragmentActivity): RecyclerView {
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<LearnTabFragment>().single()
        val top = tab.childFragmentManager.fragments.last()
        return DataBindingUtil.getBinding<FragmentLtUnitBinding>(top.requireView())!!.unitRecycler
    }

    /** The row at [position] of [list] once laid out. */
    fun row(list: RecyclerView, position: Int): View? {
        list.scrollToPosition(position)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** Asserts that [row]'s view [id] shows and lies wholly within the row's height. */
    fun assertShowsWhole(row: View, id: Int) {
        val view = row.findViewById<View>(id)
        val rect = Rect(0, 0, view.width, view.height)
        (row as ViewGroup).offsetDescendantRectToMyCoords(view, rect)
        assertTrue("$rect in a row ${row.height} high", view.visibility == View.VISIBLE && rect.height() > 0 && rect.bottom <= row.height)
    }

    /** Taps the first (or [nth]) row of the Learn tab's list with the given view type, once the list shows it. */
    fun tapRow(activity: FragmentActivity, viewType: Int, nth: Int = 0) {
        var found: View? = null
        AppTestSupport.idleUntil {
            val list = learnList(activity)
            val adapter = list.adapter ?: return@idleUntil false
            val position = (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == viewType }.getOrNull(nth) ?: return@idleUntil false
            found = row(list, position)
            found != null
        }
        found!!.performClick()
    }

    /** The Activity of class [T] that [from] starts, created as Android would (its controller kept in AppTestSupport.controllers); a first-use tutorial it opens is skipped. */
    fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        var intent: android.content.Intent? = null
        AppTestSupport.idleUntil {
            intent = shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            intent != null
        }
        check(intent!!.component!!.className == type.name) { "expected ${type.simpleName}, got ${intent!!.component}" }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(type, intent).also { AppTestSupport.controllers.add(it as ActivityController<Activity>) }.setup().get()
    }

    /** Skips the tutorial [activity] opened on first use, as the learner would. */
    fun skipTutorial(activity: Activity) {
        val tutorial = opened(activity, TutorialActivity::class.java)
        tutorial.binding.skipContinueButton.performClick()
        check(tutorial.isFinishing)
    }

    /**
     * Takes the assessment on screen from its start page to its end page as a learner would: waits
     * out each conversation, picks an answer for each question (the right one unless [answerRight]
     * says no for its text) and taps the sentence builder's words into the answer row (the right
     * ones in order, or a wrong bank word alone). Returns the question texts in the order met.
     */
    fun takeAssessment(quiz: AssessmentActivity, answerRight: (String) -> Boolean = { true }): List<String> {
        fun page() = quiz.supportFragmentManager.findFragmentByTag("f${quiz.binding.vp.currentItem}")
        val met = mutableListOf<String>()
        AppTestSupport.idleUntil { page() is StartFragment }
        quiz.binding.btnPrimary.performClick()
        settle()
        while (page() !is EndFragment) {
            AppTestSupport.idleUntil { page() != null }
            when (val page = page()!!) {
                // the conversation plays, twice, before the learner may go on
                is ConversationIntroFragment -> playUntil { quiz.binding.btnPrimary.isEnabled && quiz.binding.btnPrimary.text == "Continue" }
                is ConversationQuestionFragment -> {
                    val question = page.questionViewModel.getQuestion()
                    met.add(question.question)
                    val right = if (question.type == "Y/N") (if (question.answer == "N") "No" else "Yes") else question.answers!!.first { it.correct }.text
                    val answers = page.binding.rvAnswers
                    val position = (0 until answers.adapter!!.itemCount).first { i ->
                        (row(answers, i)!!.findViewById<TextView>(R.id.tvAnswer).text == right) == answerRight(question.question)
                    }
                    row(answers, position)!!.performClick()
                }
                is SentenceBuilderFragment -> {
                    val builder = page.sentenceBuilderFragmentVM.getSentenceBuilder()
                    met.add(builder.question)
                    val words = page.binding.rootLayout.let { root -> (0 until root.childCount).map { root.getChildAt(it) } }
                        .filter { it.tag is WordBank }.map { it as TextView }
                    val wanted = builder.answerText.body.filter { it.id != null }.mapNotNull { it.lc }
                    val taps = if (answerRight(builder.question)) wanted.map { lc -> words.first { (it.tag as WordBank).lc == lc } } else listOf(words.first { (it.tag as WordBank).lc !in wanted })
                    taps.forEach { touchTap(it) }
                    check(!page.requireView().findViewById<View>(R.id.tvTapDrag).isShown) { "the empty answer's hint stays" }
                }
            }
            AppTestSupport.idleUntil { quiz.binding.btnPrimary.isEnabled }
            quiz.binding.btnPrimary.performClick()
            settle()
        }
        return met
    }

    /** From the Learn tab: taps the assessment row (once to download it, once to open it) and returns the opened screen, tutorial skipped. */
    fun openAssessment(hub: LanguageContentNavActivity, row: Int): AssessmentActivity {
        tapRow(hub, row)
        AppTestSupport.idleUntil { java.io.File(hub.filesDir, "content/courses/1/assessment/assessment.json").exists() }
        tapRow(hub, row)
        val quiz = opened(hub, AssessmentActivity::class.java)
        AppTestSupport.idleUntil { quiz.binding.vp.adapter != null }
        skipTutorial(quiz)
        return quiz
    }

    /** The learner's assessment results as the server's log shows them, once it holds [count]. */
    fun serverResults(count: Int = 1): org.json.JSONArray {
        var results = org.json.JSONArray()
        AppTestSupport.idleUntil {
            results = org.json.JSONArray(AppTestSupport.request("GET", "https://connect.app.example/api/v1/assessments", com.pelmebex.android.auth.login.LoginManager.user!!.apiToken))
            results.length() == count
        }
        return results
    }

    /**
     * Android creates a bound service when an Activity binds it; Robolectric leaves that to the
     * test. The app's LessonService is created and handed to every bindService for it.
     */
    fun serveLessonService(): com.pelmebex.android.content.learning.LessonService {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(com.pelmebex.android.content.learning.LessonService::class.java).create().get()
        val intent = android.content.Intent(app, com.pelmebex.android.content.learning.LessonService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
        return service
    }

    /** In the Learn tab's lesson list: taps the row of the chapter's exercise at [index] (once to download the chapter, once to open it). */
    fun openExercise(hub: LanguageContentNavActivity, index: Int, downloaded: String) {
        var lessons: RecyclerView? = null
        AppTestSupport.idleUntil {
            val list = learnList(hub)
            val adapter = list.adapter ?: return@idleUntil false
            val position = (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) == 2 } ?: return@idleUntil false
            lessons = row(list, position)?.findViewById(R.id.lessonsList)
            lessons?.adapter != null
        }
        row(lessons!!, index)!!.performClick()
        AppTestSupport.idleUntil { java.io.File(hub.filesDir, downloaded).exists() }
        settle()
        row(lessons!!, index)!!.performClick()
    }
}
