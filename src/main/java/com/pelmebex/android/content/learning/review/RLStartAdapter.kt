/*
 * Lists the numbered start items. The first row gets a 24dp top margin and later rows get back the
 * margin captured when their holder was created. Rows that have a viewCallback become clickable,
 * show the interactive indicator and get an interactive content description. Rows without one have
 * their listener, clickability and indicator reset, because recycled holders may still carry state
 * from an interactive row.
 */
package com.pelmebex.android.content.learning.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.pelmebex.android.R
import com.pelmebex.android.content.data.rl.StartItem
import com.pelmebex.android.databinding.ItemRlStartBinding
import com.pelmebex.android.ui.util.UIUtil

class RLStartAdapter(private val startItems: List<StartItem>) : RecyclerView.Adapter<RLStartAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int) {

        if (position == 0) {
            holder.binding.apply {
                val params = ivNumBG.layoutParams as ViewGroup.MarginLayoutParams
                val topMargin = UIUtil.dpToPx(24f, root.context)
                params.topMargin = topMargin.toInt()
                ivNumBG.layoutParams = params
            }
        } else {
            holder.binding.apply {
                val params = ivNumBG.layoutParams as ViewGroup.MarginLayoutParams
                // Recycled holders may have been bound at position 0, so the margin captured at
                // creation is put back here.
                params.topMargin = holder.defaultTopMargin
                ivNumBG.layoutParams = params
            }
        }
        val item = startItems[position]
        holder.binding.apply {
            tvNum.text = item.number.toString()
            tvDescription.text = item.title
            // The callback is both the click listener and the switch between the two
            // content-description formats, each built from the item's number and title.
            root.contentDescription = item.viewCallback?.let {
                interactiveIndicator.visibility = View.VISIBLE
                root.setOnClickListener(item.viewCallback)
                root.context.getString(R.string.cd_review_start_interactive, item.number, item.title)
            } ?: run {
                interactiveIndicator.visibility = holder.defaultIndicatorVisibility
                root.setOnClickListener(null)
                root.isClickable = false
                root.context.getString(R.string.number_and_string, item.number, item.title)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_rl_start, parent, false))
    }

    override fun getItemCount(): Int = startItems.size

    inner class VH(val binding: ItemRlStartBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Read at creation, before any bind changes them, so these keep the layout's own values.
         */
        val defaultTopMargin = (binding.ivNumBG.layoutParams as ViewGroup.MarginLayoutParams).topMargin
        val defaultIndicatorVisibility = binding.interactiveIndicator.visibility
    }
}
