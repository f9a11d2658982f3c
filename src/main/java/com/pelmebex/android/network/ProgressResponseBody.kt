/*
 * Wraps an OkHttp response body so that each read reports the running byte count to a
 * ProgressListener, while length and type pass through unchanged. source() builds the counting
 * source once and caches it, so every consumer shares one running total.
 */
package com.pelmebex.android.network

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import okio.Source

class ProgressResponseBody(val responseBody: ResponseBody, val progressListener: ProgressListener) : ResponseBody() {

    private var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            bufferedSource = wrapSource(responseBody.source()).buffer()
        }
        return bufferedSource!!
    }

    fun wrapSource(source: Source): Source {
        return object : ForwardingSource(source) {
            private var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val curBytesRead = super.read(sink, byteCount)
                // At end of stream read returns -1, which adds nothing and sets done; a 1000-byte
                // body read as 512 then 488 bytes reports 512, 1000, and then 1000 with done true.
                totalBytesRead += if (curBytesRead == -1L) 0 else curBytesRead
                // contentLength is -1 when the length is unknown, so listeners cannot rely on it
                // for a percentage.
                progressListener.onProgress(totalBytesRead, responseBody.contentLength(), curBytesRead == -1L)
                return curBytesRead
            }
        }
    }
}
