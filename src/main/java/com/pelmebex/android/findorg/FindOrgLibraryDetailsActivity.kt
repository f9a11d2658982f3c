/*
 * Shows the details screen for one organization passed in as a parcelable extra. start() packs the
 * model under EXTRA_ORG_MODEL and launches with a left-entering animation. onCreate inflates the
 * data-bound layout, builds the view model from that extra and hands it to the layout, which reads
 * its text and click handlers.
 */
package com.pelmebex.android.findorg

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.pelmebex.android.R
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.databinding.ActivityFindOrgLibraryDetailsBinding
import com.pelmebex.android.ui.util.AnimationUtil

class FindOrgLibraryDetailsActivity : MangoActivity() {

    lateinit var binding: ActivityFindOrgLibraryDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before the view model is built, because the view model's
        // init block reads binding views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_org_library_details)
        // The organization extra is required: if it is absent, getParcelableExtra returns null and
        // the !! throws NullPointerException.
        val vm = FindOrgLibraryDetailsActivityVM(this, intent.getParcelableExtra<OrganizationModel>(EXTRA_ORG_MODEL)!!)
        binding.setVm(vm)
    }

    companion object {

        /**
         * The same key is written by start() and read back in onCreate.
         */
        private const val EXTRA_ORG_MODEL = "EXTRA_ORG_MODEL"

        @SuppressLint("SyntheticAccessor")
        fun start(context: Context, organizationModel: OrganizationModel) {
            val intent = Intent(context, FindOrgLibraryDetailsActivity::class.java)
            intent.putExtra(EXTRA_ORG_MODEL, organizationModel)
            context.startActivity(intent, AnimationUtil.makeEnterOptionsBundle(context, AnimationUtil.TO_LEFT))
        }
    }
}
