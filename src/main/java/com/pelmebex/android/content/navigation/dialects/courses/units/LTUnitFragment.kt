/*
 * Displays a vertical list driven by a UnitAdapter that receives the activity-scoped
 * LanguageContentNavVM and LearnTabFragmentVM. The view models are fetched in onCreate, the layout
 * and its layout manager are set up in onCreateView, and the adapter is attached in onResume, in
 * that order.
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

class LTUnitFragment: Fragment() {

    private lateinit var binding: FragmentLtUnitBinding
    private lateinit var languageContentNavVM: LanguageContentNavVM
    private lateinit var learnTabFragmentVM: LearnTabFragmentVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken from the activity's provider, so these are the same instances that the sibling
        // fragments of this activity get.
        languageContentNavVM = ViewModelProvider(requireActivity()).get(LanguageContentNavVM::class.java)
        learnTabFragmentVM = ViewModelProvider(requireActivity()).get(LearnTabFragmentVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lt_unit, container, false)
        binding.unitRecycler.layoutManager = LinearLayoutManager(context)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Unlike the lessons list, an adapter is attached on every resume with no precondition, so
        // the list is rebuilt each time the fragment returns to the foreground.
        binding.unitRecycler.adapter = UnitAdapter(languageContentNavVM, learnTabFragmentVM)
    }

    companion object
}
