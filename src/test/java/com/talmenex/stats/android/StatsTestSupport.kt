package com.talmenex.stats.android

import android.app.Application
import com.talmenex.stats.CoreLifecycleCallback
import com.talmenex.stats.platform.CorePlatform
import com.talmenex.stats.persistence.SqlRow
import com.talmenex.stats.network.CoreDownloadCallback
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer
import java.net.URL
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection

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

    /** Starts a download of the server's summary and waits for it; returns its error, if any. */
    fun download(): Throwable? {
        val done = CompletableFuture<Throwable?>()
        StatsManager.startDownload(object : CoreDownloadCallback {
            override fun onComplete() { done.complete(null) }
            override fun onError(t: Throwable) { done.complete(t) }
        })
        return done.get(10, TimeUnit.SECONDS)
    }

    /** Waits until the upload has taken every event of the user out of stats_events_v2. */
    fun awaitUploaded(uuid: String) {
        StatsManager.getUserStats().awaitIdle()
        val deadline = System.currentTimeMillis() + 15_000
        while (query("SELECT id FROM stats_events_v2 WHERE uuid = ?", uuid).isNotEmpty()) {
            check(System.currentTimeMillis() < deadline) { "events of $uuid not uploaded" }
            Thread.sleep(100)
        }
    }

    /** Signs a new user up through the stand-in server's API; returns the user's uuid and api token. */
    fun signUp(): Pair<String, String> {
        StandInServer.ensureStarted()
        val user = JSONObject().put("email", "learner-${UUID.randomUUID()}@example.com").put("new_password", "password1")
        val body = JSONObject(request("POST", "https://connect.app.example/api/v4/users/", null, JSONObject().put("user", user).toString()))
        return body.getJSONObject("user").getString("uuid") to body.getString("api_token")
    }

    /** An HTTPS request as the app makes it; returns the body of a 2xx answer. */
    fun request(method: String, url: String, token: String?, json: String? = null): String {
        val connection = URL(url).openConnection() as HttpsURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("X-ApiToken", it) }
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        check(connection.responseCode < 300) { "$method $url: ${connection.responseCode}" }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
