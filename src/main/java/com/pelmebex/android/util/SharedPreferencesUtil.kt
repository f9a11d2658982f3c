/*
 * Wraps the injected SharedPreferences in typed getters and setters for first-run, translation,
 * narrator, quiz, autoplay, dialect ranking and version settings. Each getter supplies its own
 * default when a key is absent. Every setter writes through apply(), so changes are visible in
 * memory at once and saved to disk asynchronously. Keys live in the companion object, and
 * version-support state is stored as JSON of VersionSupport written and read with objectMapper.
 */
package com.pelmebex.android.util

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.pelmebex.android.R
import com.pelmebex.android.objectMapper
import com.pelmebex.android.network.RetrofitUtil
import javax.inject.Inject
import javax.inject.Singleton

/*
 * Utility class for easy access / setting of SharedPreferences
 */
@Singleton
class SharedPreferencesUtil @Inject constructor(private val context: Context, private val preferences: SharedPreferences) {
    fun areTranslationsLoaded(): Boolean {
        return preferences.getBoolean(TRANSLATIONS_LOADED, false)
    }

    fun isFirstRun(): Boolean {
        // Defaults to true, so a fresh install reports a first run until markFirstRunComplete
        // stores false.
        return preferences.getBoolean(FIRST_RUN_STATE, true)
    }

    fun getApiErrorMessage(apiErrorMessage: String): String? {
        // The error message itself is the key, and messages never saved by saveApiErrorStrings
        // fall back to the localized unknown-error text.
        return preferences.getString(apiErrorMessage, context.getString(R.string.unknown_api_error_msg))
    }

    fun isNarratorEnabled(): Boolean {
        return preferences.getBoolean(NARRATOR_ENABLED, true)
    }

    fun isNarratorSubtitlesEnabled(): Boolean {
        return preferences.getBoolean(NARRATOR_SUBTITLES_ENABLED, false)
    }

    fun isQuizTimerEnabled(): Boolean {
        return preferences.getBoolean(QUIZ_TIMER_ENABLED, true)
    }

    fun isAutoplayRepetitionEnabled(): Boolean {
        return preferences.getBoolean(AUTOPLAY_REPETITION_LVL, true)
    }

    fun isInteractiveQuizEnabled(): Boolean {
        return preferences.getBoolean(INTERACTIVE_QUIZ_ENABLED, false)
    }

    /**
     * Returns the built-in comma-separated order when nothing is stored. setRankedDialects joins
     * with a comma and this splits on one, so dialect codes must not contain commas.
     */
    fun getRankedDialects(): List<String> {
        return TextUtils.split(
            preferences.getString(RANKED_DIALECT_CACHE,
                "es-419,en-US,fr,en-arr,de,ja,it,cmn-Hans,ko,ru"),",").toList()
    }

    val currentUpgradeAction: String
        get() {
            var upgradeAction = "none"
            // Any failure, including no stored JSON or JSON that does not parse, leaves the result
            // at none.
            try {
                upgradeAction = objectMapper
                    .readValue(preferences.getString(VERSION_SUPPORT, null), VersionSupport::class.java)
                    .currentUpgradeAction
            } catch (ignored: Exception) {
            }

            return upgradeAction
        }

    fun saveApiErrorStrings(apiErrorStrings: HashMap<String, String>) {
        val editor = preferences.edit()
        for ((key, value) in apiErrorStrings) {
            editor.putString(key, value)
        }
        // The loaded flag goes into the same editor as the strings, so a single apply commits both
        // together.
        editor.putBoolean(TRANSLATIONS_LOADED, true)
        editor.apply()
    }

    fun setNarratorEnabled(on: Boolean) {
        preferences.edit().putBoolean(NARRATOR_ENABLED, on).apply()
    }

    fun getPreference(key: String): String? {
        return preferences.getString(key, null)
    }

    fun setNarratorSubtitlesEnabled(on: Boolean) {
        preferences.edit().putBoolean(NARRATOR_SUBTITLES_ENABLED, on).apply()
    }

    fun setQuizTimerEnabled(on: Boolean) {
        preferences.edit().putBoolean(QUIZ_TIMER_ENABLED, on).apply()
    }

    fun setAutoplayRepetition(enabled: Boolean) {
        val editor = preferences.edit()
        editor.putBoolean(AUTOPLAY_REPETITION_LVL, enabled)
        editor.apply()
    }

    fun setInteractiveQuizEnabled(on: Boolean) {
        preferences.edit().putBoolean(INTERACTIVE_QUIZ_ENABLED, on).apply()
    }

    fun clearRankedDialects(){
        val editor = preferences.edit()
        editor.remove(RANKED_DIALECT_CACHE)
        editor.apply()
    }

    fun setRankedDialects(rankedDialects: List<String>){
        preferences.edit().putString(RANKED_DIALECT_CACHE, TextUtils.join(",", rankedDialects)).apply()
    }

    fun markFirstRunComplete() {
        val editor = preferences.edit()
        editor.putBoolean(FIRST_RUN_STATE, false)
        editor.apply()
    }

    fun saveVersionCode() {
        preferences.edit().putInt(VERSION_CODE, 590).apply()
    }

    fun saveVersionSupport(upgradeAction: String?) {
        // Skips the write only when the new action is prompt and the stored action is already the
        // prompt-seen marker, so that marker is not overwritten. For example, stored
        // UPGRADE_ACTION_PROMPT_SEEN plus a new prompt writes nothing. Any other action, including
        // null, is saved together with the current user agent.
        if ("prompt" != upgradeAction || VERSION_SUPPORT_PROMPT_SHOWN != currentUpgradeAction) {
            val versionSupport = VersionSupport(RetrofitUtil.userAgent, upgradeAction)
            preferences.edit().putString(VERSION_SUPPORT, objectMapper.writeValueAsString(versionSupport)).apply()
        }
    }

    fun removeVersionSupport() {
        preferences.edit().remove(VERSION_SUPPORT).apply()
    }

    companion object {
        private const val TRANSLATIONS_LOADED = "TRANSLATIONS_LOADED"
        private const val RANKED_DIALECT_CACHE = "RANKED_DIALECT_CACHE"
        private const val NARRATOR_ENABLED = "narratorEnabled"
        private const val NARRATOR_SUBTITLES_ENABLED = "NARRATOR_SUBTITLES_ENABLED"
        private const val QUIZ_TIMER_ENABLED = "QUIZ_TIMER_ENABLED"
        private const val INTERACTIVE_QUIZ_ENABLED = "INTERACTIVE_QUIZ_ENABLED"
        private const val FIRST_RUN_STATE = "FIRST_RUN_STATE_530"
        private const val VERSION_SUPPORT = "VERSION_SUPPORT"
        private const val VERSION_CODE = "versionCode"
        private const val VERSION_SUPPORT_PROMPT_SHOWN = "UPGRADE_ACTION_PROMPT_SEEN"
        private const val AUTOPLAY_REPETITION_LVL = "AUTOPLAY_REPETITION_LVL"
    }
}
