/*
 * Holds app-wide constant values: backend base addresses, a course CDN address that depends on the
 * build type, the language codes laid out right to left, and the platform file separator.
 */
package com.pelmebex.android

import java.io.File

/**
 * A collection of global app constants
 */
object Constants {

    /**
     * The backend environment the app talks to: 0 QA, 1 staging, any other value production.
     */
    val environment = 2

    val featureEnabled = false

    val connectApiUrl = "https://connect.app.example/api/"

    val courseDataUrl = "https://coursedata.app.example/v7/"

    val reviewUrl = "https://review.app.example"

    /**
     * Chosen once when the object is initialized, from BuildConfig.DEBUG: debug builds get the
     * staging course path and release builds get the production one.
     */
    val coursesCdnUrl =
        if (BuildConfig.DEBUG) {
            "https://cdn.app.example/new-courses-staging/"
        } else {
            "https://cdn.app.example/new-courses/"
        }

    val loginUrl = "https://learn.app.example/login"

    val dataConsentUrl = "https://connect.app.example/data_consent_form/v2/"

    val trainingUrl = "https://connect.app.example/out/training/"

    val conversationsUrl = "https://api.app.example/api/conversations/"

    @Retention(AnnotationRetention.SOURCE)
    annotation class MangoEnv

    /**
     * A Set matches only exact codes, so each regional variant such as ar-arb or ar-arz must be
     * listed on its own.
     */
    val rightToLeftLanguages = setOf("acm", "ar-apc", "ar-arb", "ar-arz", "cld", "hbo", "he", "pa", "pes", "prs", "ps", "ur", "yi")

    val fileSeparator = File.separator
}
