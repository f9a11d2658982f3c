package com.pelmebex.android.content.data

import android.content.Context

/**
 * Content that ContentDownloadManager fetches as a zip from [url] and unpacks under
 * filesDir/[folderPath]. Downloads are keyed by [id].
 */
interface DownloadableContent {
    fun id(): String
    fun url(): String

    /**
     * Relative to filesDir and ending in a separator, since entry names are appended to it.
     */
    fun folderPath(): String
    fun isDownloaded(context: Context): Boolean
}
