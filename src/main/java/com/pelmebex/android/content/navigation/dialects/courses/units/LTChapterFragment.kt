/*
 * Shows the chapters of the unit currently selected in the activity-scoped LanguageContentNavVM as
 * a vertical RecyclerView. Both view models come from the activity, so this screen shares state
 * with the other screens. The view is inflated first, the view models are fetched when the
 * activity is created, and every resume builds a fresh ChapterAdapter from currentUnit.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmebex.android.R
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM
import com.pelmebex.android.content.navigation.dialects.courses.LearnTabFragmentVM
import com.pelmebex.android.databinding.FragmentLtUnitBinding

class LTChapterFragment : Fragment() {

    private lateinit var languageContentNavVM: LanguageContentNavVM
    private lateinit var learnTabFragmentVM: LearnTabFragmentVM
    private lateinit var binding: FragmentLtUnitBinding

    /**
     * Runs after onCreateView, so both lateinit view models are set before onResume reads them.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        languageContentNavVM = ViewModelProvider(requireActivity(
            )).get(LanguageContentNavVM::class.java)
        learnTabFragmentVM = ViewModelProvider(requireActivity(
        )).get(LearnTabFragmentVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lt_unit, container, false)
        binding.unitRecycler.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A null currentUnit leaves the previous adapter in place; replacing an adapter detaches
        // the old one, which removes its observers and disposes its downloads.
        languageContentNavVM.currentUnit.value?.let { (unit, isSpecialty) ->
            binding.unitRecycler.adapter = ChapterAdapter(languageContentNavVM, learnTabFragmentVM, unit, isSpecialty)
        }
    }

}
