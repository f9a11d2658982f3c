/*
 * Builds the answer review screen. It takes the RLActivityVM scoped to the host activity, pulls
 * the question list from its reading or listening exercise, and hands both to SeeAnswersAdapter in
 * a vertical RecyclerView using SeeAnswersItemAnimator. Closing is signalled through the shared
 * view model.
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
import com.pelmebex.android.content.data.rl.ReadingExercise
import com.pelmebex.android.databinding.FragmentRlSeeAnswersBinding

class SeeAnswersFragment : Fragment(){

    lateinit var binding: FragmentRlSeeAnswersBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_rl_see_answers,
                container,
                false
        )

        // Activity scope gives the same instance the activity holds, so writes to its LiveData
        // reach the activity's observers.
        val vm = ViewModelProvider(requireActivity()).get(RLActivityVM::class.java)

        // Any exercise that is not a ReadingExercise is cast to ListeningExercise, as in the
        // adapter.
        val questions = if (vm.exercise is ReadingExercise) {
            (vm.exercise as ReadingExercise).rlPassage.questions
        } else {
            (vm.exercise as ListeningExercise).rlPassage.questions
        }

        binding.answersRecyclerView.adapter =
            SeeAnswersAdapter(questions, vm)
        binding.answersRecyclerView.itemAnimator = SeeAnswersItemAnimator()
        binding.answersRecyclerView.layoutManager = LinearLayoutManager(context)
        // The close button and the container both set loadedLiveData to false, so either one
        // signals the same close.
        binding.closeButton.setOnClickListener {
            vm.loadedLiveData.value = false
        }
        binding.seeAnswersContainer.setOnClickListener {
            vm.loadedLiveData.value = false
        }
        return binding.rootLayout
    }

}
