/*
 * Shows the logged-in user's linked accounts in a list. onCreate inflates the binding, then
 * loadAccounts attaches an adapter over the shared accounts list and requests the accounts on an
 * IO thread. Results arrive on the main thread, are appended, and the adapter is refreshed. The
 * subscription is stored so onDestroy can dispose it.
 */
package com.pelmebex.android.auth.linkedaccounts

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.databinding.ActivityLinkedAccountsBinding
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.ui.util.UIUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class LinkedAccountsActivity : MangoActivity() {

    lateinit var binding : ActivityLinkedAccountsBinding

    /**
     * The adapter holds this same list object, so appending here and notifying is how rows appear.
     */
    private val accounts: MutableList<LinkAccountResponse> = mutableListOf()

    private var accountsDisposable: Disposable? = null

    @SuppressLint("CheckResult", "LogConditional")
    fun loadAccounts() {
        // The adapter is attached before the request, so the support row shows while loading or if
        // the request fails.
        binding.rv.adapter = LinkedAccountsAdapter(accounts)
        binding.rv.layoutManager = LinearLayoutManager(this)

        // Requires a logged-in user with an API token; the double-bang operators throw otherwise.
        // On error the message is only logged and the list stays empty.
        accountsDisposable = RetrofitUtil.getApi()
            .getLinkedAccountList(LoginManager.user!!.apiToken!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->
                accounts.addAll(response)
                (binding.rv.adapter as LinkedAccountsAdapter).notifyDataSetChanged()
            }, { e ->
                Log.d("LinkedAccountsActivity", e.localizedMessage)
            })

    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_linked_accounts)

        UIUtil.setGuidelineBeginToStatusBar(binding.guidelineTop)

        // Must follow setContentView, because loadAccounts reads binding.rv.
        loadAccounts()
    }

    override fun onStart() {
        binding.btnBack.setOnClickListener { onBackPressed() }

        super.onStart()
    }

    override fun onDestroy() {
        // Disposing drops a pending callback so it cannot touch the views after the activity is
        // gone.
        accountsDisposable?.dispose()
        super.onDestroy()
    }

}
