/*
 * Describes the Google Play store and checks whether Play Services can be relied on when
 * AppStoreFactory chooses a store. The launch URI is the web listing URL itself. tryLaunch
 * therefore opens that https link but restricts it to the Play Store package, and falls back to a
 * browser only if that launch fails.
 */
package com.pelmebex.android.appstores

import android.content.Context
import android.util.Log
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GooglePlayStore : AppStore() {
    override val packageName = "com.android.vending"
    override val webUrl = "https://play.google.com/store/apps/details?id=com.pelmebex.android"
    override val launchUri = webUrl

    companion object {
        // true only when Play Services is reported missing, disabled or invalid
        fun isPlayServicesUnavailable(context: Context) : Boolean {
            var unavailable = false
            try {
                val result = GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(context)
                when (result) {
                    ConnectionResult.SERVICE_MISSING,
                    ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED,
                    ConnectionResult.SERVICE_DISABLED,
                    ConnectionResult.SERVICE_INVALID -> {
                        // An outdated Play Services version is reported as an error event, but
                        // unavailable stays false, so the Play Store is still chosen.
                        if (result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                            Bugsnag.notify(RuntimeException("isGooglePlayServicesAvailable(...) returned SERVICE_VERSION_UPDATE_REQUIRED"))
                            Log.w("ML:Play Store", "isGooglePlayServicesAvailable(...) returned SERVICE_VERSION_UPDATE_REQUIRED")
                        } else {
                            Bugsnag.leaveBreadcrumb("isGooglePlayServicesAvailable(...) returned $result")
                            unavailable = true
                        }

                    }
                    else -> {
                        // Any other result, including SUCCESS or a code not listed above, is
                        // treated as available.
                        unavailable = false
                    }
                }
            } catch (t: Throwable) {
                // If the availability check throws, the answer is also false, which makes getStore
                // return GooglePlayStore.
                unavailable = false
                Log.e("ML:Play Store", t.message, t)
                Bugsnag.notify(t) {
                    it.severity = Severity.ERROR
                    true
                }
            }
            return unavailable
        }
    }
}
