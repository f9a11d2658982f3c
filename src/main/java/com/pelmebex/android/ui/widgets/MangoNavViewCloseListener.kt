/*
 * Performs the navigation action for a numbered drawer option chosen in an Activity whose drawer
 * is the given DrawerLayout. Construction asks the app component to inject the @Inject fields, so
 * MangoApp.mangoAppComponent must already exist. onDrawerOptionSelected maps codes 0 to 9 onto
 * private actions, and other codes do nothing. Most actions start an activity. Code 1 calls the
 * callback given to the constructor, and code 9 loads user activity behind a cancellable progress
 * dialog.
 */
package com.pelmebex.android.ui.widgets

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import com.bugsnag.android.Bugsnag
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.auth.familyprofiles.FamilyProfileActivity
import com.pelmebex.android.auth.linkedaccounts.LinkedAccountsActivity
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.customersupport.ContactSupportActivity
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.stats.activity.UserActivityActivity
import com.pelmebex.android.studyreminders.StudyReminderActivity
import com.pelmebex.android.subscriptions.SelectSubscriptionActivity
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.showAlert
import com.pelmebex.android.ui.util.showProgressDialog
import javax.inject.Inject

/**
 * Handles user clicks inside Mango's NavigationView and completes the item's ui action.
 */

class MangoNavViewCloseListener(
    val activity: Activity,
    private val drawerLayout: DrawerLayout,
    private val recentLanguagesClicked: () -> Unit = {}) {

    // These are lateinit and filled in by the init block. Reading them before injection throws.
    @Inject lateinit var connectionUtil: ConnectionUtil
    @Inject lateinit var loginManager: LoginManager

    init {
        MangoApp.mangoAppComponent.injectMangoNavViewCloseListener(this)
    }

    private fun loadUserActivity() {
        val pDialog = activity.showProgressDialog(
            activity.getString(R.string.loading_ellipsis),
            activity.getString(R.string.please_wait),
            true
        )

        // doFinally dismisses the dialog on success, error or disposal. On success the right-hand
        // drawer closes without animation; on error it stays open and an alert is shown instead.
        val loadDisposable = UserActivityActivity.start(activity).doFinally { pDialog.dismiss() }
            .subscribe({ drawerLayout.closeDrawer(Gravity.RIGHT, false) },
            { activity.showAlert(
                    activity.getString(R.string.oops_something_went_wrong),
                    activity.getString(R.string.please_try_again
                    )
            )})

        // Cancelling the dialog disposes the load, so neither callback runs afterwards.
        pDialog.setOnCancelListener {
            if (!loadDisposable.isDisposed) {
                loadDisposable.dispose()
            }
            pDialog.dismiss()
        }
        pDialog.show()
    }

    private fun openContactSupport() {
        activity.startActivity(Intent(activity, ContactSupportActivity::class.java))
    }

    private fun openFamilyProfiles() {
        FamilyProfileActivity.loadFamilyProfiles(activity, drawerLayout)
    }

    private fun openLinkedAccounts() {
        activity.startActivity(Intent(activity, LinkedAccountsActivity::class.java))
    }

    private fun logOut(){
        loginManager.routeToLauncher(activity)
    }

    private fun openStudyReminders() {
        activity.startActivity(Intent(activity, StudyReminderActivity::class.java))
    }

    private fun openSubscriptions() {
        // This and openPremiumSubscriptions start the same activity and differ only in the first
        // argument passed to start.
        SelectSubscriptionActivity.start(activity, false, true)
    }

    private fun openTrainingLink() {
        // If there is no user or no training URL, the case is reported to Bugsnag and nothing is
        // opened.
        val trainingLink = LoginManager.user?.trainingUrl
        trainingLink?.run {
            UIUtil.openUrl(activity, this)
        } ?: Bugsnag.notify(Exception("Null Training Link Encountered"))
    }

    private fun openPremiumSubscriptions() {
        SelectSubscriptionActivity.start(activity, true, true)
    }

    // Codes run from 0 (premium subscriptions) to 9 (user activity); any code outside that range
    // is ignored.
    fun onDrawerOptionSelected(drawerOption: Int){
        when (drawerOption) {
            0 -> openPremiumSubscriptions()
            1 -> recentLanguagesClicked.invoke()
            2 -> openSubscriptions()
            3 -> openLinkedAccounts()
            4 -> openContactSupport()
            5 -> logOut()
            6 -> openFamilyProfiles()
            7 -> openStudyReminders()
            8 -> openTrainingLink()
            9 -> loadUserActivity()
        }
    }

}
