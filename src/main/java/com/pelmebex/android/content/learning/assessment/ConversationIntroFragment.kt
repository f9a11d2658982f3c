/*
 * Lists the questions of a conversation quiz before they are asked, reading them from the
 * arguments set by newInstance. The audio id travels in the same bundle and is only read back
 * through getAudioId, so the fragment must be built with newInstance or both reads throw on the
 * missing values.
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
import com.pelmebex.android.databinding.FragmentConversationIntroBinding

class ConversationIntroFragment : Fragment() {

    lateinit var binding: FragmentConversationIntroBinding
    lateinit var assessmentViewModel: AssessmentActivityVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        assessmentViewModel = ViewModelProvider(requireActivity()).get(AssessmentActivityVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_conversation_intro, container, false)

        binding.rvQuestions.layoutManager = LinearLayoutManager(binding.root.context)
        // The list is read with a non-null assertion, so arguments lacking the quiz key fail here
        // when the view is created.
        binding.rvQuestions.adapter = ConversationQuestionsAdapter(requireArguments().getStringArrayList(
            EXTRA_CONVERSATION_QUIZ
        )!!)

        return binding.root
    }

    companion object {

        private const val EXTRA_CONVERSATION_QUIZ = "EXTRA_CONVERSATION_QUIZ"
        private const val EXTRA_AUDIO_ID = "EXTRA_AUDIO_ID"

        @JvmStatic
        fun newInstance(questions: ArrayList<String>, audioId: String) = ConversationIntroFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList(EXTRA_CONVERSATION_QUIZ, questions)
                putString(EXTRA_AUDIO_ID, audioId)
            }
        }

    }

    fun getAudioId(): String {
        return requireArguments().getString(EXTRA_AUDIO_ID)!!
    }
}
