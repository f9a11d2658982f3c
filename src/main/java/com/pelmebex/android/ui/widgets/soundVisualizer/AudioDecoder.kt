/*
 * Decodes the first track of an audio file into a fixed-width array of peak amplitudes for drawing
 * a waveform. loadWaveform wraps decodeToBuffer in an RxJava Single, so decoding runs on the
 * computation scheduler and the result is delivered on the main thread. decodeToBuffer feeds
 * compressed samples into a MediaCodec decoder, reads every TRANSFORM_FACTOR-th 16-bit PCM value
 * of the output and keeps the peak of each bar. It then scales the peaks by the largest one, so
 * the values fall in 0..1.
 */
package com.pelmebex.android.ui.widgets.soundVisualizer

import android.annotation.SuppressLint
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.util.Log
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.abs
import kotlin.math.ceil

object AudioDecoder {
    /**
     * Any exception thrown here leaves Single.create and arrives as an error in loadWaveform.
     * Success is reported only through the emitter, after the codec and extractor are released.
     */
    private fun decodeToBuffer(audioPath: String, bufferWidth: Int, emitter: SingleEmitter<FloatArray>) {
        val extractor = MediaExtractor()

        extractor.setDataSource(audioPath)

        // Only track 0 is selected, so the file's first track is the one that gets decoded.
        extractor.selectTrack(0)

        val format = extractor.getTrackFormat(0)

        val decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME) ?: "")

        decoder.configure(format, null, null, 0)

        decoder.start()

        // Worked example: a mono 2,000,000 µs track at 44100 Hz gives 2 × 44100 / 8 = 11025; with
        // bufferWidth 100, bytesPerBar is 110.25.
        val bytesPerSecond = (format.getLong(MediaFormat.KEY_DURATION)/1E6f) * format.getInteger(MediaFormat.KEY_SAMPLE_RATE) * format.getInteger(MediaFormat.KEY_CHANNEL_COUNT) / 8
        val bytesPerBar = bytesPerSecond / bufferWidth

        val bufferData = FloatBuffer.allocate(bufferWidth)
        // Rounded up to whole samples, so 110.25 becomes 111 read samples per bar.
        val cropAmountPerBar = ceil(bytesPerBar).toInt()

        var i = 0
        var localMax = 0f
        var localMin = 0f

        val info = MediaCodec.BufferInfo()
        var endOfInputQueued = false

        try {
        // The loop ends only when an output buffer carries the end-of-stream flag, not when input
        // runs out.
        while (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM == 0) {
            // Feed input, until the end-of-stream buffer is queued
            val inIndex = if (endOfInputQueued) -1 else decoder.dequeueInputBuffer(10000)

            if (inIndex >= 0) {
                val inputBuffer = decoder.getInputBuffer(inIndex)

                val sampleSize = extractor.readSampleData(inputBuffer!!, 0)

                // readSampleData returns -1 when the extractor has no more samples.
                val isEndOfStream = sampleSize == -1

                decoder.queueInputBuffer(
                        inIndex,
                        0,
                        if (isEndOfStream) 0 else sampleSize,
                        if (isEndOfStream) 0 else extractor.sampleTime,
                        if (isEndOfStream) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0)
                endOfInputQueued = isEndOfStream

                extractor.advance()
            }

            // Get output
            val outIndex = decoder.dequeueOutputBuffer(info, 10000)

            // Negative values are status codes, such as try-again or format-changed. No buffer is
            // held in that case, so the release step below must be skipped.
            if (outIndex < 0) {
                continue
            }

            if (info.size > 0) {
                // Get raw samples from buffer into shorts
                val outputBuffer = decoder.getOutputBuffer(outIndex)!!
                val shortBuffer = outputBuffer.order(ByteOrder.nativeOrder()).asShortBuffer()

                // Bytes become shorts, then every eighth short is taken. For example, 4096 bytes
                // give 2048 shorts, and 256 of them are read at indices 0, 8, …, 2040.
                val samplesCount = info.size / 2 / TRANSFORM_FACTOR

                if(samplesCount > 0) {
                    // Process a certain number of samples...
                    for(s in 0 until samplesCount) {
                        // Calculate rough max value

                        val nextVal = abs(shortBuffer[s * TRANSFORM_FACTOR].toFloat())

                        // localMin holds the running peak of absolute values for the current bar.
                        if(nextVal > localMin) {
                            localMin = nextVal
                        }

                        // i counts read samples across all output buffers, so bars do not restart
                        // at buffer edges. With 111 samples per bar, values are stored at i = 0,
                        // 111, 222 and so on.
                        if(i++ % cropAmountPerBar == 0) {
                            // localMax ends as the largest stored bar value and is used as the
                            // normalization divisor.
                            if(localMin > localMax) {
                                localMax = localMin
                            }

                            bufferData.put(localMin)

                            localMin = 0f
                        }
                    }
                }
            }

            // Clean up
            decoder.releaseOutputBuffer(outIndex, false)
        }

        } finally {
            // The nested finally makes sure the codec and extractor are still released if stop()
            // throws.
            try {
                decoder.stop()
            } finally {
                decoder.release()
                extractor.release()
            }
        }

        // The full backing array of bufferWidth entries is returned, and slots that were never
        // filled stay 0.
        val data = bufferData.array()

        data.normalize(localMax)

        emitter.onSuccess(data)
    }

    /**
     * Scales the array in place by 1/max.
     */
    private fun FloatArray.normalize(max: Float) {
        // When max is 0 the factor is 0, so all entries stay 0.
        val inverseValueForMultiply = if (max > 0f) 1 / max else 0f

        for(i in 0 until this.size) {
            this[i] *= inverseValueForMultiply
        }
    }

    /**
     * The Disposable returned by subscribe is discarded, so a started decode cannot be cancelled
     * from here.
     */
    @SuppressLint("CheckResult")
    fun loadWaveform(audioPath: String, width: Int, dataCallback: (FloatArray) -> Unit) {

        Single.create<FloatArray> { decodeToBuffer(audioPath, width, it) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dataCallback.invoke(it) },
                {
                    // On failure the callback is not invoked; the error is only logged and sent to
                    // Bugsnag at ERROR severity.
                    Log.e("AudioDecoder", it.message, it)
                    Bugsnag.notify(it) { event ->
                        event.severity = Severity.ERROR
                        true
                    }
                }
            )
    }

    // Only every TRANSFORM_FACTOR-th sample of the decoded output is read
    private const val TRANSFORM_FACTOR = 8
}
