/*
 * Shows log entries in a RecyclerView as one row per date, each row holding its own nested list of
 * that day's entries. groupLogEntries filters the source list by targetDialectDisplayName,
 * optionally reverses it, and groups it by dateString into groupedLogEntries, which every count,
 * view-type and bind call reads. Assigning targetDialectFilter rebuilds that grouping and redraws
 * the whole list. When no group remains, the adapter reports a single placeholder row showing
 * nullLogEntryString instead of an empty list.
 */
package com.pelmebex.android.stats.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.databinding.ItemActivityContainerBinding
import com.pelmebex.android.databinding.ItemEmptyActivityContainerBinding
import com.pelmebex.android.stats.model.LogEntry
import com.pelmebex.android.stats.model.UsageLogEntry
import com.pelmebex.android.ui.util.UIUtil
import java.text.SimpleDateFormat
import java.util.Locale

class GroupedLogEntryAdapter<T : LogEntry>(
    private val logEntries: ArrayList<T>,
    private val reverse: Boolean,
    val nullLogEntryString: String,
    private val userActivityActivityVM: UserActivityActivityVM
) : RecyclerView.Adapter<GroupedLogEntryAdapter<T>.GroupedContainerTypeClass>() {

    // Changing the filter regroups the entries and refreshes the list
    var targetDialectFilter: String? = null
        set(value) {
            // The field must be stored before regrouping, because groupLogEntries reads
            // targetDialectFilter to decide which entries to keep.
            field = value
            groupedLogEntries = groupLogEntries()
            // A full refresh is used because both the number of rows and their view type
            // (placeholder or date row) can change with the filter.
            notifyDataSetChanged()
        }
    /**
     * Declared after targetDialectFilter so that property already holds null when this initializer
     * runs; that initial null does not go through the setter, so this line is what builds the
     * first grouping.
     */
    private var groupedLogEntries = groupLogEntries()

    private fun groupLogEntries(): List<Pair<String, List<T>>> {

        // A null filter keeps every entry; a non-null one keeps only exact matches, so a name that
        // no entry carries yields no groups and the placeholder row.
        val filterDialectEntries: List<T> = targetDialectFilter?.let { dialect ->
            logEntries.filter { it.targetDialectDisplayName == dialect }
        } ?: logEntries

        val orderedEntries = if (reverse) filterDialectEntries.reversed() else filterDialectEntries
        // groupBy keeps keys in first-seen order, so reversing also reverses group order and the
        // entries inside each group: entries A1, A2, B1 reversed give group B with B1, then group
        // A with A2, A1.
        return orderedEntries.groupBy { it.dateString }.toList()
    }

    abstract inner class GroupedContainerTypeClass(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Used only for the single row shown when there are no groups.
     */
    inner class EmptyContainerViewHolder(private val itemEmptyActivityContainerBinding: ItemEmptyActivityContainerBinding) :
        GroupedContainerTypeClass(itemEmptyActivityContainerBinding.root) {

        fun bindEmpty() {
            itemEmptyActivityContainerBinding.messageText.text = nullLogEntryString
        }

    }

    inner class ActivityContainerViewHolder(private val itemActivityContainerBinding: ItemActivityContainerBinding) :
        GroupedContainerTypeClass(itemActivityContainerBinding.root) {

        @SuppressLint("SimpleDateFormat")
        fun bindGroupedLogEntry(groupedLogEntry: Pair<String, List<T>>) {
            // Index 0 of the split is shown upper-cased as the month and index 1 as the day.
            val dateStringParts = UsageLogEntry.splitDateParts(groupedLogEntry.first)

            itemActivityContainerBinding.monthText.text = dateStringParts[0].uppercase(Locale.getDefault())
            itemActivityContainerBinding.dayText.text = dateStringParts[1]

            // Create a date content description for accessibility purposes
            val simpleDateFormatter = SimpleDateFormat("MMM/dd/yyyy")
            // The group key is parsed with the MMM/dd/yyyy pattern, so dateString values must
            // follow it for the accessibility text to be built.
            val dateObject = simpleDateFormatter.parse(groupedLogEntry.first)
            val contentDescriptionDateFormatter = SimpleDateFormat("MMMM dd yyyy", Locale.getDefault())
            // The spoken description uses the full month name and a two-digit day, unlike the
            // short visible month.
            val contentDescription = contentDescriptionDateFormatter.format(dateObject!!)

            itemActivityContainerBinding.monthText.contentDescription = contentDescription

            (itemActivityContainerBinding.rvActivityContainer.adapter as LogEntryItemAdapter).setLogEntries(groupedLogEntry.second)
        }
    }

    override fun onBindViewHolder(holder: GroupedContainerTypeClass, position: Int) {
        // Only date rows index groupedLogEntries; the placeholder row exists only when that list
        // is empty, so it never reads from it.
        if (holder is ActivityContainerViewHolder) {
            holder.bindGroupedLogEntry(groupedLogEntries[position])
        } else if (holder is EmptyContainerViewHolder) {
            holder.bindEmpty()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerTypeClass {
        return if (viewType == EMPTY_VIEW_HOLDER_TYPE) {
            val emptyBinding = DataBindingUtil.inflate<ItemEmptyActivityContainerBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_empty_activity_container,
                parent,
                false
            )
            EmptyContainerViewHolder(emptyBinding)
        } else {
            val binding = DataBindingUtil.inflate<ItemActivityContainerBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_activity_container,
                parent,
                false
            )
            binding.rvActivityContainer.layoutManager = LinearLayoutManager(binding.root.context)
            UIUtil.addRecyclerDivider(
                binding.rvActivityContainer, R.drawable.user_activity_divider
            )
            // Each date row gets its own nested adapter once, at creation; bindGroupedLogEntry
            // casts it back to LogEntryItemAdapter and only replaces its entries, so recycled rows
            // reuse it.
            binding.rvActivityContainer.adapter = LogEntryItemAdapter(userActivityActivityVM)
            ActivityContainerViewHolder(binding)
        }
    }

    /**
     * At least one row is reported so the placeholder can appear: 0 groups gives 1 row, 3 groups
     * give 3 rows.
     */
    override fun getItemCount(): Int = groupedLogEntries.size.coerceAtLeast(1)

    override fun getItemViewType(position: Int): Int {
        // The type depends on the list as a whole, not the position: either every row is a date
        // row or the only row is the placeholder.
        return if (groupedLogEntries.isNotEmpty()) NORMAL_VIEW_HOLDER_TYPE else EMPTY_VIEW_HOLDER_TYPE
    }

    companion object {
        const val EMPTY_VIEW_HOLDER_TYPE = 0
        const val NORMAL_VIEW_HOLDER_TYPE = 1
    }
}
