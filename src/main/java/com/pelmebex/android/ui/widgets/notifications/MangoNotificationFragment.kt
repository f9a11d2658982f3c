/*
 * Shows the signed-in user's notifications as a panel over the current screen, or an empty state.
 * onCreateView fills the recycler with an adapter over LoginManager.user's own
 * displayNotifications list and marks the unread entries read on the server. The clear button
 * deletes every notification on the server and empties that list. open() adds the fragment only
 * when online; otherwise it shows an offline dialog.
 */
package com.pelmebex.android.ui.widgets.notifications

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.UserNotification
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.databinding.FragmentNotificationsBinding
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.isTablet

class MangoNotificationFragment : Fragment() {

    /**
     * Set in onCreateView; the show methods and click listeners read it, so they must not run
     * before the view is created.
     */
    lateinit var binding : FragmentNotificationsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout's root, which holds the rootBG backdrop, is the fragment's view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false)
        val r = binding.root

        // On tablets the status-bar margin goes on the toolbar backdrop, and on phones on the
        // content wrapper.
        if(requireContext().isTablet())
            UIUtil.addStatusBarTopMargin(binding.toolbarBG)
        else
            UIUtil.addStatusBarTopMargin(binding.contentWrapper)

        //Set up close button
        binding.closeButton.setOnClickListener { parentFragmentManager.popBackStack() }

        binding.rootBG.setOnClickListener { parentFragmentManager.popBackStack() }

        //Set up clear button
        binding.clearButton.setOnClickListener {
            // All ids are sent for deletion on the server before the local list is cleared; the
            // adapter, when shown, holds this same list.
            LoginManager.user!!.displayNotifications?.run {
                val ids = this.map { it.id }
                UserNotificationUtil.deleteNotifications(LoginManager.user!!.apiToken!!, ids)
            }
            LoginManager.user!!.displayNotifications?.clear()
            showEmptyState()
        }

        //Decide whether to show notifications or no notifications
        val notifications = LoginManager.user!!.displayNotifications
        // A null list and an empty list both show the empty state, and neither sends a read
        // request.
        if (notifications == null) {
            showEmptyState()
        } else {
            // Only a non-empty list is shown; its entries whose read flag is false or null are
            // sent as read, so flags [true, null, false] send the last two ids.
            if (notifications.isEmpty()) {
                showEmptyState()
            } else {
                //Populate the recycler
                showNotifications(notifications)

                //Mark unread notifications read on server
                UserNotificationUtil.markNotificationsRead(LoginManager.user!!.apiToken!!, notifications.mapNotNull { if (it.read != true) it.id else null })
            }
        }

        return r
    }

    override fun getEnterTransition(): Any? {
        // open() reads this before the fragment is attached, so the app's context answers.
        return if (MangoApp.mangoAppComponent.getContext().isTablet()) {
            // Tablets enter from the END edge with an accelerate-decelerate interpolator; phones
            // use the default set from createTransitionSet.
            UIUtil.createTransitionSet(R.id.rootBG, R.id.contentWrapper, Gravity.END, AccelerateDecelerateInterpolator())
        } else {
            UIUtil.createTransitionSet(R.id.rootBG, R.id.contentWrapper)
        }
    }

    private fun showNotifications(notifications: ArrayList<UserNotification>){
        binding.notificationsGroup.visibility = View.VISIBLE
        binding.noNotificationsGroup.visibility = View.GONE

        binding.rvNotifications.layoutManager = LinearLayoutManager(context)
        // Deletions in the adapter change displayNotifications directly, and the last deletion
        // switches the panel to the empty state.
        binding.rvNotifications.adapter = MangoNotificationAdapter(notifications){ showEmptyState() }
        UIUtil.addRecyclerDivider(binding.rvNotifications, R.drawable.notification_divider)
    }

    private fun showEmptyState(){
        binding.notificationsGroup.visibility = View.GONE
        binding.noNotificationsGroup.visibility = View.VISIBLE
    }

    companion object {
        fun open(hasConnection: Boolean, containerId: Int, fragmentActivity: FragmentActivity){
            // hasConnection decides between adding the panel and showing a dismiss-only offline
            // dialog.
            if(hasConnection) {
                MangoNotificationFragment().apply {
                    // Using the enter transition as the return transition makes popping the back
                    // stack animate the panel out with the same set.
                    returnTransition = enterTransition
                }.also {
                    // add rather than replace keeps the current screen under the panel; the close
                    // button and the backdrop pop this back-stack entry.
                    fragmentActivity.supportFragmentManager.beginTransaction().add(containerId, it).addToBackStack("notification").commit()
                }
            } else {
                AlertDialog.Builder(fragmentActivity).apply {
                    setTitle(context.getString(R.string.you_are_currently_offline))
                    setMessage(context.getString(R.string.connect_to_internet_to_check_notifications))
                    setPositiveButton(context.getString(R.string.ok_caps)) { dialogInterface, _ -> dialogInterface.dismiss() }
                }.create().let{dialog ->
                    dialog.show()
                    // The button colour is set after show() because AlertDialog creates its
                    // buttons only when the dialog is shown.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(dialog.context, R.color.blue))
                }
            }
        }
    }
}
