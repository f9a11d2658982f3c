package com.pelmebex.android.analytics

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.auth.linkedaccounts.LinkAccountResponse
import com.pelmebex.android.auth.login.NewUser
import com.pelmebex.android.findorg.OrganizationModel
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject

/**
 * The app's one door to Mixpanel. Callers check LoginManager.isDoNotTrack themselves before
 * tracking; optOutTracking is what do-not-track sends here.
 */
@Singleton
class MixPanelAdapter @Inject constructor(private val app: MangoApp) {

    // Made on first use, so a logout before the splash's initialize() still finds the instance.
    private val mixpanel: MixpanelAPI by lazy {
        MixpanelAPI.getInstance(app, app.getString(R.string.mixpanel_token), false)
    }

    fun initialize() {
        mixpanel
    }

    /**
     * Later events are sent under the user's uuid. A null user is ignored.
     */
    fun identify(user: NewUser?) {
        user?.let {
            mixpanel.identify(it.uuid)
        }
    }

    fun optOutTracking() {
        mixpanel.optOutTracking()
    }

    /**
     * Forgets the identified user, so events after logout are anonymous again.
     */
    fun reset() {
        mixpanel.reset()
    }

    fun trackLinkedAccountAdded(user: NewUser?, linkAccountResponse: LinkAccountResponse) {
        identify(user)
        mixpanel.track("Linked Account Added", JSONObject().apply {
            put("account_id", linkAccountResponse.accountId)
            put("account_name", linkAccountResponse.accountName)
            put("account_type", linkAccountResponse.accountType)
        })
    }

    fun trackOrganizationSelected(organizationModel: OrganizationModel) {
        mixpanel.track("Organization Selected", JSONObject().apply {
            put("organization_id", organizationModel.id)
            put("organization_name", organizationModel.name)
            put("organization_type", organizationModel.type)
            put("has_mango", organizationModel.hasMango)
        })
    }

    // A session runs from foreground to background; the event carries its duration.
    fun onAppForegrounded() {
        mixpanel.timeEvent("App Session")
    }

    fun onAppBackgrounded() {
        mixpanel.track("App Session")
        mixpanel.flush()
    }
}
