/*
 * Shows a single error row with a retry button in place of log entries. The row's button writes
 * Unit to the shared activity view model's refreshEvent.
 */
package com.pelmebex.android.stats.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.databinding.ItemEmptyActivityContainerBinding

class ErrorLogEntryAdapter(private val userActivityActivityVM: UserActivityActivityVM) : RecyclerView.Adapter<ErrorLogEntryAdapter.ErrorLogEntryViewHolder>() {

    /**
     * Holds the empty-container binding; its rootLayout is the row view.
     */
    inner class ErrorLogEntryViewHolder(private val binding: ItemEmptyActivityContainerBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {

        fun bind() {
            binding.messageText.text = binding.rootLayout.context.getString(R.string.issue_retrieving_activity_data)
            binding.retryButton.visibility = View.VISIBLE
            binding.retryButton.setOnClickListener {
                // Only signals a retry through refreshEvent; the observer decides what reloading
                // means.
                userActivityActivityVM.refreshEvent.value = Unit
            }
        }
    }

    /**
     * viewType is ignored because the adapter has one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorLogEntryViewHolder {
        val layoutType = R.layout.item_empty_activity_container

        val binding = DataBindingUtil.inflate<ItemEmptyActivityContainerBinding>(
            LayoutInflater.from(parent.context),
            layoutType,
            parent,
            false
        )
        return ErrorLogEntryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The count is fixed at one regardless of any data, so the error row is the list's only
        // item.
        return 1
    }

    /**
     * position is unused because the one row always shows the same message.
     */
    override fun onBindViewHolder(holder: ErrorLogEntryViewHolder, position: Int) {
        holder.bind()
    }

}
