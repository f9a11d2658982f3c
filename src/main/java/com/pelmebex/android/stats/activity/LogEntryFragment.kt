/*
 * Base screen that shows one kind of log entry from the shared UserActivityActivityVM as a
 * date-grouped list. Subclasses decide which entries to extract, whether to reverse them and what
 * text to show when none remain. Each new ActivityData value replaces the list's adapter, and each
 * courseNameLiveData change is pushed into the current adapter as its filter.
 */
package com.pelmebex.android.stats.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentActivityBinding
import com.pelmebex.android.stats.model.ActivityData
import com.pelmebex.android.stats.model.LogEntry

abstract class LogEntryFragment: Fragment() {

    lateinit var binding: FragmentActivityBinding
    private lateinit var userActivityVM: UserActivityActivityVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity scope lets LanguageFilterFragment change the course filter this fragment
        // observes.
        userActivityVM = ViewModelProvider(requireActivity()).get(UserActivityActivityVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_activity, container, false)
        // No adapter is set here; one is attached once activity data is observed.
        binding.rvActivityContainer.layoutManager = LinearLayoutManager(requireContext())

        return binding.root
    }

    abstract fun createLogEntries(activityData: ActivityData): ArrayList<LogEntry>
    abstract fun isReverseOrder(): Boolean
    abstract fun getNullLogEntryText(): String

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with the view lifecycle means updates arrive only while this fragment's view
        // exists.
        userActivityVM.activityData.observe(viewLifecycleOwner) { activityData: ActivityData? ->
            binding.rvActivityContainer.adapter = activityData?.let {
                // A fresh adapter is built for every data value, and the current course name is
                // applied straight away so the new list starts already filtered; null data shows
                // ErrorLogEntryAdapter instead.
                GroupedLogEntryAdapter(this.createLogEntries(it),
                    this.isReverseOrder(),
                    this.getNullLogEntryText(),
                    userActivityVM).apply {
                    targetDialectFilter = userActivityVM.courseNameLiveData.value
                }
            } ?: ErrorLogEntryAdapter(userActivityVM)
        }
        // The safe cast skips filter changes while the error adapter is showing; the star
        // projection suffices because the filter property is a plain String?.
        userActivityVM.courseNameLiveData.observe(viewLifecycleOwner) { targetDialectDisplayName: String? ->
            (binding.rvActivityContainer.adapter as? GroupedLogEntryAdapter<*>)?.targetDialectFilter = targetDialectDisplayName
        }
    }

}
