/*
 * Runs a sign-up screen that checks the email through the view model, validates the password, then
 * sends the user to a terms screen before signing up. The email is checked when its field loses
 * focus or when the user submits. Only a return of result 99 for request 100 from the terms screen
 * makes the view model sign up. Results arrive through two observed view-model events, handled by
 * onEmailCheckTask and onSignupTask, which share the emailChecked and submitPending flags with the
 * click handler. Field text is copied into loginString and password on pause, written back on
 * resume, and saved across recreation together with whether the progress dialog was showing.
 */
package com.pelmebex.android.auth.signup

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginActivity
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.commons.Task
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import com.pelmebex.android.customersupport.TermsAndConditionsActivity
import com.pelmebex.android.databinding.ActivitySignupBinding
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.ui.spans.LinkSpan
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil
import javax.inject.Inject

class SignupActivity : MangoActivity() {
    @Inject
    lateinit var connectionUtil: ConnectionUtil

    /**
     * Injection runs at construction, before onCreate, so connectionUtil is set before any click
     * handler can use it.
     */
    init {
        MangoApp.mangoAppComponent.injectSignupActivity(this)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SignupActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var vm: SignupActivityVM

    lateinit var binding: ActivitySignupBinding
    lateinit var progressDialog: ProgressDialog
    private var startedFromSlides: Boolean = false
    /**
     * True only after a successful email check, and reset by any edit of the email field, so a
     * changed address is checked again on submit.
     */
    private var emailChecked = false
    /**
     * Set when a submit has to wait for an email check, so a successful check goes on into
     * submitSignup. Each failure path clears it.
     */
    private var submitPending = false
    /**
     * Holds the email across pause, resume and recreation, and is the address passed to vm.signup.
     */
    var loginString: String = ""
    private var password: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup)
        vm = ViewModelProvider(this).get(SignupActivityVM::class.java)

