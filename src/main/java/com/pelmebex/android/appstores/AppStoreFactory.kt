/*
 * Chooses which store to open. It returns Google Play whenever Play Services is not reported
 * unavailable, and the Amazon store on Amazon-made devices that lack it. In every other case it
 * leaves device details as Bugsnag breadcrumbs and returns null.
 */
package com.pelmebex.android.appstores

import android.content.Context
import android.os.Build
import com.bugsnag.android.Bugsnag

class AppStoreFactory {
    companion object {
        fun getStore(context: Context) : AppStore? {
            // A SERVICE_VERSION_UPDATE_REQUIRED result, or an exception during the check, still
            // counts as available, so those devices get GooglePlayStore.
            return if (GooglePlayStore.isPlayServicesUnavailable(context)) {
                if (Build.MANUFACTURER == "Amazon") {
                    AmazonAppStore()
                } else {
                    Bugsnag.leaveBreadcrumb("App Store unavailable")
                    Bugsnag.leaveBreadcrumb("Device manufacturer is '${Build.MANUFACTURER}'")
                    Bugsnag.leaveBreadcrumb("Device model is '${Build.MODEL}'")
                    Bugsnag.leaveBreadcrumb("Device brand is '${Build.BRAND}'")
                    Bugsnag.leaveBreadcrumb("Device product name is '${Build.PRODUCT}'")
                    null
                }
            } else {
                GooglePlayStore()
            }
        }
    }
}
