/*
 * Shows the answer choices for one conversation question as a single-choice list and reports each
 * new choice to the shared assessment view model. The answer order is drawn once from the question
 * view model when the adapter is built, and the selected index lives only in the adapter, so each
 * new adapter starts with a fresh order and no selection. A click redraws the old and new rows,
 * then submits the answer text under the quiz hash and posts an ANSWER_SELECTED event.
 */
package com.pelmebex.android.content.learning.assessment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.databinding.ItemAssessmentConvoAnswerBinding

class ConversationAnswersAdapter(
    private val questionViewModel: ConversationQuestionFragmentVM,
    private val assessmentViewModel: AssessmentActivityVM
)
    : RecyclerView.Adapter<ConversationAnswersAdapter.ConversationAnswerViewHolder>() {

    private val answers = questionViewModel.getShuffledAnswers()
    /**
     * -1 means nothing is chosen yet; no row index matches it, so every radio button starts
     * unchecked.
     */
    private var selectedPosition = -1

    override fun onBindViewHolder(holder: ConversationAnswerViewHolder, position: Int) {
        holder.binding.tvAnswer.text = answers[position].text
        holder.binding.rbAnswer.isChecked = selectedPosition==position
        holder.binding.root.setOnClickListener {
            onAnswerClick(position)
        }
    }

    private fun onAnswerClick(position: Int) {
        if (selectedPosition != position) {
            val previousSelection = selectedPosition
            selectedPosition = position
            notifyItemChanged(previousSelection)
            notifyItemChanged(position)
            // update VM
            assessmentViewModel.exercise.value!!.submitAnswer(questionViewModel.getQuizHash(), answers[position].text)
            assessmentViewModel.events.value = AssessmentActivityVM.AssessmentActivityEvents.ANSWER_SELECTED
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationAnswerViewHolder {
        val binding = DataBindingUtil.inflate<ItemAssessmentConvoAnswerBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_assessment_convo_answer,
            parent,
            false)
        return ConversationAnswerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return answers.size
    }

    inner class ConversationAnswerViewHolder(
        val binding: ItemAssessmentConvoAnswerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
