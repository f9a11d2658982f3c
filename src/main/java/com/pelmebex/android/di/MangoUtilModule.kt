/*
 * Supplies the app-wide objects built from the seeded MangoApp: two Room databases, analytics, a
 * download manager, a media player, the connectivity service and the shared preferences file.
 * Bindings marked @Singleton are created once per MangoAppComponent. The two unmarked bindings
 * call the framework again on every injection.
 */
package com.pelmebex.android.di

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.room.Room
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelmebex.android.MangoApp
import com.pelmebex.android.content.room.AssessmentResultCacheDB
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.util.MangoMediaPlayer
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class MangoUtilModule {

    companion object

    @Singleton
    @Provides
    fun provideAssessmentResultCacheDB(mangoApp: MangoApp): AssessmentResultCacheDB {
        // A single Room instance per component means one connection pool for this database file;
        // Room opens the file on first access, not inside build.
        return Room.databaseBuilder(
            mangoApp, AssessmentResultCacheDB::class.java, "assessment-result-cache-db"
        ).build()
    }

    /**
     * Room copies the bundled asset only when no database file named "course-data" exists yet; an
     * existing local copy is opened without reading the asset again.
     */
    @Singleton
    @Provides
    fun provideCourseDataDB(mangoApp: MangoApp): CourseDataDB {
        // Starts from the prepackaged database shipped in the assets
        return Room.databaseBuilder(
            mangoApp, CourseDataDB::class.java, "course-data"
        ).createFromAsset("course-data").build()
    }

    @Singleton
    @Provides
    fun provideFirebaseAnalytics(mangoApp: MangoApp): FirebaseAnalytics {
        // getInstance already returns one process-wide object, and the scope keeps the graph
        // handing out that same one.
        return FirebaseAnalytics.getInstance(mangoApp)
    }

    @Singleton
    @Provides
    fun provideContentDownloadManager(): ContentDownloadManager {
        // Built with a plain constructor, so none of its @Inject members are filled here;
        // MangoAppComponent.injectContentDownloadManager is the separate step for that.
        return ContentDownloadManager()
    }

    @Singleton
    @Provides
    fun provideMangoMediaPlayer(mangoApp: MangoApp): MangoMediaPlayer {
        // The media player is created once with the application context, so it lives as long as
        // the component and is never tied to one screen.
        return MangoMediaPlayer(mangoApp)
    }

    @Provides
    fun provideConnectivityManager(mangoApp: MangoApp): ConnectivityManager {
        // Because this binding is unscoped, each injection asks for the system service again; a
        // null result fails the cast with an exception instead of returning null.
        return mangoApp.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    fun provideSharedPreferences(mangoApp: MangoApp): SharedPreferences {
        // The file name is fixed and MODE_PRIVATE restricts the file to this app; Android caches
        // the object per file name, so repeated unscoped calls still return one shared instance.
        return mangoApp.getSharedPreferences("com.pelmebex.android.common_preferences", Context.MODE_PRIVATE)
    }

}
