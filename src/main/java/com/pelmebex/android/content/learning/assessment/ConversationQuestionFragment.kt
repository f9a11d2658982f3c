/*
 * Shows one conversation question with its answer choices. onCreate pulls the question, audio id
 * and quiz hash from the arguments set by newInstance and builds a view model scoped to this
 * fragment, next to the assessment view model shared through the activity. onCreateView, which
 * runs after onCreate, hands both view models to the answer adapter, so selections flow into the
 * activity-wide assessment while the question data stays with this fragment.
 */
package com.pelmebex.android.content.learning.assessment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentConversationQuestionBinding
import com.pelmebex.android.stats.model.Question

class ConversationQuestionFragment : Fragment() {

    lateinit var binding: FragmentConversationQuestionBinding
    lateinit var assessmentViewModel : AssessmentActivityVM
    lateinit var questionViewModel : ConversationQuestionFragmentVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        assessmentViewModel = ViewModelProvider(requireActivity()).get(AssessmentActivityVM::class.java)

        val question = requireArguments().getParcelable<Question>(EXTRA_QUESTION)!!
        val audioId = requireArguments().getString(EXTRA_AUDIO_ID)!!
        // getInt returns 0 when the key is absent, so unlike the other two arguments a missing
        // hash does not throw.
        val hashCode = requireArguments().getInt(EXTRA_HASH_CODE)
        val factory = ConversationQuestionFragmentVM.CQFVMFactory(question, audioId, hashCode)
        // Because the provider is tied to this fragment, the factory only builds a view model on
        // first request; later requests for the same fragment return the existing one with its
        // original arguments.
        questionViewModel = ViewModelProvider(this, factory).get(ConversationQuestionFragmentVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversation_question, container, false)
        binding.rvAnswers.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvAnswers.adapter = ConversationAnswersAdapter(questionViewModel, assessmentViewModel)
        binding.tvQuestion.text = questionViewModel.getQuestion().question

        return binding.root
    }

    companion object {

        private const val EXTRA_QUESTION = "EXTRA_QUESTION"
        private const val EXTRA_AUDIO_ID = "EXTRA_AUDIO_ID"
        private const val EXTRA_HASH_CODE = "EXTRA_HASH_CODE"

        @JvmStatic
        fun newInstance(question: Question, audioId: String, hashCode: Int) = ConversationQuestionFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_QUESTION, question)
                putString(EXTRA_AUDIO_ID, audioId)
                putInt(EXTRA_HASH_CODE, hashCode)
            }
        }

    }


}
