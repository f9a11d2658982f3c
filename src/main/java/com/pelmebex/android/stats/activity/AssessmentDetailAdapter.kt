/*
 * Binds each assessment question in the given list to one inflated row, in list order. Each row
 * shows a correct or wrong icon with a matching content description. Only wrong answers reveal the
 * details group, which carries the correct answer text.
 */
package com.pelmebex.android.stats.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.databinding.ItemAssessmentDetailBinding
import com.pelmebex.android.stats.model.AssessmentQuestion

class AssessmentDetailAdapter(private val assessmentQuestions: ArrayList<AssessmentQuestion>)
    : RecyclerView.Adapter<AssessmentDetailAdapter.AssessmentDetailItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssessmentDetailItemViewHolder {
        val binding: ItemAssessmentDetailBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_assessment_detail,
                parent,
                false)

        return AssessmentDetailItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AssessmentDetailItemViewHolder, position: Int) {
        // position indexes the list directly, so the list must not change size without the adapter
        // being notified.
        holder.bind(assessmentQuestions[position])
    }

    override fun getItemCount(): Int {
        return assessmentQuestions.size
    }

    inner class AssessmentDetailItemViewHolder(private val binding: ItemAssessmentDetailBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Visibility is set on both branches because holders are recycled and would otherwise keep
         * the state left by the previous question.
         */
        fun bind(assessmentQuestion: AssessmentQuestion) {
            binding.image.setImageResource(if (assessmentQuestion.correct)
                R.drawable.ic_assessment_correct else R.drawable.ic_assessment_wrong)
            binding.image.contentDescription = binding.root.context.getString(
                if (assessmentQuestion.correct) { R.string.cdCorrect } else { R.string.cdIncorrect }
            )
            binding.scoreText.text = assessmentQuestion.questionText
            binding.titleText.text = assessmentQuestion.answerText

            if (assessmentQuestion.correct) {
                binding.detailsGroup.visibility = View.GONE
                binding.titleText.text = assessmentQuestion.answerText
            } else {
                binding.detailsGroup.visibility = View.VISIBLE
                binding.dateText.text = assessmentQuestion.correctAnswerText
                // Wrong answers have every "|" swapped for a space, so "A|B" reads "A B"; correct
                // answers keep the raw text.
                binding.titleText.text = assessmentQuestion.answerText.replace("|", " ")
            }
        }
    }
}
