/*
 * Downloads translation strings for the device's language and keeps the notification bodies and
 * API error messages from them. `loadTranslations` starts a fire-and-forget request on the IO
 * scheduler. On failure it falls back to a bundled raw JSON file, but only if no translations were
 * stored before. The resulting tree is flattened into dotted keys by `addNotificationStrings` and
 * the recursive `collectApiErrors`, then handed to `sharedPreferencesUtil` in one save.
 */
package com.pelmebex.android.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import com.bugsnag.android.Bugsnag
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.JsonNodeType
import com.pelmebex.android.R
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.objectMapper
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TranslationUtil @Inject constructor(
        private val context: Context,
        private val sharedPreferencesUtil: SharedPreferencesUtil
) {

    @SuppressLint("CheckResult")
    fun loadTranslations() {
        val languageTag: String = currentLanguageTag()

        // The returned Disposable is dropped, so the request cannot be cancelled and its result
        // reaches only the two callbacks below.
        RetrofitUtil.getApi()
                .getTranslations(languageTag)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorResumeNext { fallbackErrorSource(it) }
                .subscribe(
                        { storeTranslations(it) },
                        { logError(it) }
                )
    }

    /**
     * Both collectors write into one map, so a single save holds notification bodies and API
     * errors together.
     */
    private fun storeTranslations(translationJSON: JsonNode) {
        val translationStrings = HashMap<String, String>()
        addNotificationStrings(translationJSON, translationStrings)

        // `findValue` searches the whole tree and returns the first field named "api" at any
        // depth, yet its keys always start with plain "api".
        translationJSON.findValue("api")?.let { collectApiErrors("api", it, translationStrings) }

        sharedPreferencesUtil.saveApiErrorStrings(translationStrings)
    }

    private fun addNotificationStrings(translationJSON: JsonNode, translationStrings: HashMap<String, String>) {
        // The first child of the root must hold gym.notifications, because no step of this chain
        // is null-checked.
        val notificationsJson = translationJSON.first().get("gym").get("notifications")
        val notificationsIterator = notificationsJson.fields()

        while (notificationsIterator.hasNext()) {
            val entry = notificationsIterator.next()
            // An entry is skipped when it has no notification object, when its body is not a
            // string (`textValue` gives null), or when its key or body is empty.
            val notificationJSON = entry.value?.get("notification") ?: continue
            val body = notificationJSON.get("body")?.textValue() ?: continue
            if (entry.key.isNullOrEmpty() || body.isEmpty()) continue

            // For example, key "welcome" becomes "gym.notifications.welcome.notification.body".
            val bodyKey = "gym.notifications.${entry.key}.notification.body"
            translationStrings[bodyKey] = body
        }
    }

    /**
     * Walks the node depth-first, joining field names with dots. For example,
     * {"api":{"auth":{"expired":"Session ended"}}} stores "api.auth.expired". Numbers, booleans
     * and arrays are ignored, while null or missing values are reported to Bugsnag but not stored.
     */
    private fun collectApiErrors(key: String, node: JsonNode, translationMap: MutableMap<String, String>) {
        when (node.nodeType) {
            JsonNodeType.STRING -> {
                val text = node.textValue()
                if (text == null) {
                    Bugsnag.notify(IllegalArgumentException("API error string value for '$key' is null"))
                } else {
                    translationMap[key] = text
                }
            }
            JsonNodeType.OBJECT -> {
                node.fields().forEach { (childKey, childValue) ->
                    val nestedKey = "$key.$childKey"
                    collectApiErrors(nestedKey, childValue, translationMap)
                }
            }
            JsonNodeType.NULL -> Bugsnag.notify(IllegalArgumentException("API error string value for '$key' is a null type"))
            JsonNodeType.MISSING -> Bugsnag.notify(IllegalArgumentException("API error string value for '$key' is missing"))
            else -> {
                // Do nothing
            }
        }
    }

    private fun logError(error: Throwable) {
        Log.e("TranslationUtil", error.message, error)
        Bugsnag.notify(error)
    }

    /**
     * `readTree` runs only when the resume fires, on the IO thread; a read or parse failure there
     * travels on to `logError`.
     */
    private fun fallbackErrorSource(e: Throwable): SingleSource<JsonNode> {
        // If translations were stored before, let the whole translation loading fail. Otherwise fall back to the
        // bundled default json of api errors.
        return if (!sharedPreferencesUtil.areTranslationsLoaded()) {
            val inputStream = context.resources.openRawResource(R.raw.defaulterrors)
            Single.just(objectMapper.readTree(inputStream))
        } else {
            Single.error { e }
        }
    }

    /**
     * Uses the first configured locale, and any throwable from the lookup is reported and answered
     * with "en-US".
     */
    fun currentLanguageTag(): String {
        return try {
            context.resources.configuration.locales.get(0).toLanguageTag()
        } catch (t: Throwable) {
            Bugsnag.notify(t)
            "en-US"
        }
    }

    companion object

}
