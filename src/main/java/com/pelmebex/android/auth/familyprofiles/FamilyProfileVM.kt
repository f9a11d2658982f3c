/*
 * Holds the state of the family-profile screen and derives access, profile limits and locked-state
 * text from the logged-in user in LoginManager. The access level and the profile limit are read
 * once, when the view model is built, so later changes to the user do not reach them. The
 * locked-reason checks read the user again on each call. Error values are exposed as Int events
 * through getErrorMessageEvent.
 */
package com.pelmebex.android.auth.familyprofiles

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.BaseUser
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.util.SingleLiveEvent

class FamilyProfileVM(application: Application) : AndroidViewModel(application) {

    var currentUser: BaseUser? = null
    var profiles: List<BaseUser> = listOf()
    val profileCount
        get() = profiles.size
    /**
     * With no logged-in user, access is not full and the limit is 0.
     */
    private val fullAccess = LoginManager.user?.familyProfilesAccessLevel == "full"
    private val maxProfiles = LoginManager.user?.maxFamilyProfiles ?: 0
    private val errorMessageEvent = SingleLiveEvent<Int>()

    fun isFullAccess(): Boolean = fullAccess

    /**
     * The lobby and limited-subscription reasons share one message. Any other reason, including
     * null, gets the license message.
     */
    fun getLockedReason(): String {
        return when (LoginManager.user?.familyProfilesLockedReason) {
            "api.gym.family_profiles.locked.lobby", "api.gym.family_profiles.locked.limited_subscription" -> {
                getApplication<Application>().getString(R.string.family_profile_not_enabled_access)
            }
            else -> getApplication<Application>().getString(R.string.family_profile_not_allowed_license)
        }
    }

    fun isNotLimitedSubscription(): Boolean {
        return LoginManager.user?.familyProfilesLockedReason != "api.gym.family_profiles.locked.limited_subscription"
    }

    fun getLockedViewVisibility(): Int {
        return when (LoginManager.user?.familyProfilesLockedReason) {
            "api.gym.family_profiles.locked.lobby", "api.gym.family_profiles.locked.limited_subscription" -> View.VISIBLE
            else -> View.GONE
        }
    }

    fun getErrorMessageEvent(): SingleLiveEvent<Int> {
        return errorMessageEvent
    }

    fun getMaxProfiles(): Int = maxProfiles

    companion object
}
