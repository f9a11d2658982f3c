/*
 * Presents a sheet for choosing a date range, either through a 30-day or 90-day preset tab or
 * through a custom start and end picked from date dialogs. Edits go to a draft held in a
 * fragment-scoped view model, which is seeded once from the activity's current range and kept
 * apart from the activity's state. Selecting a preset tab replaces the draft, while picking a date
 * switches to the custom tab, which clears the preset. The apply button, inside runIfConnected,
 * posts the draft to the activity view model's dateRangeEvent and closes the sheet.
 */
package com.pelmebex.android.stats.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentDateRangeSheetBinding
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.stats.model.DateRangeData
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.isTablet
import java.util.Calendar
import javax.inject.Inject

class DateRangeSheetFragment : Fragment() {

    companion object {
        // Tab positions in the sheet's tab layout
        private const val LAST_30_DAYS_TAB_INDEX = 0
        private const val LAST_90_DAYS_TAB_INDEX = 1
        private const val DATE_RANGE_TAB_INDEX = 2
    }

    @Inject
    lateinit var connectionUtil: ConnectionUtil

    lateinit var binding: FragmentDateRangeSheetBinding

    private lateinit var userActivityActivityVM: UserActivityActivityVM

    private lateinit var dateRangeSheetFragmentVM: DateRangeSheetFragmentVM

    /**
     * Opens a date dialog at currentDateMillis and hands the chosen day to callback as epoch
     * millis, at either the start or the end of that day depending on beginningOfDay.
     */
    private fun showDatePicker(currentDateMillis: Long, beginningOfDay: Boolean, callback: (Long) -> Unit) {
        val tab = binding.sheetTabLayout.getTabAt(DATE_RANGE_TAB_INDEX)!!
        // Picking a date makes the range custom: selecting the custom tab fires onTabSelected,
        // which drops the preset, and the check avoids a needless reselect.
        if (!tab.isSelected) {
            binding.sheetTabLayout.selectTab(binding.sheetTabLayout.getTabAt(DATE_RANGE_TAB_INDEX))
        }

        val date = Calendar.getInstance()
        date.timeInMillis = currentDateMillis
        val dialog = DatePickerDialog(requireContext(),
            DatePickerDialog.OnDateSetListener { _, year, month, day ->
                val pickedDate = Calendar.getInstance()
                // Starts use 00:00:00.000 and ends use 23:59:59.999 so the end day is included; for
                // example, an end of 5 March gives 5 March 23:59:59.999.
                pickedDate.set(year, month, day, if (beginningOfDay) 0 else 23, if (beginningOfDay) 0 else 59, if (beginningOfDay) 0 else 59)
                pickedDate.set(Calendar.MILLISECOND, if (beginningOfDay) 0 else 999)
                callback(pickedDate.timeInMillis)
            },
            date.get(Calendar.YEAR),
            date.get(Calendar.MONTH),
            date.get(Calendar.DAY_OF_MONTH)
        )

        dialog.show()
    }

