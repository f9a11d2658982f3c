/*
 * Takes a paid learner from the hub into a listening exercise read from a stub JSON path. It plays
 * all its lines and opens a word's phonetics and the new-words overlay. It then answers the
 * question and checks the score. RLActivity hosts the pages as fragments, and RLActivityVM, taken
 * from the same activity, is where the test finally reads whether the exercise was recorded done.
 * After each tap the test settles or idles, so posted work has run before it asserts.
 */
package com.pelmebex.android.content.learning

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.review.RLActivity
import com.pelmebex.android.content.learning.review.RLActivityVM
import com.pelmebex.android.content.learning.review.NewVocabFragment
import com.pelmebex.android.content.learning.review.RLCompletedFragment
import com.pelmebex.android.content.learning.rl.listening.RLListeningQuestionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A listening from the lesson list: its lines heard all through, a word's phonetics, the questions, the score. */
@RunWith(RobolectricTestRunner::class)
class ListeningTest {
    @Test
    fun aLearnerListensAndAnswers() {
        val hub = LearningTestSupport.startPaidLearner()
        LearningTestSupport.serveLessonService()
        // Rows are tapped by adapter position, so these indices follow the hub's list layout.
        LearningTestSupport.tapRow(hub, 3) // unit 1
        LearningTestSupport.tapRow(hub, 2, nth = 1) // chapter 2
        LearningTestSupport.openExercise(hub, 1, "content/courses/1/101/1002/listening-2.json")
        // The view model is scoped to this activity, so it is the instance its fragments share.
        val rl = LearningTestSupport.opened(hub, RLActivity::class.java)
        val vm = ViewModelProvider(rl)[RLActivityVM::class.java]
        // The tutorial can only be skipped once the activity has added its fragments.
        AppTestSupport.idleUntil { rl.supportFragmentManager.fragments.isNotEmpty() }
        LearningTestSupport.skipTutorial(rl)
        // The visible texts are the failure message, so a mismatch shows what was on screen.
        assertTrue(AppTestSupport.visibleTexts(rl).toString(), AppTestSupport.visibleTexts(rl).containsAll(listOf("Listening", "Chapter 2: Farewells")))
        rl.findViewById<View>(R.id.btnPrimary).performClick()
        LearningTestSupport.settle()

        // the lines, heard all through
        val page = rl.supportFragmentManager.fragments.filterIsInstance<RLListeningQuestionFragment>().single()
        val bar = page.binding.rlBottomBar
        val index = bar.findViewById<TextView>(R.id.tvItemIndex)
        bar.findViewById<View>(R.id.btnPlay).performClick()
        // The wait runs in two steps. The first waits for the playing-all label to appear. Without
        // it, a label that is still GONE before playback starts would satisfy the second condition
        // at once.
        LearningTestSupport.playUntil { bar.findViewById<View>(R.id.tvPlayingAll).visibility == View.VISIBLE }
        // Playback counts as finished only when the index reads "2 of 2" and the label has hidden
        // again.
        LearningTestSupport.playUntil { index.text == "2 of 2" && bar.findViewById<View>(R.id.tvPlayingAll).visibility == View.GONE }

        // the first line's text shown, a tap on a word of it shows the word's phonetics and meaning
        val lines = page.requireView().findViewById<RecyclerView>(R.id.fragmentListening_rv)
        // Row 0 is the header with the "1 new" link; the first line of the conversation is row 1.
        LearningTestSupport.row(lines, 1)!!.findViewById<View>(R.id.speakerButton).performClick()
        LearningTestSupport.settle()
        val line = LearningTestSupport.row(lines, 1)!!.findViewById<TextView>(R.id.tvContent)
        assertEquals(View.VISIBLE, line.visibility)
        LearningTestSupport.tapText(line, "Adiós")
        val popup = page.binding.includePhonetic
        // The popup is waited on rather than read right away; its meaning is asserted once the
        // phonetics are in.
        AppTestSupport.idleUntil { popup.tvPhonetic.text == "ah-DYOHS" }
        assertEquals("goodbye", popup.tvTop.text)

        // the header's "1 new" shows the new words, closed again with its close button
        LearningTestSupport.row(lines, 0)!!.findViewById<View>(R.id.newText).performClick()
        LearningTestSupport.settle()
        // single() fails unless exactly one new-words overlay is open.
        rl.supportFragmentManager.fragments.filterIsInstance<NewVocabFragment>().single().binding.imageButton.performClick()
        LearningTestSupport.settle()
        assertTrue(rl.supportFragmentManager.fragments.none { it is NewVocabFragment })

        // the question, from the end of the lines
        LearningTestSupport.row(lines, lines.adapter!!.itemCount - 1)!!.findViewById<View>(R.id.answerButton).performClick()
        LearningTestSupport.settle()
        // The answer button moves the pager to page 1, the questions, without reopening the
        // overlay.
        assertEquals(1, page.binding.vpConversation.currentItem)
        assertTrue(rl.supportFragmentManager.fragments.none { it is NewVocabFragment })
        val questions = page.requireView().findViewById<RecyclerView>(R.id.rv)
        // The option is found by its text "Parting"; first() throws if no row carries it.
        val position = (0 until questions.adapter!!.itemCount).first {
            val row = LearningTestSupport.row(questions, it)!!
            row.findViewById<TextView>(R.id.answerText)?.text == "Parting"
        }
        LearningTestSupport.row(questions, position)!!.performClick()
        LearningTestSupport.settle()
        LearningTestSupport.assertShowsWhole(LearningTestSupport.row(questions, position)!!, R.id.explanationText)
        // The complete button is in the last row of the questions list.
        LearningTestSupport.row(questions, questions.adapter!!.itemCount - 1)!!.findViewById<View>(R.id.completeButton).performClick()
        LearningTestSupport.settle()
        rl.supportFragmentManager.fragments.filterIsInstance<RLCompletedFragment>().single()
        // One question answered right gives 1 of 1, shown as 100%.
        assertTrue(AppTestSupport.visibleTexts(rl).toString(), AppTestSupport.visibleTexts(rl).containsAll(listOf("You scored 100%", "You answered 1 of 1 correctly")))
        assertTrue(vm.exercise!!.isCompleted) // the stats library recorded the listening done
    }
}
