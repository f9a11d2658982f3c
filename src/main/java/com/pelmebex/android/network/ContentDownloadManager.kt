/*
 * Downloads zip archives of content over HTTP, unpacks them under the app's files directory, and
 * reports progress as a Float stream from 0 to 1. download skips content that is already present.
 * startDownload builds one published stream per content id and stores it in a shared map.
 * runDownload does the network and unpacking work on one background thread. Entries leave the map
 * when their stream ends or is disposed. The completion listener fires once the map is empty, and
 * the error listener fires on a delivered failure.
 */
package com.pelmebex.android.network

import android.content.Context
import android.util.Log

import com.bugsnag.android.Bugsnag
import com.pelmebex.android.Constants
import com.pelmebex.android.MangoApp
import com.pelmebex.android.content.data.DownloadableContent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.observables.ConnectableObservable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

@Singleton
class ContentDownloadManager {

    companion object {

        /**
         * The map is keyed by content id and shared by every instance, so other screens can find a
         * running download and subscribe to it.
         */
        private val downloadObservables = mutableMapOf<String, ConnectableObservable<Float>>()
        /**
         * With a single worker thread, downloads run one after another, each waiting for the
         * previous one to finish.
         */
        private val downloadScheduler: Scheduler = Schedulers.from(Executors.newFixedThreadPool(1))

        fun isDownloading(contentId: String): Boolean = downloadObservables.containsKey(contentId)

        fun getDownloadObservable(contentId: String) = downloadObservables[contentId]

        private fun onDownloadDisposed(manager: ContentDownloadManager, idString: String) {
            manager.removeObservable(idString)
        }

        private fun onDownloadTerminated(manager: ContentDownloadManager, idString: String) {
            manager.removeObservable(idString)
        }

        /**
         * This is the blocking body of a download, run once per upstream subscription: it emits
         * progress, writes each zip entry, and ends with complete or error.
         */
        private fun runDownload(url: String, folderPath: String, manager: ContentDownloadManager, emitter: ObservableEmitter<Float>) {
            val request = Request.Builder()
                    .url(url)
                    .build()

            // The network interceptor feeds this listener as the body is read. For example, 512 of
            // 2048 bytes gives 0.25, and done forces exactly 1.
            val progressListener = object : ProgressListener {
                override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
                    // progress in range [0,1]
                    val progress = if (done) 1f else (bytesRead.toFloat() / contentLength)
                    emitter.onNext(progress)
                }
            }

            val client = OkHttpClient.Builder()
                    .addNetworkInterceptor{ chain -> interceptProgress(progressListener, chain) }
                    .build()

            val call = client.newCall(request)
            // If the upstream is disposed, the HTTP call is cancelled, so the blocking read throws
            // and the download ends through the catch below.
            emitter.setCancellable { cancelCall(call) }

            var response: Response? = null
            var zipInputStream: ZipInputStream? = null
            try {
                response = call.execute()

                // A failed response carries no zip, so the download fails instead of unpacking an
                // error page into nothing.
                if (!response.isSuccessful) {
                    val error = IOException(
                            "Error downloading '${request.url}': HTTP ${response.code}"
                    )
                    Bugsnag.notify(error)
                    throw error
                }

                zipInputStream = ZipInputStream(response.body!!.byteStream())
                var entry: ZipEntry?
                var jsonTmpPath: String = ""
                var jsonCompletePath: String = ""

                entry = zipInputStream.nextEntry

                // Entry names are joined to folderPath with no separator, so folderPath must end
                // in one. For example, 'lesson1/' plus 'audio/a.mp3' stays inside, but 'lesson1'
                // would give 'lesson1audio/...', which the check rejects.
                val baseDir = File(MangoApp.mangoAppComponent.mangoApp().filesDir.path + "/$folderPath")

                while (entry != null) {
                    var entryPath = MangoApp.mangoAppComponent.mangoApp().filesDir.path + "/$folderPath${entry.name}"

                    // Entries whose names climb out of the target, such as '../x', are rejected
                    // before anything is written.
                    if (!isInsideDirectory(baseDir, File(entryPath))) {
                        throw IOException("Zip entry '${entry.name}' is outside of the target directory")
                    }

                    // Directory entries only create folders and carry no data to copy.
                    if (entry.isDirectory) {
                        File(entryPath).mkdirs()
                        zipInputStream.closeEntry()
                        entry = zipInputStream.nextEntry
                        continue
                    }

                    // Download json file to temp path before renaming to avoid having an
                    // incomplete file
                    if (jsonTmpPath.isEmpty() && entryPath.contains(".json")) {
                        // Only the first entry whose path contains '.json' is written to a temp
                        // file; later ones are written in place.
                        jsonCompletePath = entryPath
                        entryPath += ".tmp"
                        jsonTmpPath = entryPath
                    }

                    // Parent folders are created because a zip may list a file before its
                    // directory entry, or without one.
                    File(entryPath).parentFile!!.mkdirs()

                    val fout = FileOutputStream(entryPath, false)
                    try {
                        zipInputStream.copyTo(fout)
                    } finally {
                        fout.close()
                    }
                    zipInputStream.closeEntry()

                    entry = zipInputStream.nextEntry
                }

                zipInputStream.close()

                // Rename downloaded json file to remove .tmp suffix. This is done to avoid having
                // an empty or partial file if download is interrupted while saving json file
                if (jsonTmpPath.isNotEmpty()) {
                    val jsonTmpFile = File(jsonTmpPath)
                    // An empty JSON file fails the whole download and is left under its .tmp name.
                    if (jsonTmpFile.length() > 0) {
                        jsonTmpFile.renameTo(File(jsonCompletePath))
                    }
                    else {
                        throw IOException("Empty json file detected")
                    }
                }

                // A final 1 is emitted even if the listener already sent one, and then the stream
                // completes.
                emitter.onNext(1f)
                emitter.onComplete()
            }
            catch (e: Exception) {
                // tryOnError returns false once the stream is disposed, so a cancelled download
                // does not reach the error listener.
                if (emitter.tryOnError(e)) {
                    manager.errorListener?.get()?.invoke()
                }
            }
            finally {
                zipInputStream?.close()
                response?.close()
            }

        }

