package com.pelmebex.android.content.learning

import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.review.NewVocabFragment
import com.pelmebex.android.content.learning.review.RLActivity
import com.pelmebex.android.content.learning.review.RLActivityVM
import com.pelmebex.android.content.learning.review.RLCompletedFragment
import com.pelmebex.android.content.learning.review.RLQuestionTypeInfoFragment
import com.pelmebex.android.content.learning.review.SeeAnswersFragment
import com.pelmebex.android.content.learning.rl.reading.RLReadingQuestionFragment
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A reading from the lesson list: the passage with its audio, a word's phonetics, the questions, the score, the answers, the new words. */
@RunWith(RobolectricTestRunner::class)
class ReadingTest {
    @Test
    fun aLearnerReadsHearsAndAnswersTheReading() {
        val hub = LearningTestSupport.startPaidLearner()
        LearningTestSupport.serveLessonService()
        LearningTestSupport.tapRow(hub, 3) // unit 1
        LearningTestSupport.tapRow(hub, 2) // chapter 1
        LearningTestSupport.openExercise(hub, 2, "content/courses/1/101/1001/reading-3.json")
        val rl = LearningTestSupport.opened(hub, RLActivity::class.java)
        val vm = ViewModelProvider(rl)[RLActivityVM::class.java]
        AppTestSupport.idleUntil { rl.supportFragmentManager.fragments.isNotEmpty() }
        LearningTestSupport.skipTutorial(rl)
        assertTrue(AppTestSupport.visibleTexts(rl).toString(), AppTestSupport.visibleTexts(rl).containsAll(listOf("Reading", "Chapter 1: Greetings", "Total words")))
        rl.findViewById<View>(R.id.btnPrimary).performClick()
        LearningTestSupport.settle()

        // the passage, heard line by line with play all
        val page = rl.supportFragmentManager.fragments.filterIsInstance<RLReadingQuestionFragment>().single()
        val bar = page.binding.rlBottomBar
        val index = bar.findViewById<TextView>(R.id.tvItemIndex)
        bar.findViewById<View>(R.id.btnPlay).performClick()
        LearningTestSupport.playUntil { bar.findViewById<View>(R.id.tvPlayingAll).visibility == View.VISIBLE }
        LearningTestSupport.playUntil { index.text == "2 of 2" && bar.findViewById<View>(R.id.tvPlayingAll).visibility == View.GONE }
        bar.findViewById<View>(R.id.btnBack).performClick() // back to the first line, heard alone
        LearningTestSupport.playUntil { index.text == "1 of 2" }

        // a tap on a word of the passage shows its phonetics and meaning
        val passage = page.requireView().findViewById<TextView>(R.id.tvMainText)
        LearningTestSupport.tapText(passage, "Muy")
        val popup = page.binding.includePhonetic
        AppTestSupport.idleUntil { popup.tvPhonetic.text == "MOO-ee" }
        assertEquals("very", popup.tvTop.text)

        // the questions: the first answered right, the second wrong
        page.requireView().findViewById<View>(R.id.btnAnswer).performClick()
        LearningTestSupport.settle()
        val questions = page.requireView().findViewById<RecyclerView>(R.id.rv)
        val picked = listOf("Greeting each other", "Tired")
        // before a pick no answer shows its explanation or a right or wrong colour; after, only the picked ones
        assertEquals(listOf(emptyList<String>(), emptyList()), listOf(R.id.explanationText, R.id.answerStrip).map { answersShowing(questions, it) })
        for (answer in picked) {
            val position = (0 until questions.adapter!!.itemCount).first {
                val row = LearningTestSupport.row(questions, it)!!
                row.findViewById<TextView>(R.id.answerText)?.text == answer
            }
            LearningTestSupport.row(questions, position)!!.performClick()
            // laid out with the answers in view, so their change is animated
            val answered = questions.getChildViewHolder(LearningTestSupport.row(questions, position)!!)
            LearningTestSupport.settle()
            LearningTestSupport.assertShowsWhole(LearningTestSupport.row(questions, position)!!, R.id.explanationText)
            assertTrue(answered.isRecyclable) // its animation over, the row is the list's again
        }
        assertEquals(listOf(picked, picked), listOf(R.id.explanationText, R.id.answerStrip).map { answersShowing(questions, it) })
        LearningTestSupport.row(questions, questions.adapter!!.itemCount - 1)!!.findViewById<View>(R.id.completeButton).performClick()
        LearningTestSupport.settle()
        val done = rl.supportFragmentManager.fragments.filterIsInstance<RLCompletedFragment>().single()
        assertTrue(AppTestSupport.visibleTexts(rl).toString(), AppTestSupport.visibleTexts(rl).containsAll(listOf("You scored 50%", "You answered 1 of 2 correctly")))
        assertTrue(vm.exercise!!.isCompleted) // the stats library recorded the reading done

        // see answers: the score per question type, each question with its answers
        done.binding.btnSeeAnswers.performClick()
        LearningTestSupport.settle()
        val answers = rl.supportFragmentManager.fragments.filterIsInstance<SeeAnswersFragment>().single()
        assertCoversThePage(rl, answers.binding.seeAnswersContainer, answers.binding.answersRecyclerView)
        val answerTexts = rowTexts(answers.binding.answersRecyclerView)
        assertTrue(answerTexts.toString(), answerTexts.containsAll(listOf("100%", "1 of 1", "0%", "0 of 1", "What are they doing?", "How is the second speaker?")))
        assertEquals(listOf("Main idea", "Detail", "Inference"), listOf(0, 3, 6).map { answerTexts[it] }) // each score under its name
        val list = answers.binding.answersRecyclerView
        list.scrollToPosition(2) // the question answered wrong, open from the start
        LearningTestSupport.settle()
        assertEquals(answers.binding.seeAnswersContainer.height, list.bottom) // the list fills the panel below its heading
        for (text in listOf("Tired", "Your answer", "Very well", "Correct answer")) { // the learner's answer and the right one, each on the screen
            assertTrue(text, LessonTestSupport.find(list) { it is TextView && it.text.toString() == text && it.isShown && it.getGlobalVisibleRect(Rect()) }.isNotEmpty())
        }
        list.scrollToPosition(1)
        LearningTestSupport.settle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.expandButton).performClick() // the question answered right, closed from the start
        LearningTestSupport.settle()
        assertTrue(list.findViewHolderForAdapterPosition(1)!!.isRecyclable)
        for (text in listOf("Greeting each other", "Saying goodbye")) { // once opened, every one of its answers shows
            assertTrue(text, LessonTestSupport.find(list) { it is TextView && it.text.toString() == text && it.isShown }.isNotEmpty())
        }
        // a tap on the scores: the question types card, covering the answers, closed with its button
        list.scrollToPosition(0)
        LearningTestSupport.settle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        LearningTestSupport.settle()
        val types = rl.supportFragmentManager.fragments.filterIsInstance<RLQuestionTypeInfoFragment>().single()
        assertCoversThePage(rl, types.requireView(), types.binding.titleText)
        types.binding.closeButton.performClick()
        LearningTestSupport.settle()
        assertTrue(rl.supportFragmentManager.fragments.none { it is RLQuestionTypeInfoFragment })
        answers.binding.closeButton.performClick()
        LearningTestSupport.settle()
        assertTrue(rl.supportFragmentManager.fragments.none { it is SeeAnswersFragment })

