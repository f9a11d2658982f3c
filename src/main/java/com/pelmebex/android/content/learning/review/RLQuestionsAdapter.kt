/*
 * Shows the answered-question review list: each question row is followed by its answer rows, with
 * one footer row after them all. All binding happens in the payload overload of onBindViewHolder.
 * Each answer row works out its look from its question's selection state and wraps it in an
 * AnswerVM that the layouts read. Tapping an answer records the selection on the question and
 * rebinds that question's answer rows, which then show the result. The footer button posts to
 * startLiveData, and the question's info button and text post to submitLiveData, both on
 * rlActivityVM.
 */
package com.pelmebex.android.content.learning.review

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.pelmebex.android.R
import com.pelmebex.android.content.data.rl.PassageAnswer
import com.pelmebex.android.content.data.rl.PassageQuestion
import com.pelmebex.android.content.data.rl.WordifiedText
import com.pelmebex.android.content.learning.rl.listening.RLItemVM
import com.pelmebex.android.databinding.ItemRlAnswersBinding
import com.pelmebex.android.databinding.ItemRlCompleteBinding
import com.pelmebex.android.databinding.ItemRlQuestionsBinding
import com.pelmebex.android.ui.util.UIUtil

class RLQuestionsAdapter(questions: List<PassageQuestion>, val rlActivityVM: RLActivityVM) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_QUESTION = 0
        private const val VIEW_ANSWER = 1
        private const val VIEW_FOOTER = 2
    }

    /**
     * Holds PassageQuestion and PassageAnswer objects in display order, for example [Q1, A1, A2,
     * A3, Q2] when Q1 has three answers and Q2 has none; the footer has no entry here.
     */
    private val items = mutableListOf<Any>()

    init {
        questions.forEach { question ->
            items.add(question)
            if (question.answers.isNotEmpty()) {
                question.answers.forEach { answer ->
                    answer.passageQuestion = question
                    items.add(answer)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the footer, so an empty question list still gives a count of 1 with
        // only the footer shown.
        return items.size + 1 // + footer
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The footer test must come first, because items[position] would be out of range at
            // the last position.
            position == itemCount - 1 -> VIEW_FOOTER
            items[position] is PassageQuestion -> VIEW_QUESTION
            else -> VIEW_ANSWER
        }
    }

    /**
     * Payload contents are never read; every position is fully rebound whether or not payloads are
     * present.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (holder) {
            is FooterVH -> {
                holder.binding.completeButton.setOnClickListener {
                    rlActivityVM.startLiveData.setValue(true)
                }
            }
            is QuestionVH -> {
                holder.binding.apply {
                    questionVm = QuestionVM(items[position] as PassageQuestion)
                    itemVm = RLItemVM
                    infoButton.setOnClickListener {
                        rlActivityVM.submitLiveData.setValue(true)
                    }
                    questionText.setOnClickListener {
                        rlActivityVM.submitLiveData.setValue(true)
                    }
                }
            }
            is AnswerVH -> {
                val answer = items[position] as PassageAnswer
                holder.binding.apply {
                    itemVm = RLItemVM
                    val question = answer.passageQuestion!!
                    // Once the question has a selection, the picked answer shows correct or
                    // incorrect, every other answer is dimmed and clicks are removed; the row
                    // cannot be answered again.
                    if (question.isAnswered) {
                        if (question.answers[question.selectedAnswer] == answer) {
                            if (answer.correct) {
                                answerVm = AnswerVM(answer, AnswerVM.STATE_ANSWER_CORRECT)
                            } else {
                                answerVm = AnswerVM(answer, AnswerVM.STATE_ANSWER_INCORRECT)
                            }
                        } else {
                            answerVm = AnswerVM(answer, AnswerVM.STATE_ANSWER_DIMMED)
                        }
                        holder.binding.root.setOnClickListener(null)
                    } else {
                        answerVm = AnswerVM(answer, AnswerVM.STATE_ANSWER_NORMAL)
                        val clickListener = View.OnClickListener {
                            // The handler saves the pick, then rebinds every answer row of this
                            // question so each one moves to its answered state.
                            question.selectedAnswer = question.answers.indexOf(answer)

                            // One past the question's index is its first answer row; a question at
                            // index 4 with 3 answers rebinds rows 5 to 7.
                            val questionPosition = items.indexOf(question) + 1
                            // A non-empty payload lets RecyclerView's default item animator reuse
                            // the same holder for the change rather than cross-fade a new one.
                            val notifyPayloads = hashMapOf(0 to position)
                            val originalCount = question.answers.size
                            notifyItemRangeChanged(questionPosition, originalCount, notifyPayloads)
                            // The label's text is announced to accessibility services right after
                            // the tap.
                            holder.binding.answerLabel.let {
                                it.announceForAccessibility(it.text)
                            }
                        }
                        holder.binding.root.setOnClickListener(clickListener)
                    }
                    // applied now, so the item animator measures the row as it is bound
                    executePendingBindings()
                }
            }
        }
        // The base implementation forwards to the two-argument overload, which does nothing.
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // binding is done in the payload overload above
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any view type other than question or footer inflates the answer layout.
            VIEW_QUESTION -> {
                val binding = DataBindingUtil.inflate<ItemRlQuestionsBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_rl_questions, parent, false)
                QuestionVH(binding)
            }
            VIEW_FOOTER -> {
                val binding = DataBindingUtil.inflate<ItemRlCompleteBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_rl_complete, parent, false)
                FooterVH(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemRlAnswersBinding>(
                        LayoutInflater.from(parent.context), R.layout.item_rl_answers, parent, false)
                AnswerVH(binding)
            }
        }
    }

    inner class QuestionVH(val binding: ItemRlQuestionsBinding) : RecyclerView.ViewHolder(binding.root)

    inner class AnswerVH(val binding: ItemRlAnswersBinding) : RecyclerView.ViewHolder(binding.root)

    inner class FooterVH(val binding: ItemRlCompleteBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * ViewModel for answers
     */
    class AnswerVM(val passageAnswer: PassageAnswer, private val state: Int) {
        /**
         * Only CORRECT and INCORRECT show the label and icon, DIMMED lowers the alpha, and NORMAL
         * is the unanswered look.
         */
        companion object {
            const val STATE_ANSWER_NORMAL = 3
            const val STATE_ANSWER_CORRECT = 1
            const val STATE_ANSWER_INCORRECT = 2
            const val STATE_ANSWER_DIMMED = 0
        }

        /**
         * INVISIBLE keeps the label's space in the layout, whereas iconVisibility uses GONE to
         * collapse the icon.
         */
        fun answerLabelVisibility(): Int {
            return when (state) {
                STATE_ANSWER_CORRECT, STATE_ANSWER_INCORRECT -> View.VISIBLE
                else -> View.INVISIBLE
            }
        }

        fun iconVisibility(): Int {
            return when (state) {
                STATE_ANSWER_CORRECT, STATE_ANSWER_INCORRECT -> View.VISIBLE
                else -> View.GONE
            }
        }

        fun alpha(): Float {
            return if (state == STATE_ANSWER_DIMMED) {
                0.25f
            } else {
                1f
            }
        }

        /**
         * The color depends on whether this answer is correct, not on which answer was picked, so
         * the correct option gets the green rim even when another option was chosen.
         */
        fun buildBackground(context: Context): Drawable {
            return if (passageAnswer.correct) {
                AppCompatResources.getDrawable(context, R.drawable.rl_rim_green)!!
            } else {
                AppCompatResources.getDrawable(context, R.drawable.rl_rim_red)!!
            }
        }

        /**
         * Builds the result label, an underlined explanation heading plus a space, then each
         * explanation segment, with segments whose lang is "t" shown in bold. If the question has
         * no explanation, the result is empty and has no result label either.
         */
        fun buildExplanation(context: Context): SpannableStringBuilder {
            val ssb = SpannableStringBuilder()
            val question = passageAnswer.passageQuestion!!
            val explanations = question.answerExplanation
            if (!explanations.isEmpty()) {
                ssb.append(buildResultLabel(context))
                val explanationString = context.getString(R.string.explanation)
                val explanation = SpannableStringBuilder(explanationString)
                // Because the span ends exclusive, the space appended next is left outside the
                // underline.
                explanation.setSpan(UnderlineSpan(), 0, explanation.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                explanation.append(" ")
                ssb.append(explanation)
                explanations.forEach { wordifiedText: WordifiedText ->
                    val spannableString = SpannableString(wordifiedText.text)
                    if (wordifiedText.lang == "t") {
                        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    ssb.append(spannableString)
                }
            }

            return ssb
        }

        /**
         * Styles the "correct" or "incorrect" string with the small-text appearance and a 16dp
         * absolute size.
         */
        private fun buildResultLabel(context: Context): SpannableString {
            val stringToUse = if (passageAnswer.correct) R.string.correct else R.string.incorrect
            val result = SpannableString(context.getString(stringToUse))
            result.setSpan(TextAppearanceSpan(context, R.style.TextAppearance_SmallText), 0,
                    result.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            result.setSpan(AbsoluteSizeSpan(16, true), 0,
                    result.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return result
        }

        fun buildQuestionBackground(context: Context): Drawable {
            val question = passageAnswer.passageQuestion!!
            val questionType = question.type
            val background: LayerDrawable

            // A type of "inference" gives the blue drawable, "detail" gives orange and any other
            // value gives purple; each must be a layer list for the LayerDrawable cast to succeed.
            if (questionType == "inference") {
                background = AppCompatResources.getDrawable(context, R.drawable.rl_question_bg_blue) as LayerDrawable
            } else if (questionType == "detail") {
                background = AppCompatResources.getDrawable(context, R.drawable.rl_question_bg_orange) as LayerDrawable
            } else {
                background = AppCompatResources.getDrawable(context, R.drawable.rl_question_bg_purple) as LayerDrawable
            }

            UIUtil.let {
                val start = it.dpToPxInt(12f, context)
                val top = it.dpToPxInt(0f, context)
                val end = it.dpToPxInt(0f, context)
                val bottom = it.dpToPxInt(0f, context)
                // Insets layer 1 by 12dp on the start side only, which is 24px at a density of 2.
                background.setLayerInset(1, start, top, end, bottom)
            }

            return background
        }

    }
}
