package com.pelmebex.android.content.learning

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.learning.conversations.SlidesActivity
import com.pelmebex.android.content.learning.ltr.LTRActivity
import com.pelmebex.android.content.learning.ltr.ReviewProgressAdapter
import com.pelmebex.android.content.learning.ltr.ReviewProgressFragment
import com.pelmebex.android.content.learning.ltr.ReviewSlideFragment
import com.pelmebex.android.content.learning.ltr.ReviewSlideViewModel
import com.pelmebex.android.content.learning.ltr.ReviewStartFragment
import com.pelmebex.android.content.navigation.dialects.courses.ReviewTabFragment
import com.pelmebex.android.content.settle
import com.pelmebex.android.databinding.FragmentReviewProgressBinding
import com.pelmebex.android.databinding.FragmentReviewSlideBinding
import com.pelmebex.android.databinding.FragmentReviewStartBinding
import com.pelmebex.android.longtermreview.LongTermReviewManager
import androidx.databinding.DataBindingUtil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer
import java.io.File

/** Job: long-term review from the Review tab: the cards due, an error and its retry, the review itself, its progress, the next lesson. */
@RunWith(RobolectricTestRunner::class)
class LongTermReviewTest {

    /** The cards of lesson 1 the learner met before (slide events the stats library sent earlier). */
    private fun metCards(user: JSONObject) {
        val events = JSONArray()
        for (card in 1..2) {
            events.put(JSONObject().put("time", "2026-01-0${card}T10:00:00.000Z").put("conversationsSlide", JSONObject()
                .put("courseId", "1.1").put("slideNum", card).put("timeDelta", "5s")
                .put("lesson", JSONObject().put("unitNum", 1).put("chapterNum", 1).put("lessonNum", 1))
                .put("card", JSONObject().put("cardId", card))))
        }
        AppTestSupport.request("POST", "https://events.learning-platform.example/v1/events", user.getString("api_token"), JSONObject().put("events", events).toString())
    }

