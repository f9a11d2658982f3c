package com.talmenex.stats.android

import android.app.Application
import com.talmenex.stats.CoreLifecycleCallback
import com.talmenex.stats.platform.CorePlatform
import com.talmenex.stats.persistence.SqlRow
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * StatsManager may be initialized once per process, while Robolectric gives each test a new
 * application: each test clears it and joins it afresh to this test's application.
 */
object StatsTestSupport {
    val reported = mutableListOf<Throwable>()
    val events = mutableListOf<CoreLifecycleCallback.Event>()

    fun initialize(): Application {
        val field = StatsManager::class.java.getDeclaredField("statsManager")
        field.isAccessible = true
        field.set(StatsManager, null)
        reported.clear()
        events.clear()
        val app = RuntimeEnvironment.getApplication()
        StatsManager.initialize(app, StatsManager.Environment.QA, { synchronized(reported) { reported.add(it) } })
        return app
    }

    /** Starts the session and waits for the lifecycle callback; returns its error, if any. */
    fun start(uuid: String, token: String = "token-$uuid"): Throwable? {
        val done = CompletableFuture<Throwable?>()
        StatsManager.startSession(uuid, token, object : CoreLifecycleCallback {
            override fun onEvent(event: CoreLifecycleCallback.Event) { events.add(event) }
            override fun onComplete() { done.complete(null) }
            override fun onError(t: Throwable) { done.complete(t) }
        })
        return done.get(10, TimeUnit.SECONDS)
    }

    fun query(sql: String, vararg args: Any): List<SqlRow> =
        CorePlatform.getInstance().databaseConnection.query(sql, *args)
}
