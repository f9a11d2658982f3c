/*
 * Drawer panel that shows the signed-in user's name and email, rebuilds its option list each time
 * the window gains focus, and reports the chosen option number to closeListener once the parent
 * DrawerLayout has finished closing. Most options go through selectOption to closeDrawer. The
 * delete-data flow measures data size behind a progress dialog, asks for confirmation, then
 * deletes files on an IO thread before closing the drawer and calling clearCourseListener. Attach
 * and detach keep the drawer locked closed except while it is open.
 */
package com.pelmebex.android.ui.widgets

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bugsnag.android.Bugsnag
import com.google.android.material.navigation.NavigationView
import com.pelmebex.android.Constants
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.databinding.MangoNavViewBinding
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.util.MangoUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class MangoNavigationView(context: Context, attrs: AttributeSet?) : NavigationView(context, attrs) {

    private val binding: MangoNavViewBinding
    /**
     * Kept as a field so the same listener instance added in onAttachedToWindow can be removed in
     * onDetachedFromWindow.
     */
    private var drawerListener: DrawerLayout.DrawerListener? = null

    /**
     * Receives option numbers from closeDrawer, and directly from the family-profile and activity
     * options; while null, selections are dropped.
     */
    var closeListener: MangoNavViewCloseListener? = null

    /**
     * Defaults to a no-op and is invoked on the main thread after deleteCachedFiles finishes,
     * whether or not the deletion succeeded.
     */
    var clearCourseListener: () -> Unit = {}

    init {
        MangoApp.mangoAppComponent.injectMangoNavigationView(this)

        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.mango_nav_view, this, true)

        UIUtil.styleCloseButton(binding.closeButton)

        binding.closeButton.setOnClickListener { onCloseClicked(it) }

        // Every read of LoginManager.user uses !!, so constructing this view without a logged-in
        // user throws a NullPointerException.
        if (LoginManager.user!!.getFullName().isNotEmpty()) {
            binding.nameText.text = LoginManager.user!!.getFullName()
        } else {
            binding.nameText.text = context.getString(R.string.your_profile)
        }

        // A null or empty email falls back to the username.
        if (LoginManager.user!!.email?.isNotEmpty() == true) {
            binding.emailText.text = LoginManager.user!!.email
        } else {
            binding.emailText.text = LoginManager.user!!.username
        }
        // The upgrade banner exists only when a linked account is needed; its click is gated by
        // connectivity before option 0 is reported.
        if (LoginManager.needsLinkedAccount()) {
            /*
             * Hide the underline view and show the
             * upgrade group.
             */
            binding.underlineView.setVisibility(View.GONE)
            binding.upgradeGroup.setVisibility(View.VISIBLE)

            binding.upgradeBanner.setOnClickListener { onSwitchClicked(context, it) }
        }

        // Only the layout manager is set here; the adapter is attached later by setupOptions.
        binding.optionsList.layoutManager = LinearLayoutManager(context)
    }

    /**
     * lateinit, so any option click that reads it before injection has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var connectionUtil: ConnectionUtil

    /**
     * Builds a fresh list on every call, so the conditional entries follow the current
     * LoginManager state; insertion order is display order. Delete and Support also carry a second
     * callback and description: Delete's calls deleteDownloadedData(true), Support's opens the
     * version dialog.
     */
    private fun setupOptions() {
        val options = ArrayList<DrawerOption>()

        // Change language
        options.add(
            DrawerOption(
                R.drawable.ic_earth,
                { selectOption(1) },
                context.getString(R.string.change_language)
            )
        )

        // Study Reminders
        options.add(
            DrawerOption(
                R.drawable.ic_study_reminders_icon,
                { selectOption(7) },
                context.getString(R.string.study_reminders)
            )
        )

        //Subscriptions
        if (LoginManager.hasSubscriptionWithParent()) {
            options.add(
                DrawerOption(
                    R.drawable.ic_credit_card,
                    {
                        // runIfConnected runs the callback only when the connection check passes.
                        connectionUtil.runIfConnected(context) { selectOption(2) }
                    },
                    context.getString(R.string.subscriptions)
                )
            )
        }

        // Organizations
        if (LoginManager.user!!.hasLinkedAccounts!!) {
            // hasLinkedAccounts is force-unwrapped, so a null value throws here rather than hiding
            // the entry.
            options.add(
                DrawerOption(
                    R.drawable.ic_building_dark,
                    {
                        connectionUtil.runIfConnected(context) { selectOption(3) }
                    },
                    context.getString(R.string.organizations)
                )
            )
        }

        
        //Family Profile Selection
        if (LoginManager.user!!.parentId == null) {
            // Shown only for users without a parentId. The click calls closeListener directly, so
            // option 6 is reported without closing the drawer first.
            options.add(
                    DrawerOption(R.drawable.ic_family_profiles, { connectionUtil.runIfConnected (context) { closeListener?.onDrawerOptionSelected(6) } },
                            context.getString(R.string.family_profiles))
            )
        }

        // Activity
        options.add(
            DrawerOption(
                R.drawable.ic_graph_line,
                { connectionUtil.runIfConnected (context) { closeListener?.onDrawerOptionSelected(9) } },
                context.getString(R.string.activity)
            )
        )

        // Delete Downloaded Data
        options.add(
                DrawerOption(R.drawable.ic_trash_bin, { deleteDownloadedData(false) }, context.getString(R.string.delete_downloaded_data),
                        {onDeleteDataClicked(true)}, context.getString(R.string.cd_more_download_info))
        )

        // Support
        options.add(
                DrawerOption(R.drawable.ic_question_help_message, { selectOption(4) }, context.getString(R.string.support),
                        { onVersionClicked()}, context.getString(R.string.cd_more_support_info))
        )


        // Training Link
        if (LoginManager.user!!.trainingUrl != null) {
            options.add(
                DrawerOption(
                    R.drawable.ic_external_link,
                    {
                        connectionUtil.runIfConnected(context) { selectOption(8) }
                    },
                    context.getString(R.string.training)
                )
            )
        }

        // Logout
        options.add(
            DrawerOption(
                R.drawable.ic_logout,
                { onLogoutClicked() },
                context.getString(R.string.logout)
            )
        )

        // A new adapter replaces the old one on each call, which is how the list is refreshed.
        binding.optionsList.adapter = DrawerOptionsAdapter(context, options)
    }

    /**
     * Shared confirmation for both delete paths; only the positive button deletes, and cancel just
     * dismisses.
     */
    private fun showConfirmDialog(title: String, message: String) {
        AlertDialog.Builder(context).apply {
            setTitle(title)
            setMessage(message)
            setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                cancelDialog(dialog)
            }
            setPositiveButton(context.getString(R.string.delete)) { dialog, _ ->
                onDeleteConfirmed(dialog)
            }
        }.create().apply {
            // Buttons are looked up after show() because AlertDialog creates them during show, and
            // getButton returns null before that.
            show()
            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.blue))
            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.blue))
        }
    }

    private fun cancelDialog(dialog: DialogInterface) {
        dialog.cancel()
    }

    private fun onDeleteConfirmed(dialog: DialogInterface) {
        deleteCachedFiles()
    }

    /**
     * The main option click passes false, so the confirmation reads as a question including the
     * size. The secondary action passes true, so the title is the downloaded-data heading and the
     * message states the stored size. Every outcome leads to a confirmation dialog: success,
     * error, or the user cancelling the progress dialog.
     */
    private fun deleteDownloadedData(showInfo: Boolean) {
        val progressDialog = ProgressDialog(context).apply {
            // Show progress dialog while calculating data size.
            setTitle(context.getString(R.string.calculating))
            setMessage(context.getString(R.string.please_wait))
            setCancelable(true)
        }

        // doFinally dismisses the progress dialog after success, after error, and on disposal.
        val dataSizeDisposable = MangoUtil.loadDataSize(context)
            .doFinally {
                progressDialog.dismiss()
            }
            .subscribe({ size ->
                val title = if (showInfo) R.string.downloaded_data else R.string.are_you_sure
                val message = if (showInfo) context.getString(R.string.stored_locally, size)
                else context.getString(R.string.downloaded_data_will_be_removed, size)
                showConfirmDialog(context.getString(title), message)
            }, { error ->
                Bugsnag.notify(error)
                // When size loading fails, the error is reported and a generic confirmation
                // without a size is shown, so the user can still delete.
                showConfirmDialog(context.getString(R.string.are_you_sure), context.getString(R.string.all_downloaded_data_removed))
            })

        // dismiss() from doFinally does not fire this listener; only a user cancel does. It stops
        // the size load and shows the size-less confirmation.
        progressDialog.setOnCancelListener { dialog ->
            if (!dataSizeDisposable.isDisposed) {
                dataSizeDisposable.dispose()
            }
            showConfirmDialog(context.getString(R.string.are_you_sure), context.getString(R.string.all_downloaded_data_removed))
        }
        progressDialog.show()
    }

    private fun showLogoutDialog() {
        AlertDialog.Builder(context).apply {
            setTitle(context.getString(R.string.logout_of_your_profile))
            setMessage(context.getString(R.string.you_will_be_returned))
            setNegativeButton(context.getString(R.string.cancel)) { dialog, _ ->
                cancelLogoutDialog(dialog)
            }
            // Confirming logout does not log out here; it closes the drawer and reports option 5
            // to closeListener.
            setPositiveButton(context.getString(R.string.logout)) { dialog, _ ->
                onLogoutConfirmed(dialog)
            }
        }.create().apply {
            show()
            getButton(-1)
                .setTextColor(ContextCompat.getColor(context, R.color.blue))
            getButton(-2)
                .setTextColor(ContextCompat.getColor(context, R.color.blue))
        }
    }

    private fun cancelLogoutDialog(dialog: DialogInterface) {
        dialog.cancel()
    }

    private fun onLogoutConfirmed(dialog: DialogInterface) {
        closeDrawer(5)
    }

    /**
     * Informational dialog with only an OK button, which cancels it.
     */
    private fun showVersionDialog() {
        AlertDialog.Builder(context).apply {
            setTitle(context.getString(R.string.version_information))
            setMessage(context.getString(R.string.app_version) + " 5.27.0 (590)")
            setPositiveButton(context.getString(R.string.ok)) { dialog, _ ->
                cancelVersionDialog(dialog)
            }
        }.create().apply {
            show()
            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.blue))
            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.blue))
        }
    }

    private fun cancelVersionDialog(dialog: DialogInterface) {
        dialog.cancel()
    }

    /*
     * Click Handlers
     */

    private fun onCloseClicked(v: View) {
        closeDrawer(-1)
    }

    private fun onSwitchClicked(context: Context, v: View) {
        connectionUtil.runIfConnected(context) { selectOption(0) }
    }

    /**
     * Routing through closeDrawer means the option reaches closeListener only after the close
     * animation ends.
     */
    private fun selectOption(option: Int) {
        closeDrawer(option)
    }

    private fun onDeleteDataClicked(showInfo: Boolean) {
        deleteDownloadedData(showInfo)
    }

    private fun onLogoutClicked() {
        showLogoutDialog()
    }

    private fun onVersionClicked() {
        showVersionDialog()
    }

    /**
     * The file work runs on the IO thread. Errors are logged and turned into completion, so
     * closeDrawer(-1) and then clearCourseListener always run on the main thread, even after a
     * failed deletion.
     */
    @SuppressLint("CheckResult")
    private fun deleteCachedFiles() {
        Completable.create { emitter ->
            deleteFiles(emitter)
        }
            .subscribeOn(Schedulers.io())
            .onErrorComplete { error ->
                Log.e("MangoNavigationView", error.message, error)
                true
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                closeDrawer(-1)
            }
            .subscribe {
                clearCourseListener()
            }
    }

    /**
     * Removes filesDir/content and any top-level directory under filesDir whose name begins with a
     * digit. For example, "42" and "7abc" are deleted, but "cache" and a plain file named "9.txt"
     * are kept. Anything thrown here goes to the emitter's error path, which onErrorComplete
     * absorbs.
     */
    private fun deleteFiles(emitter: CompletableEmitter) {
        // Content directory
        val contentDir = File("" + context.filesDir.path + Constants.fileSeparator + "content")
        Log.d("MangoNavigationView", contentDir.name)
        if (contentDir.exists()) {
            contentDir.deleteRecursively()
        }

        // Directories whose names start with a digit
        for (child in context.filesDir.listFiles()) {
            if (child.isDirectory && Character.isDigit(child.name[0])) {
                Log.d("MangoNavigationView", child.name)
                child.deleteRecursively()
            }
        }

        // Completion is signalled only after both deletion passes have run.
        emitter.onComplete()
    }

    // Closes the drawer and reports the chosen option once it has closed.
    private fun closeDrawer(drawerOption: Int) {
        val parent = parent
        if (parent is DrawerLayout) {
            // One-shot listener: it removes itself on the first close, so later closes do not
            // report this option again. If the parent is not a DrawerLayout, nothing is closed or
            // reported.
            parent.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerOpened(drawerView: View) {}
                override fun onDrawerClosed(drawerView: View) {
                    parent.removeDrawerListener(this)
                    closeListener?.onDrawerOptionSelected(drawerOption)
                }
                override fun onDrawerStateChanged(newState: Int) {}
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            })
            parent.closeDrawers()
        }
    }

    /*
     * View Lifecycle
     */

    @SuppressLint("RestrictedApi")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val parent = getParent()
        if (parent is DrawerLayout) {
            val parentLayout = parent
            // Locked closed so swipes cannot open the drawer; it can only be opened
            // programmatically.
            parentLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            // Created once and reused across re-attachments, so detach removes the exact instance
            // that was added.
            if (drawerListener == null) {
                drawerListener = object : DrawerLayout.DrawerListener {
                    override fun onDrawerOpened(drawerView: View) {
                        // Unlocks while open so the user can swipe it shut, then relocks on close.
                        parentLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                    }
                    override fun onDrawerClosed(drawerView: View) {
                        parentLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
                    }
                    override fun onDrawerStateChanged(newState: Int) {}
                    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
                }
            }
            parentLayout.addDrawerListener(drawerListener!!)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val parent = getParent()
        if (parent is DrawerLayout) {
            val parentLayout = parent
            // Assumes onAttachedToWindow saw the same DrawerLayout parent and created the
            // listener; otherwise the !! throws.
            parentLayout.removeDrawerListener(drawerListener!!)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Rebuilding on each focus gain keeps the options current, for example after returning
        // from another screen that changed the user's subscriptions or linked accounts.
        if (hasWindowFocus) setupOptions()
    }

    companion object
}
