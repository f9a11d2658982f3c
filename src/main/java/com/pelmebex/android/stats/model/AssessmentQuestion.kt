/*
 * Records one assessment question together with the learner's answer and whether it was right; it
 * is filled from JSON, from a Parcel, or from a content slide through createFromSlide.
 * createFromSlide takes the question text and the expected answer from the slide's type and
 * returns an incorrect, empty-answer question. One of the handleAnswer overloads or skipQuestion
 * then sets correct, answerText and the answered flag. The answered flag is ignored by JSON and
 * not written to the Parcel, so a copy rebuilt from either starts unanswered.
 */
package com.pelmebex.android.stats.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.content.learning.assessment.slides.AssessmentSlide
import com.pelmebex.android.content.learning.assessment.slides.ConversationQuestionSlide
import com.pelmebex.android.content.learning.assessment.slides.CulturalQuestionSlide
import com.pelmebex.android.content.learning.assessment.slides.SentenceBuilderSlide

@Keep
class AssessmentQuestion(
    @JsonProperty("type")
    var type: String?,
    @JsonAlias("unit_number")
    @JsonProperty("unitNumber")
    var unitNumber: Int?,
    @JsonAlias("chapter_number")
    @JsonProperty("chapterNumber")
    var chapterNumber: Int?,
    @JsonProperty("correct")
    var correct: Boolean,
    @JsonAlias("question_text")
    @JsonProperty("questionText")
    var questionText: String,
    @JsonAlias("answer_text")
    @JsonProperty("answerText")
    var answerText: String = "",
    @JsonAlias("correct_answer_text")
    @JsonProperty("correctAnswerText")
    var correctAnswerText: String
) : Parcelable {

    /**
     * Set to true only by handleAnswer, skipQuestion or createFromSlide with defaultToAnswered;
     * nothing in this class sets it back to false.
     */
    @JsonIgnore
    var answered = false

    /**
     * A plain-text answer counts as right only on an exact, case-sensitive match with
     * correctAnswerText, so "yes" against "Yes" is marked wrong.
     */
    fun handleAnswer(answer: String) {
        answerText = answer
        correct = answerText == correctAnswerText
        answered = true
    }

    /**
     * Compares each chosen word's lc value with lcAnswerText position by position, so order
     * matters and the lengths must match; two empty lists count as correct. On success the
     * canonical correctAnswerText is stored, otherwise the chosen words' text joined with "|",
     * e.g. "la" and "casa" give "la|casa".
     */
    fun handleAnswer(answer: List<WordBank>, lcAnswerText: List<String>) {
        correct = answer.size == lcAnswerText.size &&
                (answer.indices).all { answer[it].lc == lcAnswerText[it] }
        answerText = if (correct) {
            correctAnswerText
        } else {
            answer.joinToString("|") { it.text }
        }
        answered = true
    }

    /**
     * Leaves answerText as it was, which is empty for questions built from a slide.
     */
    fun skipQuestion() {
        correct = false
        answered = true
    }

    // Parcelable
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * correct travels as a single byte, 1 or 0, and answered is not written; the Parcel
     * constructor must read the fields in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeValue(unitNumber)
        parcel.writeValue(chapterNumber)
        parcel.writeByte(if (correct) 1 else 0)
        parcel.writeString(questionText)
        parcel.writeString(answerText)
        parcel.writeString(correctAnswerText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssessmentQuestion> {
        /**
         * These values are what createFromSlide stores in type for the three slide kinds it
         * recognises.
         */
        const val QUESTION_TYPE_CONVERSATION_MULTIPLE_CHOICE = "conversation-multiple-choice"
        const val QUESTION_TYPE_CULTURAL_MULTIPLE_CHOICE = "culture-multiple-choice"
        const val QUESTION_TYPE_SENTENCE_BUILDER = "sentence-builder"

        override fun createFromParcel(parcel: Parcel): AssessmentQuestion {
            return AssessmentQuestion(parcel)
        }

        override fun newArray(size: Int): Array<AssessmentQuestion?> {
            return arrayOfNulls(size)
        }

        /**
         * For a slide of any other kind, type, questionText and correctAnswerText are all empty
         * strings.
         */
        fun createFromSlide(
            assessmentSlide: AssessmentSlide,
            unitNumber: Int?,
            chapterNumber: Int?,
            defaultToAnswered: Boolean = false
        ): AssessmentQuestion {
            val type: String
            val questionText: String
            val correctAnswerText: String
            when (assessmentSlide) {
                is ConversationQuestionSlide -> {
                    val conversation = assessmentSlide.question
                    questionText = conversation.question
                    conversation.answer.run {
                        // A stored answer of "Y" or "N" marks a yes/no question and maps to "Yes"
                        // or "No". Any other value means multiple choice, where answers must be
                        // non-null and contain an entry flagged correct, or this throws. The first
                        // flagged entry supplies the text.
                        correctAnswerText = when (this) {
                            "Y" -> "Yes"
                            "N" -> "No"
                            else -> conversation.answers!!.first { it.correct }.text
                        }
                    }
                    type = QUESTION_TYPE_CONVERSATION_MULTIPLE_CHOICE
                }
                is SentenceBuilderSlide -> {
                    val sentenceBuilder = assessmentSlide.sentenceBuilder
                    // The body pieces are joined with no separator, so their own text must carry
                    // any spacing; e.g. "Hola" and " amigo" give "Hola amigo".
                    correctAnswerText = sentenceBuilder.answerText.body.joinToString("") { it.text }
                    questionText = sentenceBuilder.question
                    type = QUESTION_TYPE_SENTENCE_BUILDER
                }
                is CulturalQuestionSlide -> {
                    val culturalMultipleChoice = assessmentSlide.culturalNoteQuestion
                    questionText = culturalMultipleChoice.question
                    culturalMultipleChoice.answer.run {
                        // Same Y/N mapping and multiple-choice precondition as the conversation
                        // branch.
                        correctAnswerText = when (this) {
                            "Y" -> "Yes"
                            "N" -> "No"
                            else-> culturalMultipleChoice.answers!!.first { it.correct }.text
                        }
                    }
                    type = QUESTION_TYPE_CULTURAL_MULTIPLE_CHOICE
                }
                else -> {
                    type = ""
                    questionText = ""
                    correctAnswerText = ""
                }
            }
            return AssessmentQuestion(
                type = type,
                unitNumber = unitNumber,
                chapterNumber = chapterNumber,
                correct = false,
                questionText = questionText,
                answerText = "",
                correctAnswerText = correctAnswerText
            ).run {
                // Marks the question answered without an answer, so correct stays false and
                // answerText stays empty, the same result as skipQuestion.
                if (defaultToAnswered) {
                    answered = true
                }
                this
            }
        }
    }
}
