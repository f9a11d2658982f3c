/*
 * Base class for store targets. Each subclass supplies a URI, the store app's package and a web
 * URL, and tryLaunch opens the URI only in that package. If the activity cannot start, for example
 * because the store app is absent, the error is logged and reported and tryLaunch returns false
 * instead of throwing.
 */
package com.pelmebex.android.appstores

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity

abstract class AppStore {
    abstract val launchUri:String
    abstract val packageName: String
    abstract val webUrl:String

    fun tryLaunch(context: Context) : Boolean {
        var launched = true
        try {
            Bugsnag.leaveBreadcrumb("Attempting to launch $launchUri")
            context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(launchUri)
                setPackage(packageName)
            })
        } catch (t: Throwable) {
            launched = false
            Log.e("ML: AppStore", t.message, t)
            Bugsnag.notify(t) {
                it.severity = Severity.ERROR
                true
            }
        }
        return launched
    }

    companion object
}
