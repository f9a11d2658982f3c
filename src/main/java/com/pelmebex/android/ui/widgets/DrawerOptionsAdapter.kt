/*
 * Displays a fixed list of drawer options in a RecyclerView, with one data-bound row per option.
 * Rows are recycled, so bind resets everything an earlier option may have set: the trailing info
 * icon, its listener and description, and any new badge it added.
 */
package com.pelmebex.android.ui.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.databinding.ItemDrawerOptionBinding

class DrawerOptionsAdapter(private val context: Context,
                           private val options: List<DrawerOption>) :
    RecyclerView.Adapter<DrawerOptionsAdapter.DrawerOptionsViewHolder>() {

    override fun onBindViewHolder(
        holder: DrawerOptionsAdapter.DrawerOptionsViewHolder,
        position: Int
    ) {
        holder.bind(options[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DrawerOptionsAdapter.DrawerOptionsViewHolder {
        val binding = DataBindingUtil.inflate<ItemDrawerOptionBinding>(LayoutInflater.from(context), R.layout.item_drawer_option, parent, false)
        return DrawerOptionsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    inner class DrawerOptionsViewHolder(private val binding: ItemDrawerOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The badge view this holder added to rootLayout, kept so the next bind can remove it.
         */
        private var newBadge: View? = null

        private fun invokeCallback(drawerOption: DrawerOption, view: View) = drawerOption.callback.invoke()

        private fun invokeInfoCallback(drawerOption: DrawerOption, view: View) = drawerOption.infoCallback?.invoke()

        fun bind(drawerOption: DrawerOption) {
            binding.leadingIcon.setImageResource(drawerOption.icon)
            binding.optionText.text = drawerOption.label
            // Clicking anywhere on the row runs the option's main callback. The view argument is
            // not used.
            binding.root.setOnClickListener { view -> invokeCallback(drawerOption, view) }
            // The info icon is shown and clickable only when the option has an info callback.
            // Otherwise it is hidden and its listener and description are cleared.
            if (drawerOption.infoCallback != null) {
                binding.trailingIcon.isVisible = true
                binding.trailingIcon.setOnClickListener { view -> invokeInfoCallback(drawerOption, view) }

                if(drawerOption.infoADALabel!=null){
                    binding.trailingIcon.contentDescription = drawerOption.infoADALabel
                }
            } else {
                binding.trailingIcon.isVisible = false
                binding.trailingIcon.setOnClickListener(null)
                binding.trailingIcon.contentDescription = null
            }
            // Removing the earlier badge first stops a recycled row from showing a badge, or
            // stacking two, for an option that is not new.
            newBadge?.let { binding.rootLayout.removeView(it) }
            newBadge = null
            if (drawerOption.new) {
                // The badge layout is a <merge>, so it is inflated into rootLayout and its one view
                // becomes rootLayout's last child.
                LayoutInflater.from(binding.root.context).inflate(R.layout.drawer_option_new_tv, binding.rootLayout)
                newBadge = binding.rootLayout.getChildAt(binding.rootLayout.childCount - 1)
            }
            // Runs pending binding work now, so the row shows this option before it is displayed.
            binding.executePendingBindings()
        }
    }
}
