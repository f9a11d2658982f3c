/*
 * Wraps a single `CoreStatsManager` behind a process-wide object. `initialize` must run exactly
 * once before anything else. It installs a global `CorePlatform` built from the chosen
 * environment, platform adapters, a database on the application context and an error sink around
 * the given Bugsnag callback, and only then constructs the manager. The remaining methods forward
 * to that manager. Exercises created here all receive the manager's one `userStats` object, so
 * they share its state.
 */
package com.talmenex.stats.android

import android.content.Context
import com.talmenex.stats.CoreEnvironment
import com.talmenex.stats.CoreLifecycleCallback
import com.talmenex.stats.CoreStatsManager
import com.talmenex.stats.CoreUserStats
import com.talmenex.stats.android.model.StatsLessonRef
import com.talmenex.stats.android.platform.DatabaseConnection
import com.talmenex.stats.android.platform.JsonSerializer
import com.talmenex.stats.android.platform.ObjectFactory
import com.talmenex.stats.model.exercise.CoreConversationsExercise
import com.talmenex.stats.model.exercise.CoreRLExercise
import com.talmenex.stats.model.exercise.CoreReviewExercise
import com.talmenex.stats.network.CoreDownloadCallback
import com.talmenex.stats.platform.CoreErrorSink
import com.talmenex.stats.platform.CorePlatform

object StatsManager {

    /**
     * Calling any other method before `initialize` throws `UninitializedPropertyAccessException`
     * on this property.
     */
    private lateinit var statsManager: CoreStatsManager

    fun initialize(context: Context,
                   environment: Environment,
                   bugsnagNotifyMethod: (throwable: Throwable) -> Unit,
                   debugMode: Boolean = false) {
        // A second call throws, so the global platform instance and the manager are never
        // replaced.
        if (this::statsManager.isInitialized) {
            throw IllegalStateException("StatsManager.initialize may only be called once")
        }

        val coreEnvironment = environment.coreEnvironment
        CorePlatform.setInstance(CorePlatform(coreEnvironment,
                ObjectFactory,
                JsonSerializer,
                DatabaseConnection(context.applicationContext),
                CoreErrorSink(bugsnagNotifyMethod),
                debugMode))

        statsManager = CoreStatsManager()
    }

    fun isEnabled() = statsManager.isStarted

    fun startSession(uuid: String, apiToken: String, callback: CoreLifecycleCallback) {
        statsManager.start(uuid, apiToken, callback)
    }

    fun endSession() {
        statsManager.stop()
    }

    fun createConversationsExercise(): CoreConversationsExercise {
        return CoreConversationsExercise(statsManager.userStats)
    }

    fun createRLExercise(lesson: StatsLessonRef): CoreRLExercise {
        return CoreRLExercise(statsManager.userStats, lesson)
    }

    fun createReviewExercise(): CoreReviewExercise {
        return CoreReviewExercise(statsManager.userStats)
    }

    fun getUserStats(): CoreUserStats = statsManager.userStats

    fun startDownload(callback: CoreDownloadCallback) {
        statsManager.downloadStats(callback)
    }

    /**
     * Maps each public environment one-to-one onto the core environment passed to `CorePlatform`.
     */
    enum class Environment(val coreEnvironment: CoreEnvironment) {
        QA(CoreEnvironment.QA),
        STAGING(CoreEnvironment.STAGING),
        PRODUCTION(CoreEnvironment.PRODUCTION)
    }
}
