/*
 * Renders the plain list of conversation questions as numbered rows separated by dividers.
 */
package com.pelmebex.android.content.learning.assessment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.databinding.ItemAssessmentConvoQuestionBinding

class ConversationQuestionsAdapter(private val questions: ArrayList<String>)
    : RecyclerView.Adapter<ConversationQuestionsAdapter.ConversationQuestionViewHolder>() {

    override fun onBindViewHolder(holder: ConversationQuestionViewHolder, position: Int) {
        // Rows are numbered from 1, so position 0 shows number 1, formatted by the
        // number_list_and_string resource together with the question text.
        holder.binding.questionText.text = holder.binding.root.context.getString(R.string.number_list_and_string, position+1, questions[position])
        // Only the last row hides its divider; with three questions, position 2 equals itemCount -
        // 1 and shows none, so no line trails the list.
        holder.binding.divider.visibility = if (position==itemCount-1) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationQuestionViewHolder {
        val binding = DataBindingUtil.inflate<ItemAssessmentConvoQuestionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_assessment_convo_question,
            parent,
            false)
        return ConversationQuestionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    inner class ConversationQuestionViewHolder(val binding: ItemAssessmentConvoQuestionBinding): RecyclerView.ViewHolder(binding.root)
}