    @Test
    fun aLearnerReviewsTheCardsDueFromTheReviewTab() {
        val hub = LearningTestSupport.startPaidLearner(::metCards)
        hub.binding.tabs.getTabAt(1)!!.select()
        settle(hub)
        val tab = hub.supportFragmentManager.fragments.filterIsInstance<ReviewTabFragment>().single()
        AppTestSupport.idleUntil { tab.binding.tvNumCards.visibility == View.VISIBLE && tab.binding.tvNumCards.text == "2" }
        assertEquals(hub.getString(R.string.start_review), tab.binding.btnReview.text)

        // the server fails the check when the learner comes back to the tab; a retry succeeds
        StandInServer.outage(true)
        AppTestSupport.controllers.single { it.get() === hub }.pause().resume()
        AppTestSupport.idleUntil { tab.binding.tvReviewStatus.text == hub.getString(R.string.ltr_error_checking_for_review) }
        assertEquals(hub.getString(R.string.ltr_retry), tab.binding.btnReview.text)
        StandInServer.outage(false)
        tab.binding.btnReview.performClick()
        AppTestSupport.idleUntil { tab.binding.btnReview.text == hub.getString(R.string.start_review) && tab.binding.tvNumCards.text == "2" }
        // the status is asked for while a check runs (as a lesson's last slide does): the check still ends with the cards due
        AppTestSupport.controllers.single { it.get() === hub }.pause().resume()
        LongTermReviewManager.getStatus()
        AppTestSupport.idleUntil { tab.binding.tvNumCards.visibility == View.VISIBLE && tab.binding.tvNumCards.text == "2" }

        // the review's start page: the count, then its audio downloaded
        tab.binding.btnReview.performClick()
        var ltr = LearningTestSupport.opened(hub, LTRActivity::class.java)
        LearningTestSupport.skipTutorial(ltr)
        AppTestSupport.idleUntil { ltr.supportFragmentManager.fragments.any { it is ReviewStartFragment } }
        val start = ltr.supportFragmentManager.fragments.filterIsInstance<ReviewStartFragment>().single()
        val startBinding = DataBindingUtil.getBinding<FragmentReviewStartBinding>(start.requireView())!!
        assertEquals("2", startBinding.tvCardNum.text)
        start.requireView().findViewById<View>(R.id.btnPrimary).performClick()
        AppTestSupport.idleUntil { ltr.supportFragmentManager.fragments.any { it is ReviewSlideFragment } }
        val audio = File(ltr.filesDir, "content/review")
        assertTrue(audio.walk().count { it.isFile } >= 2)

        // each card: see the answer, then yes or no; a card answered wrong comes back
        val slides = ViewModelProvider(ltr)[ReviewSlideViewModel::class.java]
        val answers = mutableListOf<Pair<Int, Boolean>>()
        while (ltr.supportFragmentManager.fragments.none { it is ReviewProgressFragment }) {
            val slide = ltr.supportFragmentManager.fragments.filterIsInstance<ReviewSlideFragment>().single()
            var binding = DataBindingUtil.getBinding<FragmentReviewSlideBinding>(slide.requireView())!!
            val card = slides.cardData.value!!
            val meaning = mapOf(1 to "Hello", 2 to "Good morning").getValue(card.id)
            assertTrue(AppTestSupport.visibleTexts(ltr).none { meaning in it })
            binding.btnSeeAnswer.performClick() // the card turns to its meaning
            settle(ltr)
            if (answers.isEmpty()) { // the phone turns while the first card's meaning shows
                ltr = AppTestSupport.controllers.single { it.get() === ltr }.recreate().get() as LTRActivity
                settle(ltr)
                binding = DataBindingUtil.getBinding(ltr.supportFragmentManager.fragments.filterIsInstance<ReviewSlideFragment>().single().requireView())!!
            }
            assertTrue(AppTestSupport.visibleTexts(ltr).toString(), AppTestSupport.visibleTexts(ltr).any { meaning in it })
            assertEquals(View.VISIBLE, binding.btnYes.visibility)
            val right = !(card.id == 2 && answers.none { it.first == 2 })
            answers.add(card.id to right)
            (if (right) binding.btnYes else binding.btnNo).performClick()
            settle(ltr, 3_000)
        }
        assertEquals(listOf(1 to true, 2 to false, 2 to true), answers)

        // the progress: all cards, those answered right the first time, those answered wrong
        val progress = ltr.supportFragmentManager.fragments.filterIsInstance<ReviewProgressFragment>().single()
        val progressBinding = DataBindingUtil.getBinding<FragmentReviewProgressBinding>(progress.requireView())!!
        // the page laid out and drawn as the screen draws it, a row for each card
        val decor = ltr.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        decor.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        assertEquals(2, progressBinding.cvReview.childCount)
        assertEquals(listOf("All", "1", "1"), (0..2).map { progressBinding.tlFilter.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTab).text.toString() })
        assertEquals(2, progressBinding.cvReview.adapter!!.itemCount)
        progressBinding.tlFilter.getTabAt(2)!!.select()
        settle(ltr)
        assertEquals(listOf(2), (progressBinding.cvReview.adapter as ReviewProgressAdapter).let { a -> (0 until a.itemCount).map { a.cards[it].id } })

        // the answers reached the server through the stats library: each card has been revised
        AppTestSupport.idleUntil(30_000) {
            val cards = JSONObject(AppTestSupport.request("GET", "https://review.app.example/v1/cards_for_review", LoginManager.user!!.apiToken)).getJSONArray("cards")
            (0 until cards.length()).all { cards.getJSONObject(it).getInt("revision") > 0 }
        }

        // continue to the next lesson
        LearningTestSupport.serveLessonService()
        progressBinding.btnStartNext.performClick()
        LearningTestSupport.opened(ltr, SlidesActivity::class.java)
    }
}
