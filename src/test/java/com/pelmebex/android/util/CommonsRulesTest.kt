/*
 * Tests rules of parts that run below the screens: chapter zip downloads and the codes they
 * return, API error parsing and display, the media player's sequence timing, and two preference
 * rules. Each test builds the object under test directly and then drives asynchronous work by
 * idling the main looper or by using idleUntil.
 */
package com.pelmebex.android.util

import android.content.Context
import android.os.Looper
import android.widget.TextView
import com.pelmebex.android.Constants
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.content.data.DownloadableContent
import com.pelmebex.android.content.data.lessons.PaddedAudioPath
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.stats.StatsJobSupport
import com.pelmebex.android.ui.widgets.MangoBannerView
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import stubs.server.StandInServer
import java.io.File
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean

/** Rules of the network, util and media parts that run before any screen. */
@RunWith(RobolectricTestRunner::class)
class CommonsRulesTest {
    /**
     * This getter reads the application again on each use and casts it to MangoApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MangoApp

    /** A chapter's zip on the stand-in CDN, unpacked under [folder]. */
    private class Chapter(val folder: String, val zip: String) : DownloadableContent {
        override fun id() = folder
        override fun url() = Constants.coursesCdnUrl + zip
        override fun folderPath() = folder
        /**
         * The folder is joined to the file name without a separator, so it must end in "/": for
         * example "content/courses/1/101/1001/" plus "json-lesson-001.json".
         */
        override fun isDownloaded(context: Context) = File(context.filesDir, folder + "json-lesson-001.json").exists()
    }

    @Test
    fun aZipIsDownloadedOnceAndUnpackedUnderItsFolderAndAFailedOneReportsItsError() {
        StandInServer.ensureStarted()
        val manager = ContentDownloadManager()
        val chapter = Chapter("content/courses/1/101/1001/", "1/101/1001.zip")
        assertEquals(0, manager.download(chapter))
        assertEquals(2, manager.download(chapter))
        val progress = mutableListOf<Float>()
        // Subscribing before connect() makes sure no progress value is missed; `!!` relies on the
        // download still being registered right after it started.
        ContentDownloadManager.getDownloadObservable(chapter.id())!!.run { subscribe { progress.add(it) }; connect() }
        AppTestSupport.idleUntil { !ContentDownloadManager.isDownloading(chapter.id()) }
        assertEquals(1f, progress.last())
        val files = File(app.filesDir, chapter.folder).list()!!.toSet()
        assertTrue(files.containsAll(listOf("json-lesson-001.json", "json-lesson-002.json", "json-review.json")))
        // No .tmp file is left behind once the zip has been unpacked.
        assertFalse(files.any { it.endsWith(".tmp") })
        assertEquals(3, manager.download(chapter))

        val failed = AtomicBoolean(false)
        val onError = { failed.set(true) }
        manager.setErrorListener(onError)
        val missing = Chapter("content/courses/1/101/9999/", "1/101/9999.zip")
        // The zip is missing, but the call still starts and returns 0; the failure arrives later
        // through the error listener.
        assertEquals(0, manager.download(missing, true))
        AppTestSupport.idleUntil { failed.get() }
        assertFalse(missing.isDownloaded(app))

        // With no active network, the download returns 1 and nothing starts.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(1, manager.download(missing))
    }

    @Test
    fun aServerErrorShowsItsTranslatedMessageOrTheFallback() {
        StandInServer.ensureStarted()
        val error = assertThrows(HttpException::class.java) {
            // A bad token makes blockingGet throw HttpException.
            RetrofitUtil.getApi().getNotifications("not-a-token").blockingGet()
        }
        // The error body is read into a string and wrapped again as a new body; the key that is
        // parsed out starts with "api.".
        val key = RetrofitUtil.parseErrorMessage(error.response()!!.errorBody()!!.string().toResponseBody())
        assertTrue(key, key.startsWith("api."))
        // A body without the expected key, a body that is not JSON, and a null body all give the
        // same fallback text.
        for (body in listOf("""{"messages":[{"text":"x"}]}""", "not json")) {
            assertEquals("Unknown error occurred", RetrofitUtil.parseErrorMessage(body.toResponseBody()))
        }
        assertEquals("Unknown error occurred", RetrofitUtil.parseErrorMessage(null))

        // Once a translation is stored for the key, showError puts the translated text on the
        // banner.
        MangoApp.mangoAppComponent.getSharedPreferencesUtil().saveApiErrorStrings(hashMapOf(key to "Please log in again"))
        val banner = MangoBannerView(app, null)
        val again = assertThrows(HttpException::class.java) {
            RetrofitUtil.getApi().getNotifications("not-a-token").blockingGet()
        }
        RetrofitUtil.showError(again, banner)
        assertTrue(StatsJobSupport.viewsOf<TextView>(banner).any { it.text == "Please log in again" })
        // A key with no translation gives the unknown_api_error_msg string.
        assertEquals(app.getString(R.string.unknown_api_error_msg), MangoApp.mangoAppComponent.getSharedPreferencesUtil().getApiErrorMessage("api.gym.other"))
    }

