/*
 * Holds state for the terms screen. It injects its dependencies in init, restores a cached user
 * when the observed lifecycle sends ON_CREATE, and builds the page URL from the current language.
 */
package com.pelmebex.android.customersupport

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.bugsnag.android.Bugsnag
import com.pelmebex.android.Constants
import com.pelmebex.android.MangoApp
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.login.NewUser
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.util.TranslationUtil
import javax.inject.Inject

class TermsAndConditionsActivityVM : ViewModel(), LifecycleObserver {
    init {
        // Injection runs in init, so loginManager and translationUtil are set before
        // handleOnCreate or pageUrl use them.
        MangoApp.mangoAppComponent.injectTermsAndConditionsActivityVM(this)
    }

    var user: NewUser? = null

    @Inject
    lateinit var loginManager: LoginManager

    @Inject
    lateinit var connectionUtil: ConnectionUtil

    @Inject
    lateinit var translationUtil: TranslationUtil

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun handleOnCreate() {
        this.restoreCachedUser()
    }

    private fun restoreCachedUser()
    {
        val user = NewUser.loadFromDisk()

        // A user found on disk is kept in memory and the current session is logged out.
        // onAcceptClicked saves this user again after consent.
        if (user != null) {
            this.user = user
            loginManager.logOut()

            Bugsnag.leaveBreadcrumb("DCF: User cached")
        }
    }

    /**
     * Computed on every read. A language tag such as de yields dataConsentUrl followed by de.html.
     */
    val pageUrl: String
        get() = Constants.dataConsentUrl + translationUtil.currentLanguageTag() + ".html"
}
