/*
 * Shows a fixed list of organizations as data-bound rows and sends a tapped row to the next
 * screen. Injection runs in init, so the analytics and course database fields are set before any
 * click handler reads them. Each row's icon and its accessibility text come from hasMango. A tap
 * on a row without it opens the library details screen. A tap on a row with it starts an Rx chain:
 * it resolves the user's language pair, asks the API for the organization's auth info on an IO
 * thread, and then, back on the main thread, picks a screen by auth type or opens the
 * missing-language screen, reporting failures in the search activity's banner.
 */
package com.pelmebex.android.findorg

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.analytics.MixPanelAdapter
import com.pelmebex.android.auth.login.LanguageProfile
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.databinding.ItemOrganizationBinding
import com.pelmebex.android.network.RetrofitUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * Rows index organizationModels directly by adapter position, so item count and positions stay
 * tied to the list as passed in. findOrgSearchActivity supplies the banner for error reports and
 * is the context for FindOrgInfoActivity.
 */
class OrganizationAdapter(private val organizationModels: List<OrganizationModel>, val findOrgSearchActivity: FindOrgSearchActivity) : RecyclerView.Adapter<OrganizationAdapter.OrganizationViewHolder>(){

    @Inject
    lateinit var mixPanelAdapter : MixPanelAdapter
    @Inject
    lateinit var courseDataDB: CourseDataDB

    init {
        // This must run before the lateinit fields are read; mixPanelAdapter is read on click and
        // courseDataDB in the missing-language path.
        MangoApp.mangoAppComponent.injectOrganizationAdapter(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrganizationViewHolder {
        // Passing false for attachToRoot lets RecyclerView add the inflated row to the parent
        // itself.
        val binding: ItemOrganizationBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_organization, parent, false)

        return OrganizationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrganizationViewHolder, position: Int) {
        holder.bind(organizationModels[position], position)
    }

    override fun getItemCount(): Int {
        return organizationModels.size
    }

    inner class OrganizationViewHolder(private val binding: ItemOrganizationBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(organizationModel: OrganizationModel, position: Int){
            binding.setOrganization(organizationModel)
            val mangoIconImage = binding.hasMangoIcon
            // The image and its content description are set in the same branch, so a screen reader
            // always announces the state the icon shows.
            val mangoIconDescription = if (organizationModel.hasMango) {
                mangoIconImage.setImageResource(R.drawable.ic_has_mango_check)
                binding.root.context.getString(R.string.available)
            } else {
                mangoIconImage.setImageResource(R.drawable.ic_has_mango_x)
                binding.root.context.getString(R.string.not_available)
            }
            mangoIconImage.contentDescription = mangoIconDescription

            // Forces the binding to apply now, so a recycled row shows this model's values before
            // it is measured, not the previous one's.
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                // The selection is tracked only for users who are not logged in.
                if (!LoginManager.isLoggedIn) {
                    mixPanelAdapter.trackOrganizationSelected(organizationModel)
                }
                // A when over a Boolean covers both cases, so every tap leads somewhere.
                when (organizationModel.hasMango) {
                    true -> fetchAuthInfo(organizationModel)
                    false -> FindOrgLibraryDetailsActivity.start(binding.root.context, organizationModel)
                }
            }
        }

        /**
         * Picks the most recently updated pinned language profile, then asks the API how the
         * organization grants access for that language.
         */
        @SuppressLint("CheckResult")
        private fun fetchAuthInfo(organizationModel: OrganizationModel) {
            // With no pinned profiles the !! throws inside create, so the Single errors and ends in
            // the banner handler. A null user also fails here and takes the same path.
            Single.create { emitter: SingleEmitter<Map.Entry<LanguageProfile, List<Course>>> ->
                emitter.onSuccess(LoginManager.user!!.pinnedLanguageProfilesWithCourses().entries.maxByOrNull { it.key.updatedAt }!!)
            }.subscribeOn(Schedulers.io())
                    .flatMap { targetLanguage ->
                        RetrofitUtil.getApi()
                                .getOrganizationAuth(LoginManager.user?.apiToken!!, organizationModel.id!!,
                                        targetLanguage!!.key.sourceDialect, targetLanguage.key.targetDialect)
                                .map { Pair(targetLanguage.key.targetDialect, it) }
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ languageAndResult ->
                        when {
                            // first holds the target dialect sent in the request, and second holds
                            // the parsed OrganizationAuthResponse.
                            languageAndResult.second.hasRequestedLanguage -> {
                                // Takes the first entry whose type is supported and whose hardDeny
                                // is not true; a null hardDeny counts as allowed. For example, in
                                // [type "x"; type "ip" with hardDeny true; type "barcode" with
                                // hardDeny null], the barcode entry wins and
                                // FindOrgAccessMangoActivity opens. If no entry qualifies, the
                                // elvis branch opens the library details screen.
                                languageAndResult.second.authInfo.firstOrNull { orgAuthInfo ->
                                    OrganizationAuthInfo.supportedAuthTypes.contains(orgAuthInfo.type) && orgAuthInfo.hardDeny != true
                                }?.let { orgAuthInfo ->
                                    when(orgAuthInfo.type) {
                                        // The ip and iframe screens receive only the type string,
                                        // while barcode and sip2 receive the whole auth info,
                                        // including its paramsv2 list, which is why that class is
                                        // Parcelable.
                                        OrganizationAuthInfo.AUTH_TYPE_IP,
                                        OrganizationAuthInfo.AUTH_TYPE_IFRAME -> FindOrgInfoActivity.start(findOrgSearchActivity, organizationModel, orgAuthInfo.type)
                                        OrganizationAuthInfo.AUTH_TYPE_BARCODE,
                                        OrganizationAuthInfo.AUTH_TYPE_SIP2 -> FindOrgAccessMangoActivity.start(binding.root.context, organizationModel, orgAuthInfo)
                                        else -> FindOrgLibraryDetailsActivity.start(binding.root.context, organizationModel)
                                    }
                                } ?: FindOrgLibraryDetailsActivity.start(binding.root.context, organizationModel)

                            }
                            else -> {
                                // The requested language is unavailable, so look up its display
                                // name off the main thread. A dialect missing from the database
                                // becomes an error, not a screen.
                                Single.create { emitter: SingleEmitter<String> ->
                                    emitter.onSuccess(courseDataDB.getDialectDAO().getDialectByLocale(languageAndResult.first).localizedName)
                                }
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ languageName ->
                                        FindOrgMissingLanguageActivity.start(binding.root.context, organizationModel.name, languageName)
                                    }, { throwable ->
                                        RetrofitUtil.reportError(throwable, findOrgSearchActivity.binding.banner, findOrgSearchActivity.getString(R.string.error_retrieving_org))
                                    })
                            }
                        }
                    }, {
                        // Catches failures from the first Single and the API call alike, such as a
                        // missing user, no pinned profile or a network error.
                        RetrofitUtil.reportError(it, findOrgSearchActivity.binding.banner, findOrgSearchActivity.getString(R.string.error_retrieving_org))
                    })
        }
    }
}
