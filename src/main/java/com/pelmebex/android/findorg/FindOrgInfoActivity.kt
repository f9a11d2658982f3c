/*
 * Transition activity. start puts an OrganizationModel and an auth type string into the intent.
 * onCreate reads them back, builds FindOrgInfoVM around this activity, and then creates the
 * progress dialog the VM shows while linking.
 */
package com.pelmebex.android.findorg

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.pelmebex.android.R
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.databinding.ActivityFindOrgInfoBinding
import com.pelmebex.android.ui.util.AnimationUtil

/**
 * This is the transition screen shown before [FindOrgWebViewActivity] in the "iframe" scenario
 * or before linking the account in the "ip" scenario.
 */
class FindOrgInfoActivity : MangoActivity() {
    lateinit var binding: ActivityFindOrgInfoBinding
    /**
     * Created in onCreate after the VM. The VM only shows it from sendLinkRequest, which runs
     * after a click, so it is ready by then.
     */
    lateinit var progressDialog: ProgressDialog

    private fun initProgressDialog() {
        progressDialog = ProgressDialog(this)
        progressDialog.setTitle(getString(R.string.linking_account))
        progressDialog.setMessage(getString(R.string.please_wait))
        progressDialog.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before the VM is built, because FindOrgInfoVM's init moves btnBack through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_org_info)
        val organizationModel =
            intent.extras!!.getParcelable<OrganizationModel>(EXTRA_ORGANIZATION_PARCEL)
        // authType picks the VM's branches; only "iframe" and "ip" produce text and a continue
        // action.
        val authType = intent.extras!!.getString(EXTRA_AUTH_TYPE)
        binding.setVm(FindOrgInfoVM(this, organizationModel!!, authType!!))
        initProgressDialog()
    }

    companion object {
        private val EXTRA_ORGANIZATION_PARCEL = "EXTRA_ORGANIZATION_PARCEL"
        private val EXTRA_AUTH_TYPE = "EXTRA_AUTH_TYPE"
        @SuppressLint("SyntheticAccessor")
        fun start(context: Context, organizationModel: OrganizationModel, authType: String) {
            val intent = Intent(context, FindOrgInfoActivity::class.java)
            intent.putExtra(EXTRA_ORGANIZATION_PARCEL, organizationModel)
            intent.putExtra(EXTRA_AUTH_TYPE, authType)
            context.startActivity(intent, AnimationUtil.makeEnterOptionsBundle(context, AnimationUtil.TO_LEFT))
        }
    }
}