    @Test
    fun aSequencePlaysEachItemAfterTheLastOnesGapCompletesAndWrapsWhenPlayedAgain() {
        val events = mutableListOf<String>()
        val listener = object : MangoMediaPlayer.AudioSequenceListener {
            override fun onItemChanged(rawIndex: Int, itemText: String?) { events.add("$rawIndex $itemText") }
            override fun onNextItem() { events.add("next") }
            override fun onSequenceComplete() { events.add("complete") }
            override fun onSequenceWrapped(sequenceIndex: Int) { events.add("wrapped") }
            override fun onSingleAudioComplete() { events.add("single") }
        }
        val player = MangoMediaPlayer(app)
        player.setAudioSequenceListener(listener)
        // The items have no audio file and last 300 ms and 500 ms, 800 ms in all; the last
        // argument appears in events as rawIndex.
        player.playSequence(listOf(PaddedAudioPath(null, null, "Hola", 300, 0), PaddedAudioPath(null, null, "Adiós", 500, 1)))
        assertEquals(800, player.getTotalDuration())
        assertTrue(player.isPlaybackActive())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // After the first 300 ms, item 1 becomes current and then "next" is reported.
        assertEquals(listOf("0 Hola", "1 Adiós", "next"), events)
        // The remaining 500 ms ends the sequence.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("complete", events.last())
        assertFalse(player.isPlaybackActive())

        events.clear()
        // Playing again after the end wraps to the start before item 0 plays.
        player.clampAndPlay()
        assertEquals(listOf("wrapped", "0 Hola"), events)
        // Going back from item 0 lands on item 1, with playback not active.
        player.skipToPrevious(false, true)
        assertEquals("1 Adiós", events.last())
        assertFalse(player.isPlaybackActive())

        // Paused, the item plays once more and then the sequence ends.
        events.clear()
        player.pausePlayback()
        assertEquals(listOf("1 Adiós", "complete"), events)

        // An item whose audio file is missing counts 500 ms from where it starts.
        player.loadSequence(listOf(PaddedAudioPath(null, null, "Hola", 300, 0), PaddedAudioPath(app.filesDir.path + "/", "missing.mp3", "Adiós", 0, 1)))
        // The second item's own duration is 0, but the missing file counts as 500 ms, so the total
        // is 300 + 500 = 800.
        assertEquals(800, player.getTotalDuration())
    }

    @Test
    fun rankedDialectsFallBackWhenClearedAndASeenUpgradePromptIsNotShownAgain() {
        val prefs = MangoApp.mangoAppComponent.getSharedPreferencesUtil()
        prefs.setRankedDialects(listOf("fr", "de"))
        assertEquals(listOf("fr", "de"), prefs.getRankedDialects())
        prefs.clearRankedDialects()
        // Once the list is cleared, es-419 comes first.
        assertEquals("es-419", prefs.getRankedDialects().first())

        assertEquals("none", prefs.currentUpgradeAction)
        prefs.saveVersionSupport("UPGRADE_ACTION_PROMPT_SEEN")
        // Once the prompt has been seen, a later "prompt" does not replace it, while "force" does.
        prefs.saveVersionSupport("prompt")
        assertEquals("UPGRADE_ACTION_PROMPT_SEEN", prefs.currentUpgradeAction)
        prefs.saveVersionSupport("force")
        assertEquals("force", prefs.currentUpgradeAction)
        prefs.removeVersionSupport()
        // Removing the value brings back the "none" default.
        assertEquals("none", prefs.currentUpgradeAction)
    }
}
