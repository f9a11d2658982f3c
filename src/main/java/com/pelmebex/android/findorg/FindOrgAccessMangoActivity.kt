/*
 * Screen where the user enters organization credentials to link an account. start puts an
 * OrganizationModel and an OrganizationAuthInfo into the intent, and onCreate reads them back to
 * build the FindOrgAccessMangoVM that drives the layout. The VM reaches back into binding and
 * progressDialog, so both must be set before it uses them.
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
import com.pelmebex.android.databinding.ActivityFindOrgAccessMangoBinding
import com.pelmebex.android.ui.util.AnimationUtil

class FindOrgAccessMangoActivity : MangoActivity() {
    lateinit var binding: ActivityFindOrgAccessMangoBinding
    /**
     * The VM shows this while a link request runs. Being lateinit, it must be created in onCreate
     * before any submit can call show.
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
        // Assigned before the VM is built, because the VM's init reads views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_org_access_mango)
        // Both extras are required and are put there by start; if either is missing, the !! below
        // throws.
        val organizationModel = intent.getParcelableExtra<OrganizationModel>(EXTRA_ORG_MODEL)
        val authInfo = intent.getParcelableExtra<OrganizationAuthInfo>(EXTRA_ORG_AUTHINFO)
        binding.setVm(FindOrgAccessMangoVM(this, organizationModel!!, authInfo!!))
        initProgressDialog()
    }

    companion object {
        private val EXTRA_ORG_MODEL = "EXTRA_ORG_MODEL"
        private val EXTRA_ORG_AUTHINFO = "EXTRA_ORG_AUTHINFO"

        @SuppressLint("SyntheticAccessor")
        fun start(context: Context, organizationModel: OrganizationModel, organizationAuthInfo: OrganizationAuthInfo) {
            val intent = Intent(context, FindOrgAccessMangoActivity::class.java)
            intent.putExtra(EXTRA_ORG_MODEL, organizationModel)
            intent.putExtra(EXTRA_ORG_AUTHINFO, organizationAuthInfo)
            context.startActivity(intent, AnimationUtil.makeEnterOptionsBundle(context, AnimationUtil.TO_LEFT))
        }
    }
}
