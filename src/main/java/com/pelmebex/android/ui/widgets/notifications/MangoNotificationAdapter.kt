/*
 * Binds a mutable list of user notifications to rows that show the message, an icon, the time, a
 * delete button and an optional tap action. A delete asks the server to remove the notification
 * and removes it from the same list the adapter was given. When the list becomes empty,
 * emptyListCallback is called.
 */
package com.pelmebex.android.ui.widgets.notifications

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.pelmebex.android.R
import com.pelmebex.android.UserNotification
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.databinding.ItemNotificationBinding

import java.util.ArrayList

class MangoNotificationAdapter(val notifications: ArrayList<UserNotification>, val emptyListCallback: () -> Unit) : RecyclerView.Adapter<MangoNotificationAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int) {
        val notification = notifications[position]

        holder.binding.notification.text = notification.displayMessage
        holder.binding.icon.setImageResource(
                when (notification.icon) {
                    // Icon codes 1 and 2 pick specific drawables; any other code uses the default
                    // icon.
                    1 -> R.drawable.ic_notification_bookcase_icon
                    2 -> R.drawable.ic_notification_building_icon
                    else -> R.drawable.ic_notification_mango_m_small
                })

        //Clicking delete button removes notification
        holder.binding.deleteButton.setOnClickListener {
            // The position is read at click time rather than taken from bind, because earlier
            // deletions shift the rows; NO_POSITION means the row is already being removed.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            UserNotificationUtil.deleteNotifications(
                    LoginManager.user!!.apiToken!!, listOf(notifications[pos].id))
            notifications.removeAt(pos)
            notifyItemRemoved(pos)
            // Rows from pos onward are rebound; for example, deleting row 1 of 3 leaves 2 items,
            // and the rows from index 1 get their new positions.
            notifyItemRangeChanged(pos, notifications.size)

            if (notifications.isEmpty())
                emptyListCallback()
        }
        holder.binding.time.text = notification.displayTime

        //Set the click listener
        holder.binding.root.setOnClickListener(null)
        // The old listener is cleared first because holders are recycled; without that step, a row
        // with no action would keep the previous row's intent.
        val intent = notification.action?.run { UserNotificationUtil.getActionIntent(holder.binding.root.context, this) }
        intent?.let {
            holder.binding.root.setOnClickListener {
                holder.binding.root.context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = DataBindingUtil.inflate<ItemNotificationBinding>(LayoutInflater.from(parent.context), R.layout.item_notification, parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    inner class VH(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)

}