        // Leaving the email field starts a check, so the address is often already verified by the
        // time the user taps sign up.
        binding.emailLayout.editText?.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onEmailFocusChanged(view, hasFocus)
        }

        binding.emailLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            @SuppressLint("SyntheticAccessor")
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // setText in onResume also fires this, so coming back to the screen, for example
                // from the terms screen, leaves emailChecked false.
                emailChecked = false
            }
        })

        startedFromSlides = intent.getBooleanExtra("EXTRA_STARTED_FROM_SLIDES", false)
        observeViewModel()
        setupViews()

        UIUtil.addStatusBarTopMargin(binding.backButton)
        binding.emailLayout.requestFocus()
    }

    @SuppressLint("LogConditional")
    fun observeViewModel() {
        // The view model is registered as a lifecycle observer. Both events are observed with this
        // activity as owner, so results are only delivered while it is active.
        lifecycle.addObserver(vm)
        vm.preflightEvent.observe(this, Observer { onEmailCheckTask(it) })
        vm.signupEvent.observe(this, Observer { onSignupTask(it) })
    }

    override fun onResume() {
        super.onResume()
        // onRestoreInstanceState runs before this, so restored values reach the fields here.
        binding.emailLayout.editText?.setText(loginString)
        binding.passwordLayout.editText?.setText(password)
    }


    override fun onPause() {
        super.onPause()
        // An empty field gives "", otherwise its current text.
        loginString =
                if (binding.emailLayout.editText?.text!!.isNotEmpty())
                    binding.emailLayout.editText?.text.toString()
                else ""
        password =
                if (binding.passwordLayout.editText?.text!!.isNotEmpty())
                    binding.passwordLayout.editText?.text.toString()
                else ""

        UIUtil.hideKeyboard(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("loginString", loginString)
        outState.putString("password", password)
        // Lets onRestoreInstanceState show the dialog again after recreation.
        outState.putBoolean("KEY_DIALOG_SHOWING", progressDialog.isShowing == true)
        super.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // Both keys are always written by onSaveInstanceState, which the non-null assertions rely
        // on. progressDialog already exists because onCreate has run setupViews by this point.
        loginString = savedInstanceState.getString("loginString")!!
        password = savedInstanceState.getString("password")!!
        if (savedInstanceState.getBoolean("KEY_DIALOG_SHOWING", false)) {
            progressDialog.show()
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    fun setupViews() {
        setupProgressDialog()
        setupListeners()

        setupTermsLinks(binding.privacyPolicyButton)
    }

    private fun setupProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setTitle(getString(R.string.loading_ellipsis))
        progressDialog.setMessage(getString(R.string.please_wait))
        progressDialog.setCancelable(false)
    }

    private fun onEmailFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            vm.checkEmail(binding.emailLayout.editText?.text.toString())
        }
    }

    /**
     * Builds "<privacy> & <terms>" with a link span over each label. For example, if the privacy
     * label is 14 characters long, the first span covers 0 to 14, " & " takes 14 to 17, and the
     * second span starts at 17. LinkMovementMethod is needed for the spans to receive taps.
     */
    private fun setupTermsLinks(termsAndConditionsButton: TextView) {
        val context = termsAndConditionsButton.context
        termsAndConditionsButton.movementMethod = LinkMovementMethod.getInstance()
        var span = SpannableStringBuilder()

        var startSpan = span.length
        span.append(
                termsAndConditionsButton.context
                        .getString(R.string.privacy_policy)
        )
        span.setSpan(
                LinkSpan(context, "https://www.vendor.example/legal/privacy-policy/"),
                startSpan, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        span.append(" & ")

        startSpan = span.length
        span.append(
                termsAndConditionsButton.context.getString(R.string.terms_conditions)
        )
        span.setSpan(
                LinkSpan(context, "https://www.vendor.example/legal/terms-and-conditions/"),
                startSpan, span.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        termsAndConditionsButton.text = span
    }

    private fun setupListeners() {
        binding.signInButton.setOnClickListener { onLoginClick(it) }
        // IME action GO on the password field goes through the same path as tapping sign up.
        binding.passwordEditText.setOnEditorActionListener { view, action, event ->
            onEditorAction(view, action, event)
        }
        binding.signUpButton.setOnClickListener { onSignupClick(it) }
        binding.backButton.setOnClickListener { onBackClick(it) }
    }

    private fun onLoginClick(view: View) {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun onEditorAction(view: TextView, action: Int, event: KeyEvent?): Boolean {
        if (action == EditorInfo.IME_ACTION_GO) {
            binding.signUpButton.performClick()
            return true
        }
        return false
    }

    /**
     * The block is handed to connectionUtil.runIfConnected with the root view's context. If the
     * email was already verified, the submit goes straight to password validation. Otherwise
     * submitPending is set and onEmailCheckTask finishes the submit once the check reports back.
     */
    private fun onSignupClick(view: View) {
        connectionUtil.runIfConnected(binding.root.context) {
            loginString = binding.emailLayout.editText?.text.toString()
            progressDialog.show()
            if (emailChecked) {
                submitSignup()
            } else {
                submitPending = true
                vm.checkEmail(loginString)
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun submitSignup() {
        password = binding.passwordLayout.editText?.text.toString()

        // On rejection the callback dismisses the dialog, clears the pending submit and shows the
        // message on the password field; its title is not used. Request code 100 is the one
        // matched in onActivityResult.
        var accepted = SignupActivityVM.validatePassword(this, password) { title, message ->
            progressDialog.dismiss()
            submitPending = false
            binding.passwordLayout.error = message
        }

        if (accepted) {
            val intent = Intent(this, TermsAndConditionsActivity::class.java)
            startActivityForResult(intent, 100, AnimationUtil.makeEnterOptionsBundle(this, AnimationUtil.TO_LEFT))
        }
    }

    // Task status: 1 = success, 2 = error
    private fun onEmailCheckTask(task: Task<*>?) {
        // A null task or any other status does nothing, so a dialog shown by a submit stays up.
        when (task?.status) {
            1 -> {
                // Success is a status of 1.
                binding.emailLayout.applyStatusColor(1)
                emailChecked = true

                if (submitPending) {
                    submitPending = false
                    submitSignup()
                }
            }
            2 -> {
                // Two errors are matched against view-model constants and shown on the email
                // field. Any other error goes to the banner. All three end by dismissing the
                // dialog and dropping the pending submit.
                when (task!!.error!!) {
                    SignupActivityVM.emailInUseError ->
                        showEmailInUseError()

                    SignupActivityVM.invalidEmailError ->
                        showInvalidEmailError()

                    else ->
                        RetrofitUtil.showError(task.error!!, binding.banner)
                }
                progressDialog.dismiss()
                submitPending = false
            }
        }
    }

    private fun showEmailInUseError() {
        binding.emailLayout.error = getString(R.string.email_is_already_in_use)
    }

    private fun showInvalidEmailError() {
        binding.emailLayout.error = getString(R.string.email_is_not_valid)
    }

    /**
     * Same status codes as the email check. Success dismisses the dialog and opens the dialect
     * list with a slide-in transition.
     */
    private fun onSignupTask(task: Task<*>?) {
        when (task?.status) {
            1 -> {
                progressDialog.dismiss()
                submitPending = false
                DialectListActivity.start(this, 1)
                overridePendingTransition(
                        R.anim.slide_in_right, R.anim.fade_out)
            }
            2 -> {
                // Error status 2 is logged, then shown in the banner with a hint to check the
                // entered details.
                Log.d("SignupAct", task!!.error!!.localizedMessage)

                RetrofitUtil.showError(
                        task.error!!,
                        binding.banner,
                        getString(R.string.make_sure_your_details_correct))
                progressDialog.dismiss()
                submitPending = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // loginString was taken in onSignupClick and password in submitSignup, so they are the
        // values that passed the checks. Any other result, such as backing out of the terms
        // screen, dismisses the dialog and clears the pending submit.
        if (requestCode == 100 && resultCode == 99) {
            vm.signup(loginString, password)
        } else {
            progressDialog.dismiss()
            submitPending = false
        }
    }
}
