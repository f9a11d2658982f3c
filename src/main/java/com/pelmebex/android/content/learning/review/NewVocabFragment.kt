/*
 * Shows the new vocabulary of the current exercise as a scrolling list. It reads the exercise from
 * the RLActivityVM scoped to the hosting activity. The passage vocab of a listening or reading
 * exercise goes to RLNewVocabAdapter together with the exercise's directoryPath. The close button
 * and a tap on the surrounding frame both post false to closeLiveData, and whatever observes it
 * handles the dismissal.
 */
package com.pelmebex.android.content.learning.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmebex.android.R
import com.pelmebex.android.content.data.rl.ListeningExercise
import com.pelmebex.android.content.data.rl.PassageVocab
import com.pelmebex.android.content.data.rl.ReadingExercise
import com.pelmebex.android.databinding.FragmentRlNewVocabBinding
import com.pelmebex.android.ui.util.bindScrollShadow

class NewVocabFragment : Fragment() {

    lateinit var binding: FragmentRlNewVocabBinding

    override fun onCreateView(
        inflater: LayoutInflater,  container: ViewGroup?,  savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,
                                          R.layout.fragment_rl_new_vocab,
                                          container,
                                          false)

        // Scoping the view model to the activity gives this fragment the same instance, and so the
        // same exercise, as the activity and its other fragments.
        val rlActivityVM = ViewModelProvider(requireActivity()).get(RLActivityVM::class.java)
        val vocabs : List<PassageVocab>?
        when (rlActivityVM.exercise) {
            is ListeningExercise -> {
                vocabs = (rlActivityVM.exercise as ListeningExercise).rlPassage.vocabs
            }
            is ReadingExercise -> {
                vocabs = (rlActivityVM.exercise as ReadingExercise).rlPassage.vocabs
            }
            else -> {
                // Any other exercise type, or no exercise, leaves vocabs null.
                vocabs = null
            }
        }

        binding.recyclerView.apply {
            // The exercise must already be set and be a listening or reading one; otherwise the
            // non-null assertions throw NullPointerException here.
            adapter = RLNewVocabAdapter(vocabs!!, rlActivityVM.exercise!!.directoryPath)
            // The shadow view is bound to the list's scroll position.
            bindScrollShadow(binding.shadowRecyclerView)
            layoutManager = LinearLayoutManager(activity)
        }

        binding.apply {
            imageButton.setOnClickListener { onCloseButtonClick(rlActivityVM, it) }
            frameLayout.setOnClickListener { onFrameClick(rlActivityVM, it) }
        }

        return binding.frameLayout
    }

    companion object {
        private fun onCloseButtonClick(rlActivityVM: RLActivityVM, view: View) {
            // Both handlers post the same false value, so closing and tapping outside behave the
            // same.
            rlActivityVM.closeLiveData.setValue(false)
        }

        private fun onFrameClick(rlActivityVM: RLActivityVM, view: View) {
            rlActivityVM.closeLiveData.setValue(false)
        }
    }
}
