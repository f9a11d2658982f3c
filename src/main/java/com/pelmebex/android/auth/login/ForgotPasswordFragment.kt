/*
 * Full-screen dialog that sends a password-reset request for the login given in its arguments,
 * then turns its own content into a confirmation view. Arguments are read in onCreate. The submit
 * button starts an Rx request that runs on the IO scheduler and delivers its result on the main
 * thread. On success the title, message and buttons are rewritten in place; on error a message
 * goes to the banner. The subscription is held in a CompositeDisposable that is cleared in
 * onDestroyView.
 */
package com.pelmebex.android.auth.login

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentForgotPasswordBinding
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.util.SharedPreferencesUtil
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class ForgotPasswordFragment : DialogFragment() {

    @Inject
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    private lateinit var binding: FragmentForgotPasswordBinding
    private var accountId: Int? = null
    private var isEmail = true
    private val disposables = CompositeDisposable()
    lateinit var login: String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so sharedPreferencesUtil is set before any view
        // that relies on it exists.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        requireArguments().apply {
            // newInstance always stores the login, so a fragment built without it fails here with
            // a null-pointer exception.
            login = getString(EXTRA_LOGIN)!!
            // accountId stays null unless the key is present, because getInt would return 0 for a
            // missing key.
            if (containsKey(EXTRA_ACCOUNT_ID)) accountId = getInt(EXTRA_ACCOUNT_ID)
            // Decides whether the success text talks about an e-mail address or a username
            isEmail = Patterns.EMAIL_ADDRESS.matcher(login).matches()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false)

        // Each tap sends a new reset request until showSuccessScreen replaces this listener.
        binding.btnCallToAction.setOnClickListener { handleSubmission() }
        binding.btnClose.setOnClickListener { dismiss() }

        return binding.root
    }

    private fun handleSubmission() {
        // A non-2xx HTTP response still arrives here as a Response. Only thrown errors, such as
        // network failures, reach failure.
        val success: (Response<ResponseBody>) -> Unit = {
            if (it.isSuccessful) {
                showSuccessScreen()
            } else {
                // The server's error body is parsed into a message, which showErrorBanner then
                // maps through sharedPreferencesUtil before display.
                showErrorBanner(RetrofitUtil.parseErrorMessage(it.errorBody()!!))
            }
        }

        val failure: (Throwable) -> Unit = {
            RetrofitUtil.reportError(it, binding.banner, getString(R.string.error_resetting_password))
        }

        requestPasswordReset(success, failure, accountId)
    }

    /**
     * Reuses the same layout. A login that matched the e-mail pattern in onCreate gets
     * email_send_success, and any other login gets username_send_success. INVISIBLE hides close
     * but keeps its space in the layout.
     */
    private fun showSuccessScreen() {
        if (isEmail) {
            binding.tvMessage.text = getString(R.string.email_send_success, login)
        } else {
            binding.tvMessage.text = getString(R.string.username_send_success, login)
        }
        binding.tvTitle.setTitleText(getString(R.string.check_your_email))
        binding.btnCallToAction.text = getString(R.string.continue_forgot_password)
        binding.btnClose.visibility = View.INVISIBLE
        // Replaces the submit listener, so after success the button only dismisses the dialog and
        // cannot resend the request.
        binding.btnCallToAction.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart, when the dialog window exists. The transparent
        // background lets the layout fill the screen with its own backdrop.
        dialog?.apply {
            window?.run {
                setLayout(MATCH_PARENT, MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onDestroyView() {
        // clear disposes a pending request so its callbacks do not touch binding after the views
        // are gone, and it leaves the container usable if the view is created again.
        disposables.clear()
        super.onDestroyView()
    }

    private fun showErrorBanner(errorString: String) {
        binding.banner.showError(sharedPreferencesUtil.getApiErrorMessage(errorString))
    }


    @SuppressLint("CheckResult")
    private fun requestPasswordReset(
        success: (Response<ResponseBody>) -> Unit,
        failure: (Throwable) -> Unit,
        accountId: Int?
    ) {
        // A null accountId is passed to the API unchanged.
        RetrofitUtil.getApi().requestPasswordReset(login, accountId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(success, failure)
            .also { disposables.add(it) }
    }


    companion object {
        const val EXTRA_LOGIN = "EXTRA_LOGIN"
        const val EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID"

        /**
         * Only a non-null accountId is stored, which the containsKey check in onCreate relies on.
         */
        fun newInstance(login: String, accountId: Int?): ForgotPasswordFragment {
            val f = ForgotPasswordFragment()

            val args = Bundle()

            args.putString(EXTRA_LOGIN, login)
            accountId?.let { args.putInt(EXTRA_ACCOUNT_ID, it) }

            f.arguments = args

            return f
        }

    }
}