    private fun updateTabSelection() {
        val tabLayout = binding.sheetTabLayout
        // Clears the selection first so that the following selectTab counts as a new selection and
        // runs onTabSelected; for a preset tab, this rebuilds the draft through applyPreset.
        tabLayout.selectTab(null)
        dateRangeSheetFragmentVM.dateRange?.let {
            when (it.presetDuration) {
                DateRangeData.PresetDuration.THIRTY_DAYS ->
                    tabLayout.selectTab(tabLayout.getTabAt(LAST_30_DAYS_TAB_INDEX))
                DateRangeData.PresetDuration.NINETY_DAYS ->
                    tabLayout.selectTab(tabLayout.getTabAt(LAST_90_DAYS_TAB_INDEX))
                null -> {
                    tabLayout.selectTab(tabLayout.getTabAt(DATE_RANGE_TAB_INDEX))
                    binding.sheetTextView3.text = it.formatStartDateForDisplay()
                    binding.sheetTextView1.text = it.formatEndDateForDisplay()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Injection runs before any listener can reach connectionUtil.
        MangoApp.mangoAppComponent.injectDateRangeSheetFragment(this)

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_date_range_sheet, container, false)

        userActivityActivityVM = ViewModelProvider(requireActivity()).get(UserActivityActivityVM::class.java)
        // Scoped to this fragment rather than the activity, so the draft is kept across
        // configuration changes and stays separate from the activity's range.
        dateRangeSheetFragmentVM = ViewModelProvider(this).get(DateRangeSheetFragmentVM::class.java)

        val context = requireContext()
        if (context.isTablet()) {
            UIUtil.hide(binding.sheetImageButton)
        }

        // Both the close button and the area below the sheet dismiss it without applying the
        // draft.
        binding.sheetImageButton.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.sheetBottomView.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.sheetTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            @SuppressLint("SyntheticAccessor")
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (binding.sheetTabLayout.selectedTabPosition) {
                    LAST_30_DAYS_TAB_INDEX -> applyPreset(DateRangeData.PresetDuration.THIRTY_DAYS)
                    LAST_90_DAYS_TAB_INDEX -> applyPreset(DateRangeData.PresetDuration.NINETY_DAYS)
                    // Switching to custom keeps the draft's current dates and only drops its
                    // preset.
                    DATE_RANGE_TAB_INDEX -> dateRangeSheetFragmentVM.dateRange?.presetDuration = null
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.sheetTextView3.setOnClickListener {
            // The draft is set later in onCreateView, before any click can arrive.
            val dateRangeData = dateRangeSheetFragmentVM.dateRange!!
            showDatePicker(dateRangeData.startTimeInMillis, true) { timeInMillis ->
                dateRangeSheetFragmentVM.dateRange?.let {
                    it.startTimeInMillis = timeInMillis
                    binding.sheetTextView3.text = it.formatStartDateForDisplay()
                }
            }
        }

        binding.sheetTextView1.setOnClickListener {
            val dateRangeData = dateRangeSheetFragmentVM.dateRange!!
            showDatePicker(dateRangeData.endTimeInMillis, false) { timeInMillis ->
                dateRangeSheetFragmentVM.dateRange?.let {
                    it.endTimeInMillis = timeInMillis
                    binding.sheetTextView1.text = it.formatEndDateForDisplay()
                }
            }
        }

        binding.sheetButton.setOnClickListener {
            // The draft is published and the sheet closed only inside the runIfConnected block.
            connectionUtil.runIfConnected(binding.sheetFrameLayout.context) {
                userActivityActivityVM.dateRangeEvent.value = dateRangeSheetFragmentVM.dateRange
                parentFragmentManager.popBackStack()
            }
        }

        // Seeds the draft only when the view model has none, so a recreated view keeps earlier
        // unapplied edits.
        if (dateRangeSheetFragmentVM.dateRange == null) {
            dateRangeSheetFragmentVM.dateRange = userActivityActivityVM.currentDateRangeData.copy()
        }
        binding.sheetTextView3.text = dateRangeSheetFragmentVM.dateRange!!.formatStartDateForDisplay()
        binding.sheetTextView1.text = dateRangeSheetFragmentVM.dateRange!!.formatEndDateForDisplay()
        // Runs after the tab listener is attached, so selecting a preset tab here also rebuilds
        // the draft for that preset.
        updateTabSelection()

        return binding.sheetFrameLayout
    }

    /**
     * Replaces the draft with a freshly built range for the preset and shows its dates.
     */
    fun applyPreset(presetDuration: DateRangeData.PresetDuration) {
        val dateRangeData = DateRangeData.createForPreset(presetDuration)
        dateRangeSheetFragmentVM.dateRange = dateRangeData
        binding.sheetTextView3.text = dateRangeData.formatStartDateForDisplay()
        binding.sheetTextView1.text = dateRangeData.formatEndDateForDisplay()
    }

    /**
     * Tablets get a set built from R.id.rootBG and R.id.contentWrapper with Gravity.END and an
     * accelerate-decelerate interpolator; other devices use the two-id form.
     */
    override fun getEnterTransition(): Any? {
        val context = requireContext()
        return if (context.isTablet()) {
            UIUtil.createTransitionSet(R.id.rootBG, R.id.contentWrapper, Gravity.END, AccelerateDecelerateInterpolator())
        } else UIUtil.createTransitionSet(R.id.rootBG, R.id.contentWrapper)
    }
}
