/*
 * Pairs a source and a target dialect and, on construction, aggregates stats over the courses that
 * match both locales, querying the database on the calling thread.
 */
package com.pelmebex.android.content.room

import android.util.Log
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.pelmebex.android.MangoApp
import com.pelmebex.android.stats.StatsWrapper
import javax.inject.Inject

data class DialectPair(val sourceDialect: Dialect, val targetDialect: Dialect) {

    val aggregateStats: StatsWrapper.AggregateCourseStatsData

    @Inject
    lateinit var courseDataDB: CourseDataDB

    init {
        // Must run first: it fills courseDataDB, which the query below reads.
        MangoApp.mangoAppComponent.injectDialectPair(this)
        // All courses that match target and source dialects
        aggregateStats = try {
            val allCoursesForDialects = courseDataDB.getCourseDAO().getCoursesByLocales(targetDialect.locale, sourceDialect.locale)
            StatsWrapper.aggregateCourseStats(allCoursesForDialects)
        } catch (error: Exception) {
            Log.d("DialectPair", error.message, error)
            Bugsnag.notify(error) {
                it.severity = Severity.ERROR
                true
            }
            // Any failure is logged, reported to Bugsnag as an error and replaced by zeroed stats.
            StatsWrapper.AggregateCourseStatsData(0,0)
        }
    }
}
