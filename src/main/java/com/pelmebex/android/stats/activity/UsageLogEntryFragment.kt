/*
 * Usage-log variant of LogEntryFragment: it supplies the activity data's usage entries, asks for
 * reverse order and provides its own empty-list message.
 */
package com.pelmebex.android.stats.activity

import com.pelmebex.android.R
import com.pelmebex.android.stats.model.ActivityData
import com.pelmebex.android.stats.model.LogEntry

class UsageLogEntryFragment : LogEntryFragment() {

    override fun isReverseOrder(): Boolean = true

    override fun createLogEntries(activityData: ActivityData): ArrayList<LogEntry> = activityData.usageLogEntries as ArrayList<LogEntry>

    override fun getNullLogEntryText(): String = requireContext().getString(R.string.empty_usage_log_entries)

}