        // the new words of the passage with their phonetics and meanings
        done.binding.btnSeeNewVocab.performClick()
        LearningTestSupport.settle()
        val vocab = rl.supportFragmentManager.fragments.filterIsInstance<NewVocabFragment>().single()
        assertCoversThePage(rl, vocab.binding.newVocabContainer, vocab.binding.recyclerView)
        assertEquals(listOf("hola", "OH-lah", "hello", "muy", "MOO-ee", "very"), rowTexts(vocab.binding.recyclerView))
    }

    /** [panel], which slides in over the end page, hides it: opaque, as tall as the page, and holding its [content]. */
    private fun assertCoversThePage(rl: RLActivity, panel: View, content: View) {
        assertEquals(PixelFormat.OPAQUE, panel.background?.opacity)
        assertEquals(rl.findViewById<View>(R.id.fragmentContainer).height, panel.height)
        assertTrue(content.parent === panel)
    }

    /** The answers in the question list whose view [id] shows. */
    private fun answersShowing(list: RecyclerView, id: Int): List<String> = (0 until list.adapter!!.itemCount).mapNotNull { position ->
        val row = LearningTestSupport.row(list, position)!!
        row.findViewById<TextView>(R.id.answerText)?.text?.toString()?.takeIf { row.findViewById<View>(id).visibility == View.VISIBLE }
    }

    /** The texts the rows of [list] show, row after row, each row's bindings run as its frame would. */
    private fun rowTexts(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).flatMap { position ->
        val row = LearningTestSupport.row(list, position)!!
        DataBindingUtil.getBinding<ViewDataBinding>(row)?.executePendingBindings()
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(row)
        texts
    }
}
