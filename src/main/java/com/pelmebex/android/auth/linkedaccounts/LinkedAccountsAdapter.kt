/*
 * Renders each linked account as a row, followed by one fixed contact-support row. getItemViewType
 * picks layout 0 or 1, onCreateViewHolder builds the matching holder, and onBindViewHolder
 * branches on the holder class. The list is read directly, so whoever changes it must notify the
 * adapter.
 */
package com.pelmebex.android.auth.linkedaccounts

import android.content.Intent
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.customersupport.ContactSupportActivity
import com.pelmebex.android.databinding.ItemContactSupportBinding
import com.pelmebex.android.databinding.ItemLinkedAccountBinding
import com.pelmebex.android.ui.util.UIUtil

class LinkedAccountsAdapter(
        private val accounts: List<LinkAccountResponse>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The last position is type 1; all others are type 0. With 2 accounts, itemCount is 3:
        // positions 0 and 1 are accounts and position 2 is support. With an empty list, position 0
        // is support.
        return if (position != itemCount - 1) 0 else 1
    }

    // One extra row at the end for the contact-support item
    override fun getItemCount(): Int {
        return accounts.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = DataBindingUtil.inflate<ItemLinkedAccountBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_linked_account,
                    parent,
                    false)
            AccountVH(binding)
        }
        else {
            val binding = DataBindingUtil.inflate<ItemContactSupportBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_contact_support,
                    parent,
                    false)
            SupportVH(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is AccountVH) {
            // Account rows come first, so the position indexes accounts directly. A null name
            // shows empty text.
            holder.binding.tvAccountName.text = accounts[position].accountName
        }
        else if (holder is SupportVH) {
            val context = holder.binding.root.context
            holder.binding.helpText.apply {
                // getText, unlike getString, keeps the resource's styling spans, which
                // applyColorAnnotation then processes.
                text = UIUtil.applyColorAnnotation(context, SpannableStringBuilder(context.getText(R.string.need_help_contact_support)))
                setOnClickListener {
                    // The row's own context starts the support screen, so the adapter needs no
                    // reference to the activity.
                    context.startActivity(
                        Intent(context, ContactSupportActivity::class.java)
                    )
                }
            }
        }
    }

    companion object

    inner class AccountVH(val binding: ItemLinkedAccountBinding): RecyclerView.ViewHolder(binding.root)

    inner class SupportVH(val binding: ItemContactSupportBinding): RecyclerView.ViewHolder(binding.root)

}
