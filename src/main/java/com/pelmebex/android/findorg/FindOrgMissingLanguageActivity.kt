/*
 * Shows a screen saying an organization lacks a given language and offers subscribing or
 * contacting support. start() passes the organization and language names as extras. onCreate
 * fetches a lifecycle-scoped view model, fills it from those extras, binds it to the layout and
 * wires the three buttons in code rather than through the layout.
 */
package com.pelmebex.android.findorg

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.R
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.customersupport.ContactSupportActivity
import com.pelmebex.android.databinding.ActivityFindOrgMissingLanguageBinding
import com.pelmebex.android.subscriptions.SelectSubscriptionActivity
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil

class FindOrgMissingLanguageActivity : MangoActivity() {

    lateinit var binding: ActivityFindOrgMissingLanguageBinding
    private lateinit var findOrgMissingLanguageVM: FindOrgMissingLanguageVM

    private fun onBackClicked(v: View) {
        onBackPressed()
        AnimationUtil.overrideExitTransition(this)
    }

    private fun onSubscribeClicked(v: View) {
        startActivity(Intent(this, SelectSubscriptionActivity::class.java))
        AnimationUtil.overrideExitTransition(this)
    }

    private fun onContactClicked(v: View) {
        ContactSupportActivity.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same instance after a configuration change, and setup is
        // called again on each onCreate, overwriting the stored names.
        findOrgMissingLanguageVM = ViewModelProvider(this).get(FindOrgMissingLanguageVM::class.java)
        // The language name must be present and non-null; a missing or null value throws
        // NullPointerException here. A null organization name falls back to an empty string.
        val organizationName = intent.getStringExtra(EXTRA_ORG_NAME) ?: ""
        val languageName = intent.getStringExtra(EXTRA_LANGUAGE_NAME)!!
        findOrgMissingLanguageVM.setup(organizationName, languageName)
        // setup runs before the layout is bound so the lateinit language name is set when the
        // layout asks for the message.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_org_missing_language)
        binding.setVm(findOrgMissingLanguageVM)
        UIUtil.addStatusBarTopMargin(binding.btnBack)
        binding.btnBack.setOnClickListener { onBackClicked(it) }
        binding.btnSubscribe.setOnClickListener { onSubscribeClicked(it) }
        binding.tvContactSupport.setOnClickListener { onContactClicked(it) }
    }

    companion object {

        private const val EXTRA_ORG_NAME = "EXTRA_ORG_NAME"
        private const val EXTRA_LANGUAGE_NAME = "EXTRA_LANGUAGE_NAME"

        @SuppressLint("SyntheticAccessor")
        fun start(context: Context, organizationName: String?, languageName: String) {
            val intent = Intent(context, FindOrgMissingLanguageActivity::class.java)
            // A null organization name is stored as a null extra and becomes an empty string in
            // onCreate.
            intent.putExtra(EXTRA_ORG_NAME, organizationName)
            intent.putExtra(EXTRA_LANGUAGE_NAME, languageName)
            context.startActivity(intent, AnimationUtil.makeEnterOptionsBundle(context, AnimationUtil.TO_LEFT))
        }
    }
}
