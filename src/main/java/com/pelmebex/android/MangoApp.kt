/*
 * Application subclass that builds the Dagger component, starts Bugsnag error reporting and ties
 * process lifecycle changes to analytics and stats syncing. onCreate configures Bugsnag before
 * calling super.onCreate. In a DaggerApplication that call runs applicationInjector and field
 * injection, so the injected fields can be used only after it. Foreground events from
 * MangoBackgroundManager start a stats download when a user is logged in, and notify Mixpanel
 * unless do-not-track is set. Background events flush stats first.
 */
package com.pelmebex.android

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.ErrorTypes
import com.pelmebex.android.analytics.MixPanelAdapter
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.commons.MangoBackgroundManager
import com.pelmebex.android.di.DaggerMangoAppComponent
import com.pelmebex.android.di.MangoAppComponent
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.stats.StatsWrapper
import com.pelmebex.android.studyreminders.StudyReminderWorker
import com.pelmebex.android.util.SharedPreferencesUtil
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import javax.inject.Inject

class MangoApp : DaggerApplication() {

    companion object {
        /**
         * Set in applicationInjector, so reading it before super.onCreate has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mangoAppComponent: MangoAppComponent
    }

    @Inject
    lateinit var loginManager: LoginManager
    @Inject
    lateinit var connectionUtil: ConnectionUtil
    @Inject
    lateinit var mixPanelAdapter: MixPanelAdapter
    @Inject
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    /**
     * Reads the key from manifest meta-data; if the key is missing, the !! throws
     * NullPointerException out of onCreate before Bugsnag starts.
     */
    @Throws(PackageManager.NameNotFoundException::class, NullPointerException::class)
    private fun readBugsnagApiKey(): String {
        val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        val bundle = applicationInfo.metaData
        return bundle.getString("com.bugsnag.android.API_KEY")!!
    }

    private fun logUncaughtError(e: Throwable) {
        Log.e("MangoApp", e.message, e)
        Bugsnag.notify(e)
    }
    /**
     * Receives true on each move to the foreground and false on each move to the background.
     */
    private fun onAppForegroundChanged(app: MangoApp, appInForeground: Boolean) {
        if (appInForeground) {
            Log.d("MangoApp", "Returning to foreground")
            if (!LoginManager.isDoNotTrack) {
                app.mixPanelAdapter.onAppForegrounded()
            }
            // A failed download is not reported as an error; reportStatsFailure only leaves a
            // Bugsnag breadcrumb.
            if (LoginManager.isLoggedIn) {
                val statsObservable = StatsWrapper.getStatsDownloadObservable()
                statsObservable.subscribe({
                    this.onStatsSynced(it)
                }, {
                    this.reportStatsFailure(it)
                })

            }
        } else {
            Log.d("MangoApp", "Going to background")
            // Runs whether or not a user is logged in, unlike the download on the foreground path.
            StatsWrapper.flushStats()
            if (!LoginManager.isDoNotTrack) {
                app.mixPanelAdapter.onAppBackgrounded()
            }
        }
    }

    private fun reportStatsFailure(throwable: Throwable) {
        Bugsnag.leaveBreadcrumb("downloadStats failed")
    }

    private fun onStatsSynced(response: Unit) {
    }

    override fun applicationInjector(): AndroidInjector<out MangoApp> {
        mangoAppComponent = DaggerMangoAppComponent.builder().create(this) as MangoAppComponent
        return mangoAppComponent
    }

    override fun onCreate() {

        val config = Configuration.load(this)
        config.apiKey = readBugsnagApiKey()
        config.setEnabledErrorTypes(ErrorTypes(true, false))
        config.maxBreadcrumbs = 64
        // Bugsnag sends reports only when the release stage is production; other stages are
        // dropped.
        config.enabledReleaseStages = setOf("production")
        Bugsnag.start(this, config)
        // Dagger injection happens inside this call, so sharedPreferencesUtil and the other
        // injected fields are first usable below it.
        super.onCreate()

        StatsWrapper.initialize(this)

        // Errors that RxJava cannot deliver to a subscriber go to Log and Bugsnag instead of the
        // default handler.
        RxJavaPlugins.setErrorHandler { logUncaughtError(it) }

        if (LoginManager.isLoggedIn) {
            // The result is ignored; only failures are logged and reported.
            StatsWrapper.getStatsObservable().subscribe({ }, { logUncaughtError(it) })
        }

        sharedPreferencesUtil.saveVersionCode()

        StudyReminderWorker.createStudyReminderChannel(this)

        val dispatcher = ProcessLifecycleOwner.get().lifecycle
        dispatcher.addObserver(MangoBackgroundManager)
        val app = this
        // This subscription is never disposed, so it lasts as long as the process.
        MangoBackgroundManager.foregroundState().subscribe { onAppForegroundChanged(app, it)}


    }
}
