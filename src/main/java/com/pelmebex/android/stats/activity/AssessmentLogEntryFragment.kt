/*
 * Supplies the assessment variant of LogEntryFragment: its empty-list message, non-reversed order,
 * and the assessment entries from ActivityData cast to the base LogEntry list type.
 */
package com.pelmebex.android.stats.activity

import com.pelmebex.android.R
import com.pelmebex.android.stats.model.ActivityData
import com.pelmebex.android.stats.model.LogEntry

class AssessmentLogEntryFragment : LogEntryFragment() {

    override fun getNullLogEntryText(): String {
        return requireContext().getString(R.string.empty_assessment_log_entries)
    }

    override fun isReverseOrder(): Boolean {
        return false
    }

    override fun createLogEntries(activityData: ActivityData):ArrayList<LogEntry>  {
        return activityData.assessmentLogEntries as ArrayList<LogEntry>
    }
}
