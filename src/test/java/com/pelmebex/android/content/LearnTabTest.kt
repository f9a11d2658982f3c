package com.pelmebex.android.content

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.LearningTestSupport.learnList
import com.pelmebex.android.content.learning.LearningTestSupport.row
import com.pelmebex.android.content.learning.LessonTestSupport.clickText
import com.pelmebex.android.content.learning.LessonTestSupport.scrollToText
import com.pelmebex.android.content.learning.conversations.SlidesActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import com.pelmebex.android.databinding.ItemLessonNewBinding
import com.pelmebex.android.databinding.ItemLtLessonListBinding
import com.pelmebex.android.subscriptions.SelectSubscriptionActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM
import com.pelmebex.android.content.navigation.dialects.courses.units.LessonListAdapter
import com.pelmebex.android.network.ContentDownloadManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.StandInServer
import java.io.File

/** Job: the Learn tab: units, chapters, lessons; the free learner's lock; download all; delete a chapter; offline; the server down. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LearnTabTest {
    /** From the unit list, the chapter [name] of the first unit: the row of its lessons and their controls. */
    private fun openChapter(hub: LanguageContentNavActivity, name: String): ItemLtLessonListBinding {
        if (ViewModelProvider(hub).get(LanguageContentNavVM::class.java).currentUnit.value == null) {
            scrollToText(hub, "First Steps")
            clickText(hub, "First Steps")
            settle(hub)
        }
        scrollToText(hub, name)
        clickText(hub, name)
        settle(hub)
        var lessons: View? = null
        AppTestSupport.idleUntil {
            val list = learnList(hub)
            if (list.adapter !is LessonListAdapter) return@idleUntil false
            val position = (0 until (list.adapter?.itemCount ?: 0)).firstOrNull { list.adapter!!.getItemViewType(it) == 2 }
            lessons = position?.let { row(list, it) }
            lessons != null
        }
        return DataBindingUtil.getBinding(lessons!!)!!
    }

    private fun alertShows(text: String) = ShadowDialog.getLatestDialog().let { it.isShowing && viewWithText(it.window!!.decorView, text) != null }

    @Test
    fun aFreeLearnerMeetsTheLockThenDownloadsAChapterWholeAndDeletesIt() {
        val hub = spanishHub()
        settle(hub)
        // The second chapter is past a free learner's limit: the whole chapter is locked, its button leads to the plans.
        val locked = openChapter(hub, "Farewells")
        assertTrue(locked.unlockLanguageButton.isShown)
        assertFalse(locked.downloadAllText.isEnabled)
        locked.unlockLanguageButton.performClick()
        assertTrue(AppTestSupport.follow(hub) is SelectSubscriptionActivity)
        hub.onBackPressed()
        settle(hub)

        // The first chapter is open: download all fetches its lessons, the recap and the reading.
        val free = openChapter(hub, "Greetings")
        assertFalse(free.unlockLanguageButton.isShown)
        assertTrue(free.downloadAllText.isShown && free.downloadAllText.isEnabled)
        free.downloadAllText.performClick()
        val chapterDir = File(hub.filesDir, "content/courses/1/101/1001")
        // (the size beside the delete icon comes from Android's /system/bin/du, which this host lacks)
        AppTestSupport.idleUntil { !free.downloadAllText.isShown && free.lockIcon.isShown && free.lockIcon.isEnabled }
        assertTrue(chapterDir.list()!!.toSet().containsAll(listOf("json-lesson-001.json", "json-lesson-002.json", "json-review.json", "reading-3.json")))
        // Each lesson row follows its download, without the chapter being opened again.
        fun status() = DataBindingUtil.getBinding<ItemLessonNewBinding>(row(free.lessonsList, 0)!!)!!.statusText.text.toString()
        AppTestSupport.idleUntil { settle(hub, 100); status() == hub.getString(R.string.lesson_complete) }

        // Delete asks first, then removes the chapter's folder and offers download all again.
        free.lockIcon.performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotNull(viewWithText(confirm.window!!.decorView, hub.getString(R.string.delete_downloaded_lessons)))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idleUntil { free.downloadAllText.isShown }
        assertFalse(chapterDir.exists())
        AppTestSupport.idleUntil { settle(hub, 100); status() == hub.getString(R.string.not_downloaded) }
        assertFalse(free.lockIcon.isShown)
    }

    @Test
    fun offlineALessonOrTheWholeChapterIsNotDownloadedAndTheAppSaysWhy() {
        val hub = spanishHub()
        settle(hub)
        val lessons = openChapter(hub, "Greetings")
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val message = hub.getString(R.string.error_no_connectivity_lessons_download)

        row(lessons.lessonsList, 0)!!.performClick()
        AppTestSupport.idleUntil { alertShows(message) }
        ShadowDialog.getLatestDialog().dismiss()
        lessons.downloadAllText.performClick()
        AppTestSupport.idleUntil { alertShows(message) }
        assertFalse(File(hub.filesDir, "content/courses/1/101/1001").exists())

        // Online with the server down, the download fails on its own thread and the app says so.
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(connectivity).setActiveNetworkInfo(online)
        StandInServer.outage(true)
        try {
            lessons.downloadAllText.performClick()
            // A collection before the first failure must not cost the app its error listener.
            System.gc()
            AppTestSupport.idleUntil { alertShows(hub.getString(R.string.error_downloading_lesson)) }
        } finally {
            StandInServer.outage(false)
        }

        // A lesson downloaded while online opens offline: the lesson screen starts.
        ShadowDialog.getLatestDialog().dismiss()
        val lesson = ViewModelProvider(hub).get(LanguageContentNavVM::class.java).currentChapter.value!!.second.learningExercises()[0]
        AppTestSupport.idleUntil { !ContentDownloadManager.isDownloading(lesson.id()) }
        row(lessons.lessonsList, 0)!!.performClick()
        AppTestSupport.idleUntil { lesson.isDownloaded(hub) }
        shadowOf(connectivity).setActiveNetworkInfo(null)
        row(lessons.lessonsList, 0)!!.performClick()
        assertEquals(SlidesActivity::class.java.name, shadowOf(hub).nextStartedActivity?.component?.className)
    }
}
