/*
 * Dialog that lets the user choose which course's log entries to show. It reads the available
 * names and the current choice from the activity-scoped UserActivityActivityVM, hands them to
 * LanguageFilterAdapter, and on OK writes the adapter's selection back to courseNameLiveData,
 * where observers such as LogEntryFragment apply it. Cancel dismisses without touching that value.
 */
package com.pelmebex.android.stats.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentLanguageFilterBinding

class LanguageFilterFragment: DialogFragment() {

    lateinit var binding: FragmentLanguageFilterBinding
    private lateinit var userActivityVM: UserActivityActivityVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity so this dialog and the list fragments share the same LiveData
        // instances.
        userActivityVM = ViewModelProvider(requireActivity()).get(UserActivityActivityVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features have to be requested before content is added to the window, so this runs
        // before the view is built and returned.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_language_filter, container, false)

        binding.rvLanguages.layoutManager = LinearLayoutManager(requireContext())
        val initiallySelectedLanguage = userActivityVM.courseNameLiveData.value
        // Requires activity data to be loaded before this dialog is opened.
        val availableLanguageNames = userActivityVM.activityData.value!!.getDisplayNames()
        val languageFilterAdapter =
            LanguageFilterAdapter(availableLanguageNames, initiallySelectedLanguage)
        binding.rvLanguages.adapter = languageFilterAdapter
        // Brings the preselected row into view when the list is longer than the dialog.
        binding.rvLanguages.scrollToPosition(languageFilterAdapter.getSelectedPosition())

        binding.btnCancel.setOnClickListener { dismiss() }

        binding.btnOK.setOnClickListener {
            binding.rvLanguages.adapter?.let {
                if (it is LanguageFilterAdapter) {
                    // A null value here comes from the all-courses row and removes the filter.
                    userActivityVM.courseNameLiveData.value = it.getSelectedLanguage()
                }
            }
            dismiss()
        }

        return binding.rootLayout
    }

}
