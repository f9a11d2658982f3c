package com.pelmebex.android.auth.login

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.pelmebex.android.R

/**
 * The accounts one login belongs to, shown by name in the login screen's spinner. The list is
 * used as passed, not copied, so the spinner position indexes it.
 */
class AccountSpinnerAdapter(
        context: Context,
        accounts: MutableList<NewAccount>
) : ArrayAdapter<NewAccount>(context, R.layout.item_dropdown, accounts) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getView(position, convertView, parent) as TextView).apply {
            text = getItem(position)?.name
        }
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return (super.getDropDownView(position, convertView, parent) as TextView).apply {
            text = getItem(position)?.name
        }
    }
}
