/*
 * Runs the multi-step login screen: the user enters a login, optionally picks one of several
 * linked accounts, then enters a password. Button taps in the companion object call the view
 * model, which answers through two LiveData observers (preflight and login) that switch the layout
 * or report errors. The three input groups are swapped by six cross-fade animator sets; their end
 * callbacks are the only code that moves the `state` field forward or back at runtime. The entered
 * text, the accounts list, the selected account and `state` are kept across recreation through the
 * saved instance bundle and across pause/resume through the two string fields.
 */
package com.pelmebex.android.auth.login

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.Group
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Event
import com.bugsnag.android.Severity
import com.pelmebex.android.R
import com.pelmebex.android.appstores.AppRater
import com.pelmebex.android.auth.signup.LauncherActivity
import com.pelmebex.android.auth.signup.SignupActivity
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.commons.Task
import com.pelmebex.android.customersupport.ContactSupportActivity
import com.pelmebex.android.customersupport.TermsAndConditionsActivity
import com.pelmebex.android.databinding.ActivityLoginBinding
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.ui.spans.LinkSpan
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.CustomAnimatorListener
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.findViewsById
import com.pelmebex.android.ui.util.setOnDoneAction
import com.pelmebex.android.ui.widgets.MangoSpinner
import dagger.android.AndroidInjection
import javax.inject.Inject

class LoginActivity : MangoActivity() {

    companion object {
        /**
         * Returning true keeps the Bugsnag event so it is still sent, now marked with ERROR
         * severity.
         */
        private fun errorSeverityFilter(event: Event): Boolean {
            event.severity = Severity.ERROR
            return true
        }

        /**
         * Picks the step from whichever group is visible rather than from `state`, so a tap while
         * a fade is running acts on the group that has already been made visible.
         */
        private fun onContinueClicked(activity: LoginActivity, view: View) {
            if (activity.connectionUtl.isConnected()) {
                if (activity.binding.grLinkedAccounts.visibility == View.VISIBLE) {
                    // A locked account never reaches the password step; the user is offered a
                    // password reset for that account's id instead.
                    if (activity.selectedAccount?.isLocked == true) {
                        activity.showProfileLockedDialog(activity.selectedAccount?.id)
                    } else
                        activity.startAnimationIfIdle(activity.accountsToPasswordAnimation)
                } else if (activity.binding.grEmail.visibility == View.VISIBLE) {
                    activity.loginString = activity.binding.etUser.editText?.text.toString()
                    // Clearing the list before a new preflight means `onBackPressed` later sees
                    // more than one account only if the new response was ambiguous.
                    activity.accounts.clear()
                    activity.viewModel.requestPreflight(activity.loginString)
                } else {
                    // Password step: `loginString` still holds the value captured at the email
                    // step, and `selectedAccount` is null when the login matched no linked
                    // accounts.
                    activity.password = activity.binding.etPassword.editText?.text.toString()
                    activity.viewModel.loginWithPassword(activity.loginString, activity
                            .password, activity.selectedAccount)
                }
            } else {
                // With no connection, nothing reaches the view model; only the banner is shown.
                val errorMessage = activity.getString(R.string.no_internet)
                val errorStatusMessage = activity.getString(R.string.please_make_sure_you_are_connected)
                activity.binding.banner.showError(errorStatusMessage, errorMessage)
            }
        }

        private fun onBackButtonClicked(activity: LoginActivity, view: View) = activity.onBackPressed()

        private fun onSignupClicked(activity: LoginActivity, view: View) {
            val launcherActivityIntent = Intent(activity, LauncherActivity::class.java)
            // NEW_TASK with CLEAR_TASK drops this login task, and the stack is rebuilt as launcher
            // then signup, so Back from signup returns to the launcher.
            launcherActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val signupIntent = Intent(activity, SignupActivity::class.java)
            TaskStackBuilder.create(activity).addNextIntent(launcherActivityIntent).
                    addNextIntent(signupIntent).startActivities()
        }

        private fun onContactSupportClicked(activity: LoginActivity, view: View) {
            activity.startActivity(Intent(activity, ContactSupportActivity::class.java))
        }

        private fun onForgotPasswordClicked(activity: LoginActivity, view: View) {
            // The id may be null when no linked account was chosen; the fragment receives both
            // values as they are.
            val email: String = activity.binding.etUser.editText?.text.toString()

            val selectedAccountId = activity.selectedAccount?.id
            ForgotPasswordFragment.newInstance(email, selectedAccountId).show(activity.supportFragmentManager, "dialog")
        }

        /**
         * Used by the locked-profile dialog, which passes the id of the locked account rather than
         * reading `selectedAccount`.
         */
        private fun onResetPasswordDialogClicked(activity: LoginActivity, selectedAccountId: Int?, dialogInterface:
        DialogInterface, which: Int) {
            val email: String = activity.binding.etUser.editText?.text.toString()
            ForgotPasswordFragment.newInstance(email, selectedAccountId).show(activity.supportFragmentManager,
                    "dialog")
        }

        private fun onDialogCancelClicked(dialogInterface: DialogInterface, which: Int) = dialogInterface.cancel()

        /**
         * Pressing Done on the password keyboard does the same as tapping Next; other editor
         * actions are left to the default handling.
         */
        private fun onEditorAction(activity: LoginActivity, view: TextView, actionId: Int, event: KeyEvent?) =
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    activity.binding.btnNext.callOnClick()
                    true
                } else false