        /**
         * Replaces the response body with a ProgressResponseBody that carries the listener; the
         * rest of the response passes through unchanged.
         */
        private fun interceptProgress(progressListener: ProgressListener, chain: Interceptor.Chain): Response {
            val originalResponse = chain.proceed(chain.request())
            return originalResponse.newBuilder()
                    .body(ProgressResponseBody(originalResponse.body!!, progressListener))
                    .build()
        }

        private fun cancelCall(call: Call) {
            call.cancel()
        }

        private fun isInsideDirectory(baseDir: File, file: File): Boolean {
            val basePath = baseDir.canonicalPath
            val filePath = file.canonicalPath
            // Canonical paths resolve '..' and links. The separator suffix keeps a sibling such as
            // '/files/c2' from matching the base '/files/c'.
            return filePath == basePath || filePath.startsWith(basePath + File.separator)
        }
    }

    init {
        // Injection runs on construction, so context and connectionUtil are set before any public
        // method runs.
        MangoApp.mangoAppComponent.injectContentDownloadManager(this)
    }

    @Inject lateinit var context: Context
    @Inject lateinit var connectionUtil: ConnectionUtil
    /**
     * Both listeners are held weakly, so a lambda with no other strong reference may be collected
     * and then never called.
     */
    private var errorListener: WeakReference<(() -> Unit)?>? = null
    private var completionListener: WeakReference<(() -> Unit)?>? = null

    /**
     * Returns 0 when a new stream is registered, 1 when offline, and 2 when this id is already
     * downloading.
     */
    private fun startDownload(
            url: String,
            idString: String,
            folderPath: String,
            autoConnect: Boolean): Int {

        if (!connectionUtil.isConnected()) {
            return 1
        }

        val dir = File("${context.filesDir.path}${Constants.fileSeparator}${folderPath}")
        if (!dir.exists()) {
            dir.mkdirs()
        }

        if (!isDownloading(idString)) {

            val manager = this
            // publish shares one run of the download among all subscribers, and doOnDispose and
            // doOnTerminate both remove the map entry.
            val downloadObservable = createDownloadObservable(url, folderPath)
                    .subscribeOn(downloadScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose { onDownloadDisposed(manager, idString) }
                    .doOnTerminate { onDownloadTerminated(manager, idString) }
                    .publish()

            // autoConnect(0) connects at once and starts the download with no subscriber;
            // otherwise the stream waits until a caller connects it.
            if (autoConnect) {
                downloadObservable.autoConnect(0)
            }

            downloadObservables[idString] = downloadObservable

            return 0
        }
        else {
            Log.d("ContentDownloadManager", "Content with id: $idString already downloading")
            return 2
        }
    }

    private fun createDownloadObservable(url: String, folderPath: String): Observable<Float> {
        val manager = this
        return Observable.create { emitter ->
            runDownload(url, folderPath, manager, emitter)
        }
    }

    private fun removeObservable(idString: String) {
        // The listener fires only when this call removed an entry and left the map empty, so a
        // second removal of the same id does nothing.
        if (downloadObservables.remove(idString) != null && downloadObservables.isEmpty()) {
            completionListener?.get()?.invoke()
        }
    }

    fun download(downloadableContent: DownloadableContent, autoConnect: Boolean = false): Int {
        // Content that is already downloaded returns 3 without checking the network.
        return if (!downloadableContent.isDownloaded(context))
            startDownload(
                downloadableContent.url(),
                downloadableContent.id(),
                downloadableContent.folderPath(),
                autoConnect
            )
        else 3
    }

    fun setErrorListener(callback: (() -> Unit)?) {
        errorListener = WeakReference(callback)
    }

    fun setCompletionListener(callback: (() -> Unit)?) {
        completionListener = WeakReference(callback)
    }
}
