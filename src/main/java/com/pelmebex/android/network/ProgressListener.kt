package com.pelmebex.android.network

/**
 * Called after every read of a wrapped body. contentLength is -1 when the length is unknown.
 */
interface ProgressListener {
    /**
     * @param bytesRead how many bytes have been downloaded
     * @param contentLength the total number of bytes in the content
     * @param done whether the download has completed
     */
    fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
}