        /**
         * Values stored in `state` and in the saved bundle under "state"; `onPreflightResult`
         * chooses its layout branch from them.
         */
        private const val STATE_EMAIL = 0
        private const val STATE_ACCOUNT_SELECTION = 1
        private const val STATE_PASSWORD = 2
    }

    private fun onLoginResult(task: Task<*>?) {
        when {
            // Status 0 replaces `progressDialog` with a new, cancelable dialog titled for loading,
            // so the later `dismiss` calls close this dialog and not the one built in
            // `setupProgressDialog`.
            task!!.status == 0 -> {
                progressDialog = ProgressDialog(this)
                progressDialog.setTitle(getString(R.string.loading_ellipsis))
                progressDialog.setMessage(getString(R.string.please_wait))
                progressDialog.show()
                binding.btnNext.isEnabled = false
            }
            task.status == 1 -> {
                binding.btnNext.isEnabled = true
                progressDialog.dismiss()
                AppRater.recordLogin(LoginManager.user!!)
                // Null flags fall through to the terms screen: if `mustAcceptDataPolicy` is null
                // and `hasAcceptedDataPolicy` is null, both tests are false, so request code 100
                // is started.
                if (LoginManager.user!!.mustAcceptDataPolicy==false ||
                        LoginManager.user!!.hasAcceptedDataPolicy == true)
                    finishLogin()
                else {
                    val intent = Intent(this, TermsAndConditionsActivity::class.java)
                    startActivityForResult(intent, 100)
                }
            }
            else -> {
                binding.btnNext.isEnabled = true
                progressDialog.dismiss()

                // A failure that carries no error only re-enables the button and dismisses the
                // dialog.
                if (task.error != null) {
                    // This exact message is shown as an inline error on the password field; any
                    // other error is logged and shown in the banner.
                    if (task.error?.localizedMessage == "api.gym.sessions.password_invalid")
                        showIncorrectPassword()
                    else {
                        Log.e(LoginActivity::class.java.simpleName, task.error?.message, task.error)
                        val errorMessage = getString(R.string.server_error_has_occurred)
                        binding.banner.showError(errorMessage)
                    }
                }
            }
        }
    }

    private fun onPreflightResult(task: Task<*>?) {

        // Only the email state reads the task; in the other two states, any preflight event just
        // reapplies the header and group visibility for the current state.
        when (state) {
            //Email Button state
            STATE_EMAIL -> {
                when {
                    // Status -1 is what the animations back to the email step post, and it resets
                    // the header, the groups and the help button for login entry.
                    task != null && task.status == -1 -> {
                        binding.tvHeader.text = getString(R.string.login_cta)
                        binding.grEmail.visibility = View.VISIBLE
                        binding.grLinkedAccounts.visibility = View.GONE
                        binding.grPassword.visibility = View.GONE
                        binding.btnNeedHelp.visibility = View.VISIBLE
                    }
                    // Status 0 shows the non-cancelable dialog from `setupProgressDialog`.
                    task != null && task.status == 0 -> progressDialog.show()
                    task != null && task.status == 1 -> {
                        progressDialog.dismiss()
                        val response = task.data as PreflightResponse
                        when {
                            response.success -> when {
                                // With no linked accounts the flow goes straight to the password
                                // step, and selectedAccount is cleared.
                                response.accounts.isEmpty() -> {
                                    selectedAccount = null
                                    startAnimationIfIdle(emailToPasswordAnimation)
                                }
                                response.accounts.size == 1 -> {
                                    val account = response.accounts.first()

                                    if (account.isLocked) {
                                        // The transition is not started, so the user stays on the
                                        // email step with the dialog offering a reset for this
                                        // account's id.
                                        showProfileLockedDialog(account.id)
                                    } else {
                                        startAnimationIfIdle(emailToPasswordAnimation)
                                        selectedAccount = account
                                    }
                                }
                            }
                            response.statusMessage == "api.gym.sessions.login_not_found" -> showUserNotFound()
                            // An ambiguous login fills the shared list and installs a fresh
                            // adapter on it; the keyboard is hidden because the next step is a
                            // spinner, not a text field.
                            response.statusMessage == "api.gym.sessions.login_ambiguous" -> {
                                accounts.clear()
                                accounts.addAll(response.accounts)
                                binding.spinnerAccounts.adapter = AccountSpinnerAdapter(this@LoginActivity, accounts)
                                UIUtil.hideKeyboard(this@LoginActivity)
                                startAnimationIfIdle(emailToAccountsAnimation)
                            }
                            else -> binding.banner.showError(getString(R.string.server_error_has_occurred))
                        }
                    }
                    else -> {
                        // Other statuses dismiss the dialog; errors are sent to Bugsnag as ERROR,
                        // logged and shown in the banner.
                        progressDialog.dismiss()
                        val error = task?.error
                        if (error != null) {
                            Bugsnag.notify(error) { errorSeverityFilter(it) }
                            Log.e(LoginActivity::class.java.simpleName, error.message, error)
                            val errorMessage = getString(R.string.server_error_has_occurred)
                            binding.banner.showError(errorMessage)
                        }
                    }
                }
            }
            //Account Selection Button State
            STATE_ACCOUNT_SELECTION -> {
                binding.tvHeader.text = getString(R.string.select_your_account)
                binding.grLinkedAccounts.visibility = View.VISIBLE
                binding.grPassword.visibility = View.GONE
                binding.grEmail.visibility = View.GONE
                binding.btnNeedHelp.visibility = View.VISIBLE
            }
            //Password Entry State
            STATE_PASSWORD -> {
                binding.tvHeader.text = getString(R.string.enter_your_password)
                binding.grPassword.visibility = View.VISIBLE
                binding.grEmail.visibility = View.GONE
                binding.grLinkedAccounts.visibility = View.GONE
                binding.btnNeedHelp.visibility = View.GONE
            }
        }
    }

    // State machine to manage UI content
    var state = STATE_EMAIL
    /**
     * The six sets are lateinit and are created in `setupAnimations`; `startAnimationIfIdle` reads
     * every one of them, so it must not run before that call.
     */
    private lateinit var emailToAccountsAnimation: AnimatorSet
    private lateinit var accountsToPasswordAnimation: AnimatorSet
    private lateinit var accountsToEmailAnimation: AnimatorSet
    private lateinit var passwordToAccountsAnimation: AnimatorSet
    private lateinit var emailToPasswordAnimation: AnimatorSet
    private lateinit var passwordToEmailAnimation: AnimatorSet

    /**
     * The same list object is handed to the spinner adapter, so its contents and the spinner
     * positions stay in step; it is saved and restored under "accounts".
     */
    val accounts: MutableList<NewAccount> = ArrayList()

    /**
     * Written on email submit and on every pause; copied back into the login field by `onResume`
     * and by the animations that return to the email step.
     */
    private var loginString: String = ""
    var password: String = ""
    /**
     * Set by spinner selection or by a single-account preflight, and passed to the password login
     * and the forgot-password dialog.
     */
    var selectedAccount: NewAccount? = null

    lateinit var binding: ActivityLoginBinding

    private lateinit var viewModel: LoginActivityVM

    @Inject
    lateinit var loginManager: LoginManager
    @Inject
    lateinit var connectionUtl: ConnectionUtil
    /**
     * Reassigned on each login start, so it always refers to the most recently built dialog.
     */
    lateinit var progressDialog: ProgressDialog

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 100 is the request code used for the terms screen in `onLoginResult`; result 99
        // completes login, and any other result sends the user back to a fresh launcher task.
        if (requestCode == 100) {
            if (resultCode == 99) {
                finishLogin()
            }
            else {
                val launcherActivityIntent = Intent(this, LauncherActivity::class.java)
                launcherActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(launcherActivityIntent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before `super.onCreate`, so `loginManager` and `connectionUtl` are set
        // before any lifecycle callback or click can use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // `state` and the accounts are restored here, before the views and observers exist; the
        // other saved values come back later in `onRestoreInstanceState`.
        if (savedInstanceState != null) {
            state = savedInstanceState.getInt("state")
            accounts.clear()
            // The `!!` assumes the bundle was written by `onSaveInstanceState` below, which always
            // stores the "accounts" key.
            val parcelableArrayList = savedInstanceState.getParcelableArrayList<NewAccount>("accounts")!!
            accounts.addAll(parcelableArrayList)
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        viewModel = ViewModelProvider(this).get(LoginActivityVM::class.java)

        if (intent.getBooleanExtra("loggedOut", false)) {
            Toast.makeText(this, getString(R.string.logged_out_inactivity), Toast.LENGTH_LONG).show()
        }

        UIUtil.interpolateDrawables(binding.btnBack)

        // Observers are registered before the animator sets are built; event delivery waits for
        // the activity to start, by which time `setupAnimations` has run.
        observeViewModel()
        setupInteractions()
        binding.etUser.editText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        setupAnimations()
        setupProgressDialog()
        highlightQuestion()
        setupPrivacyPolicyLinks(binding.btnPrivacyPolicy)

        binding.spinnerAccounts.adapter = AccountSpinnerAdapter(this@LoginActivity, accounts)
        binding.tvHeader.text = getString(R.string.login_cta)
        binding.btnNext.text = getString(R.string.next)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keys here must match the reads in `onCreate` and `onRestoreInstanceState`, including
        // "selected account" with its space.
        outState.putString("loginString", loginString)
        outState.putString("password", password)
        outState.putParcelableArrayList("accounts", ArrayList(accounts))
        outState.putParcelable("selected account", selectedAccount)
        outState.putInt("state", state)
        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        // Captures whatever is in the fields at pause, replacing the values from earlier steps, so
        // `onResume` can write them back.
        loginString = if (binding.etUser.editText?.text?.isNotEmpty()!!) {
            binding.etUser.editText?.text.toString()
        } else {
            ""
        }
        password = if (binding.etPassword.editText?.text?.isNotEmpty()!!) {
            binding.etPassword.editText?.text.toString()
        } else {
            ""
        }
        UIUtil.hideKeyboard(this)
    }

    override fun onResume() {
        super.onResume()
        binding.etUser.editText?.setText(loginString)
        binding.etPassword.editText?.setText(password)
    }

    /**
     * Back also follows group visibility: from the email step it closes the screen, from account
     * selection it returns to email, and from the password step its target depends on how many
     * accounts were listed.
     */
    override fun onBackPressed() = when {
        binding.grEmail.visibility == View.VISIBLE -> finish()
        binding.grLinkedAccounts.visibility == View.VISIBLE -> startAnimationIfIdle(accountsToEmailAnimation)
        binding.grPassword.visibility == View.VISIBLE -> {
            //if there are multiple accts, go back to account selection, otherwise back to the email input
            if (accounts.size > 1)
            {
                // The keyboard is hidden before going to the spinner step, matching the
                // ambiguous-login path.
                UIUtil.hideKeyboard(this)
                startAnimationIfIdle(passwordToAccountsAnimation)
            }
            else
                startAnimationIfIdle(passwordToEmailAnimation)
        }
        else -> {}
    }

    /**
     * Runs after `onCreate`; the `!!` reads rely on `onSaveInstanceState` always writing both
     * strings.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        loginString = savedInstanceState.getString("loginString")!!
        password = savedInstanceState.getString("password")!!
        selectedAccount = savedInstanceState.getParcelable("selected account")
        super.onRestoreInstanceState(savedInstanceState)
    }

    private fun observeViewModel() {
        // Both observers are bound to this activity's lifecycle, so each event is handled on the
        // main thread while the screen is started.
        viewModel.loginEvent.observe(this, Observer { onLoginResult(it) })
        viewModel.preflightEvent.observe(this, Observer { onPreflightResult(it) })
    }

    private fun setupInteractions() {

        binding.etUser.requestFocus()
        binding.btnNext.setOnClickListener { onContinueClicked(this, it) }
        binding.etUser.setOnDoneAction { binding.btnNext.callOnClick() }
        binding.etPassword.editText
                ?.setOnEditorActionListener { view, actionId, event -> onEditorAction(this, view, actionId, event) }

        binding.btnBack.setOnClickListener { onBackButtonClicked(this, it) }
        binding.btnSignUp.setOnClickListener { onSignupClicked(this, it) }
        binding.btnNeedHelp.setOnClickListener { onContactSupportClicked(this, it) }
        binding.btnForgotPassword.setOnClickListener { onForgotPasswordClicked(this, it) }
        binding.spinnerAccounts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
                // A null item view is skipped; otherwise the position indexes the same list the
                // adapter shows.
                if (selectedItemView != null) {
                    selectedAccount = accounts[position]
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>) {
                // do nothing
            }
        }
        binding.spinnerAccounts.setSpinnerEventsListener(object : MangoSpinner.OnSpinnerEventsListener {
            override fun onSpinnerOpened(spinner: Spinner) {
                // The arrow icon is rotated to 270 while the list is open and back to 90 when it
                // closes.
                binding.spinnerBtn.rotation = 270f
            }

            override fun onSpinnerDismissed(spinner: Spinner) {
                binding.spinnerBtn.rotation = 90f
            }
        })
    }

    /**
     * Colors the text after the first "?": for "Question? Sign up", indexOf gives 8, so the span
     * covers 9 to 17. Without a "?", indexOf is -1, start becomes 0 and the whole text is colored.
     */
    private fun highlightQuestion() {
        val questionStyle = SpannableString(binding.btnSignUp.text)
        val start = questionStyle.toString().indexOf("?") + 1
        val end = questionStyle.length
        if (start >= 0 && end >= 0) {
            val color = ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue))
            questionStyle.setSpan(color, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        binding.btnSignUp.text = questionStyle
    }

    private fun setupProgressDialog() {
        // This non-cancelable dialog is the one shown and dismissed by the preflight flow.
        progressDialog = ProgressDialog(this)
        progressDialog.setTitle(getString(R.string.finding_accounts))
        progressDialog.setMessage(getString(R.string.please_wait))
        progressDialog.setCancelable(false)
    }

    private fun setupAnimations() {
        // Each end callback sets `state` only after the fade finishes, so it follows the visible
        // layout, not the request that started the move.
        emailToAccountsAnimation = createTransitionAnimator(
                binding.grEmail,
                binding.grLinkedAccounts,
                onEnd = {
                    binding.etUser.clearFocus()
                    state = STATE_ACCOUNT_SELECTION
                })
        // The help button fades out with the accounts group because the password layout hides it;
        // the keyboard is toggled on since it was hidden on the way to the spinner.
        accountsToPasswordAnimation = createTransitionAnimator(
                binding.grLinkedAccounts,
                binding.grPassword,
                extraViewsOut = listOf(binding.btnNeedHelp),
                onEnd = {
                    UIUtil.toggleKeyboard(this)
                    binding.etPassword.requestFocus()

                    binding.btnNext.text = getString(R.string.login_cta)
                    state = STATE_PASSWORD
                })
        emailToPasswordAnimation = createTransitionAnimator(
                binding.grEmail,
                binding.grPassword,
                extraViewsOut = listOf(binding.btnNeedHelp),
                onEnd = {
                    binding.etPassword.requestFocus()

                    binding.btnNext.text = getString(R.string.login_cta)
                    state = STATE_PASSWORD

                })

        // Both animations back to the email step post a status -1 task so `onPreflightResult`
        // resets the header and groups to the login layout.
        accountsToEmailAnimation = createTransitionAnimator(
                binding.grLinkedAccounts,
                binding.grEmail,
                onEnd = {
                    binding.etUser.editText?.setText(loginString)
                    UIUtil.toggleKeyboard(this)
                    binding.etUser.requestFocus()
                    state = STATE_EMAIL
                    viewModel.preflightEvent.value = Task(-1)
                })
        // The help button fades back in, and the button label returns to "next" for the account
        // step.
        passwordToAccountsAnimation = createTransitionAnimator(
                binding.grPassword,
                binding.grLinkedAccounts,
                extraViewsIn = listOf(binding.btnNeedHelp),
                onEnd = {
                    binding.etPassword.clearFocus()

                    binding.btnNext.text = getString(R.string.next)
                    state = STATE_ACCOUNT_SELECTION
                })
        passwordToEmailAnimation = createTransitionAnimator(
                binding.grPassword,
                binding.grEmail,
                extraViewsIn = listOf(binding.btnNeedHelp),
                onEnd = {
                    binding.etUser.editText?.setText(loginString)
                    binding.etUser.requestFocus()

                    binding.btnNext.text = getString(R.string.next)
                    state = STATE_EMAIL
                    viewModel.preflightEvent.value = Task(-1)
                })

    }

    /**
     * Builds one cross-fade: the target group becomes visible when the set starts, and the source
     * group is set to GONE only at the end, before `onEnd` runs, so both are on screen during the
     * fade.
     */
    private fun createTransitionAnimator(
        viewsFrom: Group,
        viewsTo: Group,
        extraViewsOut: List<View> = listOf(),
        extraViewsIn: List<View> = listOf(),
        onEnd: () -> Unit = {}
    ): AnimatorSet {
        val result = AnimatorSet()

        result.addListener(CustomAnimatorListener(
            mOnAnimationEnd = {
                viewsFrom.visibility = View.GONE
                onEnd()
            },
            mOnAnimationStart = { viewsTo.visibility = View.VISIBLE }
        ))

        // Group ids are resolved to views, and the extra views fade with their side; both fades
        // play at the same time.
        result.playTogether(
            AnimationUtil.playFadeOut(findViewsById(viewsFrom.referencedIds) + extraViewsOut),
            AnimationUtil.playFadeIn(findViewsById(viewsTo.referencedIds) + extraViewsIn)
        )

        return result
    }

    /**
     * A transition is dropped, not queued, while any of the six sets is running, so rapid taps or
     * Back presses cannot start overlapping fades.
     */
    private fun startAnimationIfIdle(animator: Animator) {
        if (emailToAccountsAnimation.isRunning) return
        if (accountsToPasswordAnimation.isRunning) return
        if (accountsToEmailAnimation.isRunning) return
        if (passwordToAccountsAnimation.isRunning) return
        if (passwordToEmailAnimation.isRunning) return
        if (emailToPasswordAnimation.isRunning) return
        animator.start()
    }

    private fun setupPrivacyPolicyLinks(termsAndConditionsButton: TextView) {
        val context = termsAndConditionsButton.context
        // The movement method is needed for the link spans to receive taps.
        termsAndConditionsButton.movementMethod = LinkMovementMethod.getInstance()
        val termsAndConditions = SpannableStringBuilder()
        // Offsets are taken before each append, so each span covers exactly its own text: with a
        // 14-character privacy label the first link spans 0 to 14, " & " fills 14 to 17, and the
        // terms link starts at 17.
        val privacyPolicyStart = termsAndConditions.length
        termsAndConditions.append(termsAndConditionsButton.context.getString(R.string.privacy_policy))
        termsAndConditions.setSpan(LinkSpan(context, "https://learning-app.example/legal/privacy-policy/"),
                privacyPolicyStart,
                termsAndConditions.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        termsAndConditions.append(" & ")
        val termsStart = termsAndConditions.length
        termsAndConditions.append(termsAndConditionsButton.context.getString(R.string.terms_conditions))
        termsAndConditions.setSpan(LinkSpan(context, "https://learning-app.example/legal/terms-and-conditions/"),
                termsStart,
                termsAndConditions.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        termsAndConditionsButton.text = termsAndConditions
    }

    private fun showProfileLockedDialog(selectedAccountId: Int?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.profile_locked))
        builder.setMessage(getString(R.string.profile_locked_suspicious_act))
        // The reset button opens the forgot-password dialog for the locked account's id; cancel
        // just closes this dialog.
        builder.setPositiveButton(getString(R.string.reset_password)) { dialogInterface, which ->
            onResetPasswordDialogClicked(this, selectedAccountId, dialogInterface, which)
        }
        builder.setNegativeButton(getString(R.string.cancel_caps)) { dialogInterface, which ->
            onDialogCancelClicked(dialogInterface, which)
        }

        val dialog = builder.create()
        dialog.show()


        // Buttons exist only after `show`, so the positive button can be recolored only at this
        // point.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(dialog.context,
                R.color.blue))
    }

    //case where no user found with matching email as cust. input
    private fun showUserNotFound() {
        // Shown when the preflight status message says the login was not found.
        binding.banner.showError(getText(R.string.user_email_mobile_pin_not_found), getText(R.string.invalid_login))
    }

    //case where the password is incorrect
    private fun showIncorrectPassword() {
        // Sets an inline error on the password field instead of showing the banner.
        binding.etPassword.error = getText(R.string.oops_incorrect_password)
    }

    /**
     * Tracking follows the user's preference and cached offline results are sent before the
     * user is routed into the app.
     */
    private fun finishLogin() {
        loginManager.applyTrackingPreference()
        loginManager.handleOfflineAssessmentResults()
        loginManager.routeAfterLogout(this)
    }
}
