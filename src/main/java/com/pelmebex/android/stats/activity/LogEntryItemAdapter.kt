/*
 * Shows a list of log entries as rows in a RecyclerView. setLogEntries swaps in a new list and
 * redraws every row, and each holder's bind fills the title, course name and details text from its
 * entry. Only assessment entries react to taps: a tap sends the entry's assessmentId to the view
 * model's courseNameEvent.
 */
package com.pelmebex.android.stats.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.databinding.ItemActivityBinding
import com.pelmebex.android.stats.model.AssessmentLogEntry
import com.pelmebex.android.stats.model.LogEntry

class LogEntryItemAdapter(
        val userActivityActivityVM: UserActivityActivityVM
) : RecyclerView.Adapter<LogEntryItemAdapter.ActivityItemViewHolder>() {

    private var logEntries: List<LogEntry> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ItemActivityBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_activity,
            parent,
            false
        )

        // The text appearance is picked once for each holder as it is created, from the first
        // entry in the list and not from the row's own entry. With an empty list it falls back to
        // TextAppearance_Body.
        TextViewCompat.setTextAppearance(
            binding.titleText,
            logEntries.firstOrNull()?.titleTextAppearance ?: R.style.TextAppearance_Body
        )
        return ActivityItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ActivityItemViewHolder, position: Int) {
        val item = logEntries[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = logEntries.size

    /**
     * The whole list is replaced by reference, so notifyDataSetChanged is needed to make
     * getItemCount and every visible row rebind against the new list.
     */
    fun setLogEntries(value: List<LogEntry>) {
        logEntries = value
        notifyDataSetChanged()
    }

    inner class ActivityItemViewHolder(
        private val binding: ItemActivityBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(logEntry: LogEntry) {
            binding.titleText.apply {
                text = logEntry.getTitle(binding.root.context)
            }

            binding.courseNameText.text = logEntry.getCourseName()

            binding.detailsText.apply {
                text = logEntry.getDetailString(binding.root.context)
            }

            // A click listener is only attached inside this branch, so rows for other entry types
            // get no listener from bind.
            if (logEntry is AssessmentLogEntry) {
                binding.root.setOnClickListener { view ->
                    handleItemClick(logEntry, view)
                }
            }
        }

        private fun handleItemClick(
            logEntry: LogEntry,
            view: View
        ) {
            // The cast holds because this method is only reached from the listener attached in the
            // AssessmentLogEntry branch of bind.
            userActivityActivityVM.courseNameEvent.setValue((logEntry as AssessmentLogEntry).assessmentId)
        }
    }
}
