/*
 * Turns server notifications into display-ready entries and issues the related network calls. The
 * instance methods filter notifications, look up each message's template in shared preferences,
 * fill in its {{key}} placeholders from the notification's JSON, and attach a relative-age string
 * before sorting. The companion holds stateless helpers: fire-and-forget delete and mark-read
 * requests on the IO scheduler, mapping an action string to an Intent, and picking the bell icon
 * from the logged-in user's cached notifications. markNotificationsRead updates that cache before
 * its request, so the icon changes without waiting for the server.
 */
package com.pelmebex.android.ui.widgets.notifications

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.util.StdDateFormat
import com.pelmebex.android.R
import com.pelmebex.android.UserNotification
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.subscriptions.SelectSubscriptionActivity
import com.pelmebex.android.util.SharedPreferencesUtil
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.Response

class UserNotificationUtil @Inject constructor(private val context: Context,
                                               private val sharedPreferencesUtil: SharedPreferencesUtil) {

    companion object {
        private const val TAG = "UserNotificationUtil"

        /**
         * Lazy match, so "{{a}} and {{b}}" yields two matches rather than one spanning both.
         */
        private val INTERPOLATION_PATTERN = "\\{\\{(.*?)\\}\\}".toRegex()

        private val YEAR_IN_MILLIS = TimeUnit.DAYS.toMillis(365)
        private val MONTH_IN_MILLIS = TimeUnit.DAYS.toMillis(30)
        private val DAY_IN_MILLIS = TimeUnit.DAYS.toMillis(1)
        private val HOUR_IN_MILLIS = TimeUnit.HOURS.toMillis(1)
        private val MINUTE_IN_MILLIS = TimeUnit.MINUTES.toMillis(1)

        /**
         * Upper bounds, checked in order by formatTimeAgo, that pick each bucket of relative-age
         * wording.
         */
        private const val FORTY_FOUR_SECONDS_IN_MILLIS = 44000L
        private const val EIGHTY_NINE_SECONDS_IN_MILLIS = 89000L
        private const val FORTY_FOUR_MINUTES_IN_MILLIS = 2640000L
        private const val EIGHTY_NINE_MINUTES_IN_MILLIS = 5340000L
        private const val TWENTY_ONE_HOURS_IN_MILLIS = 75600000L
        private const val THIRTY_FIVE_HOURS_IN_MILLIS = 126000000L
        private const val TWENTY_FIVE_DAYS_IN_MILLIS = 2160000000L
        private const val FORTY_FIVE_DAYS_IN_MILLIS = 3888000000L
        private const val THREE_HUNDRED_NINETEEN_DAYS_IN_MILLIS = 27561600000L
        private const val FIVE_HUNDRED_FORTY_SEVEN_DAYS_IN_MILLIS = 47260800000L

        /**
         * Shared formatter; computeDisplayTime parses with a clone so this instance's internal
         * state is never modified.
         */
        private val DATE_FORMAT = StdDateFormat()

        // Added before dividing so month counts are rounded to the nearest month
        private val MONTH_OFFSET = FORTY_FIVE_DAYS_IN_MILLIS - MONTH_IN_MILLIS

        @SuppressLint("CheckResult", "LogConditional")
        fun deleteNotifications(apiToken: String, notificationIds: List<String>) {
            // An empty list returns before any request is made.
            if (notificationIds.isEmpty()) {
                return
            }

            // Subscribed on the IO scheduler; the outcome is only logged and any error is
            // reported, so callers get no result.
            RetrofitUtil.getApi().deleteNotifications(apiToken, notificationIds)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        onDeleteResponse(it)
                    }, {
                        onDeleteError(it)
                    })
        }

        private fun onDeleteResponse(response: Response<*>) {
            Log.d(TAG, "Call to delete notification successful: ${response.isSuccessful}")
        }

        private fun onDeleteError(throwable: Throwable) {
            Log.e(TAG, throwable.message, throwable)
            RetrofitUtil.reportError(throwable, null)
        }

        /**
         * Returns null for an unknown action, for any exception raised while building the intent,
         * and for subscription actions the current user may not use.
         */
        fun getActionIntent(context: Context, action: String): Intent? {
            try {
                if (action == "/profile/subscription") {

                    val user = LoginManager.user

                    // No logged-in user, or a user with a parentId, gets no subscription screen.
                    if (user == null || user.parentId != null) {
                        return null
                    }

                    // Linked-account users without a subscription get null; all other subscription
                    // cases open the selection screen, with the first flag true only for an
                    // unlinked user who has no subscription.
                    return if (user.hasLinkedAccounts == true) {
                        if (user.subscription == null) {
                            null
                        } else {
                            SelectSubscriptionActivity.createIntent(context, false, true)
                        }
                    } else {
                        if (user.subscription == null) {
                            SelectSubscriptionActivity.createIntent(context, true, true)
                        } else {
                            SelectSubscriptionActivity.createIntent(context, false, true)
                        }
                    }
                } else if (action.startsWith("https", true)) {
                    return Intent(Intent.ACTION_VIEW, Uri.parse(action))
                } else if (action.startsWith("/")) {
                    // A path starting with "/" is appended to a fixed https host.
                    return Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://learn.example$action"))
                }
            } catch (e: Exception) {
            }

            return null
        }

        /**
         * Requires a logged-in user; the !! throws when there is none. A read flag that is null
         * counts as unread.
         */
        fun getNotificationIcon(white: Boolean = false): Int {

            val hasUnreadNotifications = LoginManager.user!!
                    .displayNotifications?.any { it.read != true } ?: false

            return if (hasUnreadNotifications) {
                if (white) R.drawable.ic_notifications_unread_white else R.drawable.ic_notifications_unread
            } else {
                if (white) R.drawable.ic_notifications_none_white else R.drawable.ic_notifications_none
            }
        }

        private fun onMarkReadResponse(response: Response<*>) {
            Log.d(TAG, "Call to mark notifications read successful: ${response.isSuccessful}")
        }

        private fun onMarkReadError(throwable: Throwable) {
            Log.e(TAG, throwable.message, throwable)
            RetrofitUtil.reportError(throwable, null)
        }

        @SuppressLint("CheckResult", "LogConditional")
        fun markNotificationsRead(apiToken: String, notificationIds: List<String>) {
            if (notificationIds.isEmpty()) {
                return
            }

            // Marks the cached copies read first, so getNotificationIcon reflects the change
            // immediately; a failed request does not undo it.
            LoginManager.user?.let { user ->
                user.displayNotifications?.let { notifications ->
                    for (id in notificationIds) {
                        // An id with no matching cached notification is skipped.
                        notifications.find { it.id == id }?.read = true
                    }
                }
            }

            RetrofitUtil.getApi().markNotificationsRead(apiToken, notificationIds)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        onMarkReadResponse(it)
                    }, {
                        onMarkReadError(it)
                    })
        }

    }

    /**
     * Mutates the passed notifications by setting displayMessage, displayTime and parsedTime on
     * every entry it keeps.
     */
    fun getNotificationsForDisplay(notifications: ArrayList<UserNotification>): ArrayList<UserNotification> {
        val displayNotifications = ArrayList<UserNotification>()
        val notificationList = ArrayList<UserNotification>()
        for (notification in notifications) {
            // Blocking notifications are never shown in this list; a null blocking flag counts as
            // non-blocking.
            if (notification.blocking != true) {
                notificationList.add(notification)
            }
        }
        // A notification is dropped when it has no message code, no stored translation for that
        // code, or a placeholder that cannot be filled.
        notificationList.forEach { notification ->
            notification.message?.let { messageCode ->
                sharedPreferencesUtil.getPreference(messageCode)?.let { translatedMessage ->
                    interpolateTranslatedMessage(translatedMessage, notification.interpolations)?.let {
                        notification.displayMessage = it
                        notification.displayTime = computeDisplayTime(notification)

                        displayNotifications.add(notification)
                    }
                }
            }
        }
        // Highest priority first, then newest; parsedTime is only set when computeDisplayTime
        // parses posted_at successfully.
        return ArrayList(displayNotifications.sortedWith(compareByDescending(UserNotification::priority)
                .thenByDescending(UserNotification::parsedTime)))
    }

    /**
     * Counts are floored by integer division, and the plural buckets never show a count below 2;
     * for example, 90 seconds gives 90000 / 60000 = 1, which is raised to 2 minutes.
     */
    fun formatTimeAgo(duration: Long): String {
        return when {
            // A negative duration, meaning a time after now, yields an empty string.
            duration < 0 -> ""
            duration <= FORTY_FOUR_SECONDS_IN_MILLIS -> context.getString(R.string.notification_seconds_ago)
            duration <= EIGHTY_NINE_SECONDS_IN_MILLIS -> context.getString(R.string.notification_minute_ago)
            duration <= FORTY_FOUR_MINUTES_IN_MILLIS -> context.getString(R.string.notification_minutes_ago, Math.max(duration / MINUTE_IN_MILLIS, 2))
            duration <= EIGHTY_NINE_MINUTES_IN_MILLIS -> context.getString(R.string.notification_hour_ago)
            duration <= TWENTY_ONE_HOURS_IN_MILLIS -> context.getString(R.string.notification_hours_ago, Math.max(duration / HOUR_IN_MILLIS, 2))
            duration <= THIRTY_FIVE_HOURS_IN_MILLIS -> context.getString(R.string.notification_day_ago)
            duration <= TWENTY_FIVE_DAYS_IN_MILLIS -> context.getString(R.string.notification_days_ago, Math.max(duration / DAY_IN_MILLIS, 2))
            duration <= FORTY_FIVE_DAYS_IN_MILLIS -> context.getString(R.string.notification_month_ago)
            // Rounds to the nearest 30-day month and caps the count at 10; for example, 60 days
            // gives (60 + 15) / 30 = 2, and 319 days gives 319 / 30 = 10.
            duration <= THREE_HUNDRED_NINETEEN_DAYS_IN_MILLIS -> context.getString(R.string.notification_months_ago, Math.min(duration + MONTH_OFFSET, THREE_HUNDRED_NINETEEN_DAYS_IN_MILLIS) / MONTH_IN_MILLIS)
            duration <= FIVE_HUNDRED_FORTY_SEVEN_DAYS_IN_MILLIS -> context.getString(R.string.notification_year_ago)
            else -> context.getString(R.string.notification_years_ago, Math.max(duration / YEAR_IN_MILLIS, 2))
        }
    }

    private fun computeDisplayTime(notification: UserNotification): String {
        try {
            // A null posted_at or an unparseable date throws into the catch, which returns an
            // empty time and leaves parsedTime unset.
            val timeInMillis = DATE_FORMAT.clone().parse(notification.posted_at!!).time
            notification.parsedTime = timeInMillis
            // Age is measured against the device clock at the moment of the call.
            return formatTimeAgo(System.currentTimeMillis() - timeInMillis)
        } catch (e: Exception) {
            Log.e(TAG, e.message, e)
            return ""
        }
    }

    /**
     * Iterates over all the regex matches of {{var}} in a [String] - retrieves all the interpolated values from a provided [JsonNode].
     * @param translatedMessage the message with variable codes still present
     * @param interpolations the [JsonNode] that presumably contains values for our interpolations - if it is null and the message contains codes, the interpolation will fail.
     * @return A String with our interpolations applied. If either no interpolations are present in the [JsonNode] or a
     * code is not present in the JSON, null will be returned.
     * */
    fun interpolateTranslatedMessage(translatedMessage: String, interpolations: JsonNode?): String? {
        try {
            // Each match is replaced with the value found for its key; any exception inside the
            // lambda aborts the whole replacement.
            return translatedMessage.replace(INTERPOLATION_PATTERN) {
                if (interpolations == null) {
                    throw Exception("No interpolations present for $translatedMessage")
                }
                // Strips the two braces on each side, so "{{name}}" looks up "name"; findValue
                // searches the whole JSON tree, so a key found in a nested object also counts.
                interpolations.findValue(it.value.substring(2, it.value.length - 2)).textValue()
            }
        }
        catch (e: Exception) {
        }

        // Also reached when a matching key holds a non-text value, since textValue then returns
        // null and the replacement throws.
        return null
    }
}
