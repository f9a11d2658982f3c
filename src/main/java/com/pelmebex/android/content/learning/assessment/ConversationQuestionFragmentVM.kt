/*
 * Holds one conversation question with its audio id and quiz hash, and turns the question's
 * answers into the list the answer adapter shows. The factory passes the three values into the
 * constructor, which the default provider cannot supply.
 */
package com.pelmebex.android.content.learning.assessment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.stats.model.Answer
import com.pelmebex.android.stats.model.Question
import kotlin.math.floor

class ConversationQuestionFragmentVM(private val question: Question, private val audioId: String, private val quizHash: Int) : ViewModel() {

    fun getShuffledAnswers(): List<Answer> {
        return if (question.type!="Y/N") {
            // Takes the first answer marked correct; a multiple-choice question without one fails
            // on the assertion.
            val correctAnswer = question.answers!!.firstOrNull { answer -> answer.correct }!!
            val incorrectAnswers = question.answers!!.filter { answer -> !answer.correct }.shuffled().take(3).toMutableList()
            // the correct answer goes in at a random position among up to three incorrect ones
            val random = Math.random()
            // With three incorrect answers the index is floor(random * 4), so random 0.6 gives
            // floor(2.4) = 2 and the correct answer becomes the third item.
            incorrectAnswers.add(floor(random * (incorrectAnswers.size + 1)).toInt(), correctAnswer)
            incorrectAnswers
        } else {
            // Only "N" makes No the correct choice; any other value marks Yes correct.
            if (question.answer == "N") {
                listOf(Answer(false, "Yes"), Answer(true, "No"))
            } else {
                listOf(Answer(true, "Yes"), Answer(false, "No"))
            }
        }
    }

    fun getAudioId(): String {
        return audioId
    }

    fun getQuizHash(): Int {
        return quizHash
    }

    fun getQuestion(): Question {
        return question
    }

    class CQFVMFactory(private val question: Question, private val audioId: String, private val quizHash: Int) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ConversationQuestionFragmentVM(question, audioId, quizHash) as T
        }

    }
}
