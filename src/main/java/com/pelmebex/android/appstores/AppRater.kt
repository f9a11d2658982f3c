/*
 * Decides when to ask the signed-in user to rate the app, and sends them to a store when they
 * agree. The counts live on the user object and are saved with writeToDiskAsync. Two in-memory
 * flags limit counting to one login per session and one request per process run. Other code is
 * expected to call recordLogin, then tryRequestRating, and finally openStoreForRating once the
 * user accepts.
 */
package com.pelmebex.android.appstores

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.login.NewUser

object AppRater {
    /**
     * This flag lasts for the whole process, and resetRatingState does not clear it, so once a
     * request is made no other request happens until the process restarts.
     */
    private var ratingRequestedThisRun = false
    private var loginCountedThisSession = false

    private const val REQUIRED_RATING_REQUEST_COUNT = 3
    private const val REQUIRED_RATING_LOGIN_COUNT = 3

    fun openStoreForRating(context: Context) {
        try {
            LoginManager.user?.let { user ->
                user.agreedToRate = true
                user.writeToDiskAsync()
            }

            val appStore = AppStoreFactory.getStore(context)
            // getStore returns null when Play Services is unavailable on a device not made by
            // Amazon; launched is then false and the Google Play web URL is opened instead.
            val launched = appStore?.tryLaunch(context) ?: false

            Bugsnag.leaveBreadcrumb("Store app launched: $launched for ${Build.MANUFACTURER} device")
            if (!launched) {
                val webUrl = appStore?.webUrl ?: GooglePlayStore().webUrl
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
            }

        } catch (t: Throwable) {
            // Every failure is reported here and none is thrown to the caller, including an
            // ActivityNotFoundException for the fallback URL.
            Bugsnag.notify(t) {
                it.severity = Severity.ERROR
                true
            }
        }
    }

    fun recordLogin(user: NewUser) {
        // only the first login of this session is counted
        if (!loginCountedThisSession) {
            loginCountedThisSession = true

            if (!user.agreedToRate) {
                user.ratingLoginCount++
                user.writeToDiskAsync()
            }
        }
    }

    /**
     * With both thresholds at 3, a user with 3 counted logins and 2 past requests gets one more
     * request, which raises the count to 3; after that hasEnoughRatingRequests blocks all later
     * requests.
     */
    fun tryRequestRating(user: NewUser): Boolean {
       return if (shouldRequestRating(user)) {
            user.ratingRequestCount++
            user.writeToDiskAsync()
            ratingRequestedThisRun = true
            Log.i("ML:AppRater", "App Rating requested")
            true
        } else {
            false
        }
    }

    private fun shouldRequestRating(user: NewUser): Boolean {
        return !ratingRequestedThisRun
                && !user.agreedToRate
                && hasEnoughLogins(user)
                && !hasEnoughRatingRequests(user)
    }

    private fun hasEnoughRatingRequests(user: NewUser): Boolean {
        return user.ratingRequestCount >= REQUIRED_RATING_REQUEST_COUNT
    }

    private fun hasEnoughLogins(user: NewUser): Boolean {
        return user.ratingLoginCount >= REQUIRED_RATING_LOGIN_COUNT
    }

    fun copyRatingState(toUser:NewUser, fromUser:NewUser) {
        toUser.ratingRequestCount = fromUser.ratingRequestCount
        toUser.ratingLoginCount = fromUser.ratingLoginCount
        toUser.agreedToRate = fromUser.agreedToRate
    }

    /**
     * This also clears the session login flag, so the next recordLogin call is counted again.
     */
    fun resetRatingState(user:NewUser, startingLoginCount:Int) {
        user.ratingRequestCount = 0
        user.ratingLoginCount = startingLoginCount
        user.agreedToRate = false

        loginCountedThisSession = false
    }
}
