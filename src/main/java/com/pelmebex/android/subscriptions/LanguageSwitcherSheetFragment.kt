/*
 * Shows a sheet that loads the user's subscriptions on an IO thread, keeps the first one, and
 * picks one of four layouts: loading, limited with switches left, limited with none left, or not
 * limited or failed. The loaded subscription is kept in a field, and the primary button later uses
 * its id to send a limited-subscription update for the view model's current source and target
 * languages. On success it signals languageSwitched on the activity-scoped view model and pops the
 * back stack. Injection in onCreate and binding in onCreateView must both happen before any
 * handler runs.
 */
package com.pelmebex.android.subscriptions

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.content.room.Dialect
import com.pelmebex.android.databinding.FragmentLanguageSwitcherSheetBinding
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.ui.util.UIUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class LanguageSwitcherSheetFragment : Fragment() {
    companion object {
        fun newInstance(): LanguageSwitcherSheetFragment {
            return LanguageSwitcherSheetFragment()
        }
    }

    /**
     * Assigned in onCreateView; progressDialog, updateUi and the handlers all read it, so they may
     * only run once the view exists.
     */
    lateinit var binding: FragmentLanguageSwitcherSheetBinding

    /**
     * Scoped to the activity, so it is the same instance other screens in that activity use; it
     * supplies the languages and receives the switch signal.
     */
    lateinit var languageContentNavVM: LanguageContentNavVM

    @Inject
    lateinit var courseDataDB: CourseDataDB

    @Inject
    lateinit var connectionUtil: ConnectionUtil

    @Inject
    lateinit var loginManager: LoginManager

    /**
     * Written only by onSubscriptionLoaded and read with !! by onLimitedSubscriptionClick.
     */
    private var subscription: Subscription? = null

    /**
     * Disposed before each reload and in onDestroy, so an older request cannot deliver into the
     * view after a retry or teardown.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Dialect for the subscription's target locale, while dialectTwo is for its source locale;
     * both are written on the IO thread inside the flatMap and read on the main thread by
     * updateUi.
     */
    private var dialect: Dialect? = null
    private var dialectTwo: Dialect? = null

    /**
     * Lazy so it is built on first show, after binding exists, and then reused for every later
     * click.
     */
    private val progressDialog: ProgressDialog by lazy {
        val progDialog = ProgressDialog(binding.root.context)
        progDialog.setCancelable(false)
        progDialog.setTitle(getString(R.string.loading_ellipsis))
        progDialog.setMessage(getString(R.string.please_wait))
        progDialog.setCancelable(false)
        progDialog
    }

    override fun getEnterTransition(): Any? {
        val trans = UIUtil.createTransitionSet(R.id.rootBG, R.id.contentWrapper)
        return trans
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the @Inject fields are set before any lifecycle
        // code touches them.
        MangoApp.mangoAppComponent.injectLanguageSwitcherSheetFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_language_switcher_sheet, container, false)
        languageContentNavVM = ViewModelProvider(requireActivity()).get(LanguageContentNavVM::class.java)

        // Starts loading as soon as the view is inflated; updateUi(0) shows the loading layout
        // first.
        loadSubscription()

        // Consumes taps on the sheet's content so they do not reach binding.root, whose listener
        // closes the sheet.
        binding.rootLayout.setOnClickListener (::ignoreClick)

        binding.root.setOnClickListener { onCloseClick() }
        binding.btnClose.setOnClickListener { onDismissClick() }
        binding.tvLabelFive.setOnClickListener { onRetryClick() }
        binding.btnSecondary.setOnClickListener { onSelectSubscriptionClick() }
        binding.btnPrimary.setOnClickListener(::onLimitedSubscriptionClick)
        return binding.root
    }

    private fun ignoreClick(view: View) {
        //Do nothing, should prevent outside clicks from being passed on
    }

    private fun onCloseClick() {
        dismissSheet()
    }

    private fun onLimitedSubscriptionClick(view: View) {
        // Blocks repeat taps while the request is pending; doFinally re-enables the button and
        // hides the dialog on both success and error.
        view.isClickable = false
        progressDialog.show()
        loginManager.updateLimitedSubscription(subscription!!.id, languageContentNavVM.sourceLanguage, languageContentNavVM.targetLanguage)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { enableAndDismiss(view) }
            .subscribe({ _ -> onSwitchSuccess() },
                { e -> onSwitchError(e) })
    }

    private fun enableAndDismiss(view: View) {
        view.isClickable = true
        progressDialog.dismiss()
    }

    private fun onSwitchSuccess() {
        // Setting value requires the main thread, which observeOn guarantees here.
        languageContentNavVM.languageSwitched.value = Unit
        fragmentManager?.popBackStack()
    }

    private fun onSwitchError(e: Throwable) {
        Log.e("LanguageSwitcherSheet", e.message, e)
        val builder = AlertDialog.Builder(binding.root.context)
        builder
            .setTitle(getString(R.string.error_switching_languages))
            .setMessage(getString(R.string.please_try_again))
            .setPositiveButton(getString(R.string.go_back)) { dialog, which -> onDialogCancel(dialog, which) }
        val dialog = builder.create()
        dialog.show()
        // getButton only returns the button after show(), so the colour is applied after showing.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(dialog.context, R.color.blue))
    }

    private fun onDialogCancel(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.cancel()
    }

    private fun onDismissClick() {
        dismissSheet()
    }

    private fun onRetryClick() {
        loadSubscription()
    }

    private fun onSelectSubscriptionClick() {
        // Checks connectivity before closing the sheet; offline, the sheet stays open and only a
        // toast appears.
        if (connectionUtil.isConnected()) {
            dismissSheet()
            val selectSubIntent = Intent(binding.root.context, SelectSubscriptionActivity::class.java)
            startActivity(selectSubIntent)
        } else {
            Toast.makeText(binding.root.context, getText(R.string.you_must_be_connected), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Mode 0 is loading, 1 is limited with switches left, 2 is limited with none left, 3 is not
     * limited or the load failed. Modes 1 and 2 first fill the current-pair row from dialect and
     * dialectTwo and the target row from the view model. Mode 2 also hides the primary button,
     * restyles the secondary one and dims the target row; other values change nothing.
     */
    private fun updateUi(mode: Int) {
        if (mode == 1 || mode == 2) {
            // dialect and dialectTwo are only set when languagePair is non-null, so this row is
            // filled under the same check.
            if (subscription?.languagePair != null) {
                binding.ivFlagOne.setImageDrawable(dialect!!.iconDrawable(binding.root.context))
                binding.tvNameOne.text = Dialect.pickDisplayName(dialect!!, dialectTwo!!)
            }
            binding.ivFlagFour.setImageDrawable(languageContentNavVM.targetDialectIcon)
            binding.tvNameTwo.text = Dialect.pickDisplayName(
                languageContentNavVM.targetDialect, languageContentNavVM.sourceDialect
            )
        }

        when (mode) {
            0 -> {
                binding.groupThree.visibility = View.GONE
                binding.groupSecondary.visibility = View.GONE
                binding.groupPrimary.visibility = View.VISIBLE
                binding.lvLoading.playAnimation()
            }
            1 -> {
                binding.groupThree.visibility = View.VISIBLE
                binding.groupSecondary.visibility = View.GONE
                binding.groupPrimary.visibility = View.GONE
            }
            2 -> {
                binding.groupThree.visibility = View.VISIBLE
                binding.groupSecondary.visibility = View.GONE
                binding.groupPrimary.visibility = View.GONE
                binding.btnPrimary.visibility = View.GONE
                binding.btnSecondary.setBackgroundResource(R.drawable.bg_primary_button_blue)
                binding.btnSecondary.setTextColor(resources.getColor(R.color.white))
                binding.ivFlagFour.alpha = 0.5F
                binding.tvLabelFour.alpha = 0.5F
                binding.tvNameTwo.alpha = 0.5F
            }
            3 -> {
                binding.groupThree.visibility = View.GONE
                binding.groupSecondary.visibility = View.VISIBLE
                binding.groupPrimary.visibility = View.INVISIBLE
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun loadSubscription() {
        updateUi(0)
        // Cancels any load still running, so a retry cannot race an earlier request.
        loadDisposable?.dispose()
        loadDisposable = RetrofitUtil.getApi()
            .subscriptions(LoginManager.user!!.apiToken!!)
            .subscribeOn(Schedulers.io())
            .flatMap { subcriptions ->
                val subscription = subcriptions.firstOrNull()
                if (subscription?.languagePair != null) {
                    dialect = courseDataDB.getDialectDAO().getDialectByLocale(subscription!!.languagePair!!.target)
                    dialectTwo = courseDataDB.getDialectDAO().getDialectByLocale(subscription!!.languagePair!!.source)
                }
                // With no subscription the !! throws, and onLoadError shows mode 3, the same as
                // for a subscription that is not limited.
                Single.just(subscription!!)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { binding.lvLoading.cancelAnimation() }
            .subscribe({ subscription -> onSubscriptionLoaded(subscription) },
                { e -> onLoadError(e) })
    }

    private fun onSubscriptionLoaded(subscription: Subscription?) {
        this.subscription = subscription
        // For example, 3 available changes shows the "switches left" plural for 3 and mode 1,
        // while 0 gives mode 2. If availableLanguageChanges is null, the let block is skipped and
        // no mode is applied.
        if (subscription?.limited == true) {
            val remaining = this.subscription?.availableLanguageChanges?.toInt()
            remaining?.let{
                binding.tvLabelSix.text = resources.getQuantityString(
                    R.plurals.switches_left, remaining, remaining
                )
                if (remaining < 1) {
                    updateUi(2)
                } else {
                    updateUi(1)
                }
            }
        } else {
            Log.e("LanguageSwitcherSheet", "Subscription not active")
            // Also reached when subscription is null or limited is false.
            updateUi(3)
        }
    }

    private fun onLoadError(e: Throwable) {
        Log.e("LanguageSwitcherSheet", e.message, e)
        updateUi(3)
    }

    private fun dismissSheet() {
        // Closing relies on the sheet having been added in a back-stack transaction.
        fragmentManager?.popBackStack()
    }

    override fun onDestroy() {
        // Done in onDestroy so the flag is cleared on every exit path, whether close, dismiss,
        // switch or navigation away.
        languageContentNavVM.languageSwitcherOpen = false
        loadDisposable?.dispose()
        super.onDestroy()
    }
}
