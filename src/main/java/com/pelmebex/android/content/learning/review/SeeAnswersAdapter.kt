/*
 * Shows a review of a passage's questions in a RecyclerView. Position 0 is a stats header with
 * per-category scores, and each later position shows one question with its result icon and, when
 * expanded, every answer colour-coded against the learner's choice. Both kinds of row read the
 * passage from the RLActivityVM's exercise. Expansion state lives in expandedPositions, which is
 * seeded at construction so unanswered or wrongly answered questions start open. Tapping a row
 * toggles its entry and calls notifyItemChanged, which rebinds the row and rebuilds its answer
 * views from scratch.
 */
package com.pelmebex.android.content.learning.review

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.content.data.rl.ListeningExercise
import com.pelmebex.android.content.data.rl.PassageAnswer
import com.pelmebex.android.content.data.rl.PassageQuestion
import com.pelmebex.android.content.data.rl.ReadingExercise
import com.pelmebex.android.databinding.ItemRlSeeAnswersAnswerViewBinding
import com.pelmebex.android.databinding.ItemRlSeeAnswersQuestionBinding
import com.pelmebex.android.databinding.ItemSeeAnswersResultsBinding

class SeeAnswersAdapter(
    private val questions: List<PassageQuestion>,
    val viewModel: RLActivityVM
):
RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Adapter positions (the stats header is position 0) of the expanded questions
    private val expandedPositions = mutableSetOf<Int>()

    /**
     * Seeding runs once, so expansion state survives rebinding but is not recomputed if the
     * questions' answers change later.
     */
    init { initExpandedPositions() }

    inner class StatsVH(val binding: ItemSeeAnswersResultsBinding) : RecyclerView.ViewHolder(binding.root)

    inner class QuestionVH(val binding: ItemRlSeeAnswersQuestionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The extra item is the stats header, so an empty question list still shows one row.
     */
    override fun getItemCount(): Int = questions.size + 1

    /**
     * Type 0 is the stats header and type 1 a question; onCreateViewHolder depends on these exact
     * values.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1
    

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0 ) {
            StatsVH(
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_see_answers_results,
                    parent,
                    false
                )
            )
        } else {
            QuestionVH(
                    DataBindingUtil.inflate(
                            inflater,
                            R.layout.item_rl_see_answers_question,
                            parent,
                            false
                    )
            )
        }
    }

    /**
     * Only this two-argument overload is overridden, so payload updates from toggleExpanded also
     * rebind the whole row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exercise that is not a ReadingExercise is cast to ListeningExercise, so any other
        // type would throw ClassCastException here.
        val passage = if (viewModel.exercise is ReadingExercise) {
            (viewModel.exercise as ReadingExercise).rlPassage
        } else {
            (viewModel.exercise as ListeningExercise).rlPassage
        }

        if (holder is StatsVH) {
            // Recomputed on each bind of the header, so the figures follow the passage's current
            // answers.
            val stats = passage.answeredQuestionStats()
            // Tapping anywhere on the header posts true to submitLiveData on the shared view
            // model.
            holder.binding.root.setOnClickListener {
                viewModel.submitLiveData.setValue(true)
            }
            val resources = holder.itemView.resources
            holder.binding.mainIdeaPercentage.text =
                    resources.getString(R.string.number_percent, stats["main_idea_percentage_score"])
            holder.binding.detailPercentage.text =
                    resources.getString(R.string.number_percent, stats["detail_percentage_score"])
            holder.binding.inferencePercentage.text =
                    resources.getString(R.string.number_percent, stats["inference_percentage_score"])

            // Each score line passes the correct count and then the total for its category to
            // rl_answers_score, for example 3 and 4.
            holder.binding.mainIdeaScore.text = resources.getString(
                    R.string.rl_answers_score,
                    stats["correct_main_idea_answers"],
                    stats["total_main_idea_questions"]
            )
            holder.binding.detailScore.text = resources.getString(
                    R.string.rl_answers_score,
                    stats["correct_detail_answers"],
                    stats["total_detail_questions"]
            )
            holder.binding.inferenceScore.text = resources.getString(
                    R.string.rl_answers_score,
                    stats["correct_inference_answers"],
                    stats["total_inference_questions"]
            )

        } else if (holder is QuestionVH) {
            // Subtract one because the header holds position 0, so position 1 shows questions[0].
            val item = questions[position - 1]
            val inflater = LayoutInflater.from(holder.binding.root.context)

            holder.binding.run {
                vm = QuestionVM(questions[position - 1])

                // There are three icon states: answered correctly gives a green check, unanswered
                // a gray X, and answered wrongly a red X. The short-circuit means selectedAnswer
                // is only indexed for answered questions, and the unanswered case still announces
                // incorrect.
                if (item.isAnswered && item.answers[item.selectedAnswer].correct) {
                    correctIcon.apply {
                        setImageResource(R.drawable.ic_check)
                        background = ContextCompat.getDrawable(
                                root.context,
                                R.drawable.circle_green
                        )
                        contentDescription = root.context.getString(R.string.correct)
                    }
                } else if (!item.isAnswered) {
                    correctIcon.apply {
                        setImageResource(R.drawable.ic_rl_close_x_white)
                        background = ContextCompat.getDrawable(
                                root.context,
                                R.drawable.circle_gray
                        )
                        contentDescription = root.context.getString(R.string.incorrect)
                    }
                } else {
                    correctIcon.apply {
                        setImageResource(R.drawable.ic_rl_close_x_white)
                        background = ContextCompat.getDrawable(
                                root.context,
                                R.drawable.circle_red
                        )
                        contentDescription = root.context.getString(R.string.incorrect)
                    }
                }

                // Both the row and its expand button toggle the position captured at bind time.
                root.setOnClickListener {
                    toggleExpanded(position)
                }
                expandButton.setOnClickListener {
                    toggleExpanded(position)
                }

                // Clearing first stops a recycled holder from showing another question's answer
                // rows, and stops rows from piling up on rebind.
                answers.removeAllViews()

                // Expanded rows turn the button to 90 degrees and list every answer. Collapsed
                // rows use 270 degrees and leave the container empty at scaleY 0.
                if (expandedPositions.contains(position)) {
                    holder.binding.expandButton.run {
                        rotation = 90f
                        contentDescription = root.context.getString(R.string.collapse)
                    }

                    for (i in item.answers.indices) {
                        val answer = item.answers[i] as PassageAnswer

                        val binding: ItemRlSeeAnswersAnswerViewBinding =
                                DataBindingUtil.inflate(
                                        inflater,
                                        R.layout.item_rl_see_answers_answer_view,
                                        answers,
                                        false
                                )

                        // The selected answer is green if it is correct and a red "your answer"
                        // row if not. Any other correct answer is green and the rest are gray. For
                        // example, selected index 1 wrong and correct index 2 give gray, red and
                        // green for indices 0, 1 and 2.
                        if (item.selectedAnswer == i) {
                            if (item.answers[i].correct) {
                                bindAnswer(binding,
                                        answer,
                                        CORRECT_ANSWER
                                )
                            } else {
                                bindAnswer(binding,
                                        answer,
                                        YOUR_ANSWER
                                )
                            }
                        } else {
                            if (answer.correct) {
                                bindAnswer(binding,
                                        answer,
                                        CORRECT_ANSWER
                                )
                            } else {
                                bindAnswer(binding,
                                        answer,
                                        OTHER_ANSWER
                                )
                            }

                        }

                        // Restoring full scale undoes the scaleY 0 left by an earlier collapsed
                        // bind of this holder.
                        answers.scaleY = 1f
                        answers.addView(binding.root)
                    }
                } else {
                    holder.binding.expandButton.run {
                        rotation = 270f
                        contentDescription = root.context.getString(R.string.expand)
                    }
                    // Scaling to zero hides the container, which has just been emptied.
                    answers.scaleY = 0f
                }
            }
        }
    }

    /**
     * Sets the row's text and colours its strip by state. OTHER_ANSWER sets no label, so the label
     * keeps whatever the freshly inflated layout defines.
     */
    private fun bindAnswer(binding: ItemRlSeeAnswersAnswerViewBinding,
                  answer: PassageAnswer,
                  state: Int) {
        binding.answerText.text = buildAnswerText(answer)

        when (state) {
            YOUR_ANSWER -> {
                binding.answerLabel.visibility = View.VISIBLE
                binding.answerLabel.text = binding.root.context.getText(R.string.rl_your_answer)
                binding.answerStrip.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.rl_vertical_answer_strip_red
                )
            }
            CORRECT_ANSWER -> {
                binding.answerLabel.visibility = View.VISIBLE
                binding.answerLabel.text = binding.root.context.getText(R.string.correct_answer)
                binding.answerStrip.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.rl_vertical_answer_strip_green
                )
            }
            OTHER_ANSWER -> {
                binding.answerStrip.background = ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.rl_vertical_answer_strip_gray
                )
            }
        }
    }

    private fun buildAnswerText(answer: PassageAnswer): CharSequence {
        // Concatenates the answer's text pieces with no separator; for example, pieces "The " and
        // "cat" give "The cat".
        val answerString = TextUtils.join("", answer.text.map { it.text })
        val spannable = SpannableString(answerString)

        // Every incorrect answer is struck through across its whole length, whether or not it was
        // the one selected.
        if (!answer.correct) spannable.setSpan(
                StrikethroughSpan(),
                0,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Expands every question that is unanswered or wrongly answered, storing i + 1 to match
     * adapter positions. For example, results correct, wrong, unanswered give {2, 3}. The ||
     * short-circuit avoids indexing selectedAnswer for unanswered questions.
     */
    private fun initExpandedPositions() {

        for (i in 0..questions.size - 1) {
            if(!questions[i].isAnswered || !questions[i].answers[questions[i].selectedAnswer].correct) {
                expandedPositions.add(i + 1)
            }
        }

    }

    /**
     * Collapsing passes the NO_ANIMATION payload and expanding passes ANIMATE. Either way,
     * onBindViewHolder then reads the updated set.
     */
    private fun toggleExpanded(position: Int) {
        if (expandedPositions.contains(position)) {
            expandedPositions.remove(position)
            notifyItemChanged(position, NO_ANIMATION)
        } else {
            expandedPositions.add(position)
            notifyItemChanged(position, ANIMATE)
        }
    }

    companion object {
        /**
         * These are payload values that toggleExpanded passes with notifyItemChanged for the two
         * toggle directions.
         */
        private const val ANIMATE = 0
        private const val NO_ANIMATION = 1

        // Display states of an answer row
        private const val YOUR_ANSWER = 0
        private const val CORRECT_ANSWER = 1
        private const val OTHER_ANSWER = 2
    }
}
