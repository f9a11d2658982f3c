/*
 * Shows the available subscription plans, turns a tapped plan into either a new Play purchase or
 * an upgrade of an existing one, and turns the billing result into a result screen. onCreate reads
 * the intent flags, binds the view model and starts observing it. Each subscriptionItems emission
 * builds an adapter whose callbacks lead to startPurchase or a refresh, and billingResponse
 * emissions go to handleBillingResponse. A limited plan with no target dialect chosen yet is
 * parked in pendingSubscription while a dialect list opens, and onActivityResult resumes the
 * purchase from there. One progress dialog is shown on create, purchase and refresh, and hidden
 * when items, an alert or a billing response arrives.
 */
package com.pelmebex.android.subscriptions

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.BillingClient
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.signup.SignupSuccessOrFailActivity
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import com.pelmebex.android.databinding.ActivitySelectSubscriptionBinding
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.showAlert

import dagger.android.AndroidInjection

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class SelectSubscriptionActivity : MangoActivity() {
    /**
     * Built on first use and then shared by every show and dismiss below; it cannot be cancelled,
     * so it stays up until code dismisses it.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this).apply {
            setCancelable(false)
            setTitle(getString(R.string.fetching_subscriptions))
            setMessage(getString(R.string.please_wait))
        }
    }
    /**
     * Plan waiting for a language pair; set only just before the dialect list opens, and read and
     * cleared in onActivityResult.
     */
    private var pendingSubscription: GoogleSubscriptionItemModel? = null

    lateinit var binding: ActivitySelectSubscriptionBinding

    private lateinit var selectSubsVM: SelectSubscriptionActivityVM

    @Inject
    lateinit var loginManager: LoginManager

    companion object {
        /**
         * The extra keys here must match the ones read back in onCreate, which fall back to false
         * when an extra is missing.
         */
        fun createIntent(
            context: Context, signUpFlow: Boolean,
            hideTryFreeLesson: Boolean,
        ): Intent {
            return Intent(context, SelectSubscriptionActivity::class.java).also {
                it.putExtra("EXTRA_SIGN_UP_FLOW", signUpFlow)
                it.putExtra("EXTRA_HIDE_TRY_FREE_LESSON", hideTryFreeLesson)
            }
        }

        fun start(
            context: Context, signUpFlow: Boolean = false,
            hideTryFreeLesson: Boolean = false,
        ) {
            val intent = createIntent(context, signUpFlow, hideTryFreeLesson)

            // The slide animation uses the same condition as the exit transition set on back in
            // onCreate, so entry and exit stay paired.
            if (signUpFlow && !hideTryFreeLesson)
                context.startActivity(
                    intent,
                    AnimationUtil.makeEnterOptionsBundle(context, AnimationUtil.TO_LEFT)
                )
            else
                context.startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Resumes only for request 100 with RESULT_OK, a parked plan and result data; the chosen
        // locales and name go into the view model before billing launches, and a missing name
        // becomes "".
        if (requestCode == 100 && resultCode == RESULT_OK && pendingSubscription != null && data != null) {
            selectSubsVM.sourceDialect = data.getStringExtra("EXTRA_SOURCE_DIALECT_LOCALE")
            selectSubsVM.targetDialectLocale = data.getStringExtra("EXTRA_TARGET_DIALECT_LOCALE")
            selectSubsVM.localizedName =
                data.getStringExtra("EXTRA_TARGET_DIALECT_LOCALIZED_NAME") ?: ""
            selectSubsVM.billingClient.launchBillingFlow(
                this,
                selectSubsVM.buildPurchaseParams(pendingSubscription!!.skuDetails)
            )
        }
        // Cleared on every result, including cancelled or mismatched ones, so a stale plan is
        // never purchased later.
        pendingSubscription = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so loginManager is set before any listener can use
        // it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val hideTryFreeLesson = intent.getBooleanExtra("EXTRA_HIDE_TRY_FREE_LESSON", false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_subscription)

        //setup view model
        selectSubsVM = run {
            // The view model is scoped to this activity, so it survives recreation, while
            // signupFlow is read from the intent again on each create.
            ViewModelProvider(this).get(SelectSubscriptionActivityVM::class.java)
        }
        selectSubsVM.signupFlow = intent.getBooleanExtra("EXTRA_SIGN_UP_FLOW", false)

        // configure the list view
        binding.rvSubscriptionItems.layoutManager = LinearLayoutManager(this)

        binding.btnBack.setOnClickListener {
            onBackPressed()
            // onBackPressed runs first, then the exit animation replaces the default one only when
            // the slide-in animation was used to enter.
            if (selectSubsVM.signupFlow && !hideTryFreeLesson) {
                AnimationUtil.overrideExitTransition(
                    this
                )
            }
        }

        UIUtil.addRecyclerDivider(binding.rvSubscriptionItems, R.drawable.subscription_divider)

        // observe vm resources
        observeViewModel()

        //-------Start Top Guideline below the status bar----------------
        UIUtil.setGuidelineBeginToStatusBar(binding.guidelineTop)
        //-------End Top Guideline below the status bar----------------

        //configure this screen depending on context
        if (selectSubsVM.signupFlow) {
            binding.tvTitle.text = getString(R.string.subscribe_to_mango)
            binding.tvTitleSubtext.text = getString(R.string.fourteen_day_trial)

            // show the try free lesson button unless it was asked to be hidden
            if (!hideTryFreeLesson) {
                binding.tryFreeLessonButton.visibility = View.VISIBLE
                binding.tryFreeLessonButton.setOnClickListener {
                    loginManager.routeAfterLogout(this, true)
                }
            }
        } else {
            binding.tvTitle.text = getString(R.string.your_subscription)
            binding.tvTitleSubtext.text = getString(R.string.view_and_manage_subscription)
        }
        // Stays up until the first subscriptionItems emission dismisses it in observeViewModel.
        progressDialog.show()
    }

    @SuppressLint("CheckResult")
    private fun startPurchase(
        oldGoogleSub: GoogleSubscriptionItemModel?,
        newGoogleSub: GoogleSubscriptionItemModel,
    ) {
        // show progress
        progressDialog.show()

        // With no old plan, this is a new purchase: the server list is checked first, and any
        // existing subscription blocks it with an alert. For example, a limited plan tapped while
        // targetDialectLocale is still null opens the dialect list instead of billing. After
        // onActivityResult sets a locale, the next limited pick goes straight to billing.
        if (oldGoogleSub == null) {
            // Create new subscription
            loginManager.fetchSubscriptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ subs ->
                    if (subs.isEmpty()) {
                        // a limited subscription needs a language pair chosen before purchasing
                        if (newGoogleSub.subscriptionType?.limited == true && selectSubsVM.targetDialectLocale == null) {
                            progressDialog.dismiss()
                            pendingSubscription = newGoogleSub
                            DialectListActivity.startForResult(this)
                        } else {
                            // The progress dialog is left showing here; handleBillingResponse
                            // hides it once the view model posts a response code.
                            selectSubsVM.billingClient.launchBillingFlow(
                                this,
                                selectSubsVM.buildPurchaseParams(
                                    newGoogleSub.skuDetails
                                )
                            )
                        }
                    } else {
                        progressDialog.dismiss()
                        this@SelectSubscriptionActivity.showAlert(
                            getString(R.string.subscription_exists),
                            getString(R.string.already_have_active_subscription)
                        )
                    }
                }, { _ ->
                    progressDialog.dismiss()
                    this@SelectSubscriptionActivity.showAlert(
                        getString(R.string.error),
                        getString(R.string.error_retrieving_subscriptions)
                    )
                })
        } else {
            // upgrade an existing subscription
            selectSubsVM.billingClient.launchBillingFlow(
                this,
                selectSubsVM.buildUpgradeParams(newGoogleSub.skuDetails, oldGoogleSub)
            )
        }
    }

    /**
     * Always hides progress first. OK sends EXTRA_TYPE 4 and USER_CANCELED sends 3 to the result
     * screen, while any other code leaves this screen as it is.
     */
    private fun handleBillingResponse(billingResponse: Int) {
        // hide progress indicator
        progressDialog.dismiss()
        when (billingResponse) {
            BillingClient.BillingResponseCode.OK,
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // route to the result screen: success for OK, failure otherwise
                startActivity(
                    Intent(this, SignupSuccessOrFailActivity::class.java).apply {
                        putExtra(
                            "EXTRA_TYPE",
                            if (billingResponse == BillingClient.BillingResponseCode.OK) 4 else 3
                        )
                        // The result screen replaces the whole task stack, so back cannot return
                        // to this purchase screen.
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    },
                    AnimationUtil.makeEnterOptionsBundle(this, AnimationUtil.TO_LEFT)
                )
            }
            else -> {
                //do nothing
            }
        }
    }

    private fun observeViewModel() {
        selectSubsVM.billingResponse.observe(this, ::handleBillingResponse)

        // Every emission swaps in a new adapter. The adapter's purchase callback passes (new,
        // old), which is reordered here to match startPurchase's (old, new).
        selectSubsVM.subscriptionItems.observe(this) { items: List<SubscriptionItemModel> ->
            binding.rvSubscriptionItems.adapter =
                SubscriptionAdapter(selectSubsVM.signupFlow,
                    items,
                    selectSubsVM.localizedName,
                    { newGoogleSub, oldGoogleSub -> startPurchase(oldGoogleSub, newGoogleSub) },
                    {
                        // The refresh shows progress again, and the next subscriptionItems
                        // emission dismisses it.
                        progressDialog.show()
                        selectSubsVM.refreshSubscriptions()
                    })
            //hide progress indicator
            progressDialog.dismiss()
        }

        // The view model receives this activity's lifecycle events from here on, after both
        // LiveData observers are attached.
        lifecycle.addObserver(selectSubsVM)
    }
}
