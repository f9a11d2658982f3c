/*
 * Plays one audio file or an ordered sequence of padded audio items through a single MediaPlayer,
 * which is created when first needed, and reports progress to a weakly held listener. loadSequence
 * resets playback and precomputes cumulative durations. playCurrentItem announces the current item
 * and prepares its audio asynchronously, and the prepared callback starts it. onCompletion then
 * posts advanceAfterGap after that item's delay, which moves to the next item and plays it. The
 * shared state is sequenceIndex, finishedIndex, paused, advancePending and playerState. Items
 * without audio go straight to onCompletion, so their delay alone fills their slot.
 */
package com.pelmebex.android.util

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Handler
import android.os.PowerManager
import android.util.Log
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.pelmebex.android.content.data.lessons.FileDescription
import com.pelmebex.android.content.data.lessons.PaddedAudioPath
import java.io.FileInputStream
import java.lang.ref.WeakReference

class MangoMediaPlayer constructor(val context: Context) : MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {

        /**
         * Cumulative start times in milliseconds. Entry i is the summed duration of the items
         * before i, so the array has one more entry than the sequence and its last entry is the
         * total.
         */
        private var durationList: Array<Int>? = null
        private var audioSequence: List<PaddedAudioPath>? = null
        /**
         * Index of the item being played or about to play. playSequenceFrom sets it without a
         * range check, and playCurrentItem tests it with hasValidIndex before using it.
         */
        private var sequenceIndex = 0
        /**
         * True between an item's completion and its delayed advance, so isPlaybackActive counts
         * the silent gap as playback.
         */
        private var advancePending = false
        /**
         * Set by pausePlayback. While it is true, onCompletion reports the sequence complete
         * instead of scheduling an advance, and playCurrentItem skips its wrap check.
         */
        private var paused = false
        private var mediaPlayer: MediaPlayer? = null
        /**
         * The no-argument Handler binds to the looper of the thread that builds this object, and
         * delayed advances run there.
         */
        private val handler = Handler()

        /**
         * 0 after a release or reset, 1 once a sequence item is played, 2 for a single audio path.
         * onCompletion checks for 2 to send onSingleAudioComplete.
         */
        private var playerState = 0
        /**
         * Index of the last item whose completion was handled, or -1. playCurrentItem uses it to
         * notice a replay after the final item finished and to wrap to the start.
         */
        private var finishedIndex = -1

        companion object {
                private const val TAG = "MangoMediaPlayer"
        }

        interface AudioSequenceListener {
                fun onItemChanged(rawIndex: Int, itemText: String?)
                fun onNextItem()
                fun onSequenceComplete()
                fun onSequenceWrapped(sequenceIndex: Int)
                fun onSingleAudioComplete()
        }

        /**
         * Held weakly so the player does not keep the listener alive, and every callback site goes
         * through get() and skips a cleared reference.
         */
        private var listenerRef: WeakReference<AudioSequenceListener?> = WeakReference(null)

        /**
         * Frees the MediaPlayer, cancels pending advances and drops the listener, while the
         * sequence and its index are kept. The next prepare call creates a fresh player.
         */
        private fun releasePlayer() {
                try {
                        advancePending = false
                        // A null token removes every pending callback and message on this handler,
                        // including a queued advanceAfterGap.
                        handler.removeCallbacksAndMessages(null)
                        mediaPlayer?.release()
                        listenerRef = WeakReference(null)
                        mediaPlayer = null
                        playerState = 0
                } catch (t: Throwable) {
                        Log.e(TAG, t.message, t)
                        Bugsnag.notify(t) { event -> event.severity = Severity.ERROR; true }
                }
        }

        private fun setAudioSequence(audioSequence: List<PaddedAudioPath>?) {
                this.audioSequence = audioSequence
                if (audioSequence == null) {
                        durationList = null
                } else {
                        // A new sequence clears finishedIndex so that a finish recorded for the
                        // old sequence cannot trigger a wrap.
                        finishedIndex = -1
                        durationList = computeDurations(audioSequence)
                }
        }

        /**
         * Builds the cumulative table with one metadata retriever. Items with audio count their
         * file's duration and items without audio count their delay. For example, 1200 ms of
         * audio, then a silent item with delay 300, then 800 ms of audio gives [0, 1200, 1500,
         * 2300]. A failure on any item, including missing duration metadata, counts it as 500 ms,
         * leaves breadcrumbs and reports the error.
         */
        private fun computeDurations(audioSequence: List<PaddedAudioPath>): Array<Int> {
                val durationList = Array(audioSequence.size + 1) { 0 }

                val mmr = MediaMetadataRetriever()
                for (index in 1..audioSequence.size) {
                        try {
                                if (audioSequence[index - 1].hasAudioFile) {
                                        // setRetrieverSource closes the item's stream or asset
                                        // descriptor once the source is set.
                                        mmr.setRetrieverSource(audioSequence[index - 1].openFileDescription())
                                        durationList[index] =
                                                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt() +
                                                        durationList[index - 1]
                                } else {
                                        durationList[index] =
                                                audioSequence[index - 1].delay.toInt() + durationList[index - 1]
                                }
                        } catch (ex: Throwable) {
                                // fall back to 500ms when the duration can't be read
                                durationList[index] = 500 + durationList[index - 1]
                                Bugsnag.leaveBreadcrumb("audioFile is '${audioSequence[index - 1].audioFile}'")
                                Bugsnag.leaveBreadcrumb("basePath is '${audioSequence[index - 1].basePath}'")
                                Bugsnag.leaveBreadcrumb(
                                        "Excp in getDurationListForAudioSequence(...): hasAudio for index " +
                                                "${index - 1} is ${audioSequence[index - 1].hasAudioFile}")
                                Bugsnag.notify(ex)
                        }
                }
                mmr.release()

                return durationList
        }

        /**
         * Sets the player up for speech played as media, routes completion, error and prepared
         * events back into this class, and holds a partial wake lock while playing.
         */
        private fun createMediaPlayer() {
                mediaPlayer = MediaPlayer().apply {
                        setAudioAttributes(
                                AudioAttributes.Builder()
                                        .setUsage(AudioAttributes.USAGE_MEDIA)
                                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                        .build())
                        setOnCompletionListener(this@MangoMediaPlayer)
                        setOnErrorListener(this@MangoMediaPlayer)
                        // Playback starts as soon as asynchronous preparation finishes, so the
                        // prepareAsync paths need no separate start call.
                        setOnPreparedListener { startPlayer(it) }
                        setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK)
                }
        }

        private fun startPlayer(mediaPlayer: MediaPlayer) {
                mediaPlayer.start()
        }

        // region Internal helpers

        private fun advanceAfterGap(player: MangoMediaPlayer) {
                // Runs once the post-completion delay has passed. Before the last item, it moves
                // forward and plays, then sends onNextItem after playCurrentItem has already sent
                // onItemChanged. On the last item, it only reports onSequenceComplete and leaves
                // the index there, which lets a later playCurrentItem wrap.
                player.advancePending = false
                if (player.sequenceIndex < player.audioSequence!!.size - 1) {
                        player.sequenceIndex++
                        player.playCurrentItem()
                        player.listenerRef.get()?.onNextItem()
                } else {
                        player.listenerRef.get()?.onSequenceComplete()
                }
        }

        /**
         * Stops the current item but keeps the sequence: it clears the pause and the pending
         * advance, cancels delayed callbacks and returns the MediaPlayer to idle.
         */
        private fun resetPlayback() {
                advancePending = false
                if (paused) paused = false
                handler.removeCallbacksAndMessages(null)
                mediaPlayer?.reset()
                playerState = 0
        }

        /**
         * Starts asynchronous preparation of one sequence item. If setting the source throws, the
         * error is logged and reported, and no completion follows, so the sequence does not
         * advance past this item.
         */
        private fun prepareSource(fileDescription: FileDescription) {
                if (mediaPlayer == null) createMediaPlayer()
                try {
                        mediaPlayer!!.run {
                                // reset returns the player to the Idle state, the only state in
                                // which a new data source may be set.
                                reset()
                                setPlayerSource(fileDescription)
                                prepareAsync()
                        }
                } catch (ex: Exception) {
                        Log.e(TAG, ex.message, ex)
                        Bugsnag.notify(ex)
                }
        }

        /**
         * Prepares a single file asynchronously. MediaPlayer allows the descriptor to be closed
         * once setDataSource returns, so use may close the stream before preparation finishes.
         */
        private fun prepareFromPath(audioPath: String) {
                if (mediaPlayer == null) createMediaPlayer()
                try {
                        FileInputStream(audioPath).use { inputStream ->
                                val fd = inputStream.fd
                                mediaPlayer!!.run {
                                        reset()
                                        setDataSource(fd)
                                        prepareAsync()
                                }
                        }
                } catch (ex: Exception) {
                        Log.e(TAG, ex.message, ex)
                        Bugsnag.notify(ex)
                }
        }

        /**
         * Marks sequence playback, wraps when needed, announces the item and prepares its audio.
         * An item without audio, or an index past the end, goes straight to onCompletion so the
         * usual advance or completion path runs.
         */
        private fun playCurrentItem() {
                playerState = 1
                if (hasValidIndex()) {
                        // Replay after the final item finished: with 3 items, finishedIndex 2 and
                        // sequenceIndex 2, playback restarts at 0. This is skipped when paused so
                        // that pausePlayback does not rewind.
                        if (!paused && finishedIndex == sequenceIndex &&
                                sequenceIndex == audioSequence!!.size - 1) {
                                sequenceIndex = 0
                                finishedIndex = -1
                                listenerRef.get()?.onSequenceWrapped(sequenceIndex)
                        }

                        listenerRef.get()?.onItemChanged(
                                audioSequence!![sequenceIndex].rawIndex,
                                audioSequence!![sequenceIndex].audioText)

                        val hasAudio = audioSequence!![sequenceIndex].hasAudioFile
                        if (hasAudio) {
                                prepareSource(audioSequence!![sequenceIndex].openFileDescription())
                        } else {
                                onCompletion(mediaPlayer)
                        }
                } else {
                        // With no valid index, onCompletion sees playerState 1, so with a loaded
                        // sequence it records the index and reports onSequenceComplete.
                        onCompletion(mediaPlayer)
                }
        }

        /**
         * Loads a single file on the calling thread, blocking until it is prepared, and keeps any
         * loaded sequence. State 2 is set after resetPlayback because resetPlayback zeroes it.
         */
        private fun prepareFromPathSync(audioPath: String) {
                if (mediaPlayer == null) createMediaPlayer()
                try {
                        resetPlayback()
                        playerState = 2
                        mediaPlayer!!.run {
                                reset()
                                FileInputStream(audioPath).use { inputStream ->
                                        setDataSource(inputStream.fd)
                                }
                                prepare()
                        }
                } catch (ex: Exception) {
                        Log.e(TAG, ex.message, ex)
                        Bugsnag.notify(ex)
                }
        }

        // endregion

        // region public methods

        fun releaseForListener(listener: AudioSequenceListener) {
                // Releases only for the current listener, or for any caller once the weak
                // reference has been cleared, so a listener that has been replaced cannot free the
                // player.
                if (listenerRef.get() == listener ||
                        listenerRef.get() == null) {
                        releasePlayer()
                } else {
                        Log.d(TAG, "Not releasing since listener doesn't match")
                }
        }

        /**
         * Unlike resetPlayback, this drops the sequence and its durations and sets the index back
         * to 0. The finally block clears that state even when reset throws, and the listener and
         * playerState are left alone.
         */
        fun resetPlayer() {
                try {
                        mediaPlayer?.reset()
                } catch (ex: Exception) {
                        Bugsnag.leaveBreadcrumb("Error resetting MangoMediaPlayer: ${ex.message}")
                        Log.e(TAG, ex.message, ex)
                } finally {
                        setAudioSequence(null)
                        sequenceIndex = 0
                        advancePending = false
                        handler.removeCallbacksAndMessages(null)
                }
        }

        /**
         * With wrapAtEnd, an index past the end is pulled back to the last item, so 5 with 3 items
         * becomes 2, and a sequence must then be loaded. Without wrapAtEnd, an out-of-range index
         * ends in a completion report.
         */
        fun clampAndPlay(wrapAtEnd: Boolean = false) {
                if (wrapAtEnd) {
                        if (sequenceIndex > audioSequence!!.size - 1) {
                                sequenceIndex = audioSequence!!.size - 1
                        }
                }

                playCurrentItem()
        }

        fun setAudioSequenceListener(audioSequenceListener: AudioSequenceListener) {
                listenerRef = WeakReference(audioSequenceListener)
        }

        /**
         * Sets the retriever's source from the plain stream if present, otherwise from the asset
         * descriptor, and closes whichever was used. If neither is present, no source is set.
         */
        fun MediaMetadataRetriever.setRetrieverSource(fileDescription: FileDescription) {
                fileDescription.let {
                        if (it.fileInputStream != null) {
                                it.fileInputStream?.use { inputStream ->
                                        this.setDataSource(inputStream.fd)
                                }
                        } else if (it.assetFileDescriptor != null) {
                                it.assetFileDescriptor?.use { assetFileDescriptor ->
                                        this.setDataSource(
                                                assetFileDescriptor.fileDescriptor,
                                                assetFileDescriptor.startOffset,
                                                assetFileDescriptor.length)
                                }
                        }
                }
        }

        /**
         * The asset form passes a start offset and length, so only that slice of the underlying
         * file is read. The source is closed as soon as it is set.
         */
        fun MediaPlayer.setPlayerSource(fileDescription: FileDescription) {
                fileDescription.let {
                        if (it.fileInputStream != null) {
                                it.fileInputStream?.use { inputStream ->
                                        this.setDataSource(inputStream.fd)
                                }
                        } else if (it.assetFileDescriptor != null) {
                                it.assetFileDescriptor?.use { assetFileDescriptor ->
                                        this.setDataSource(
                                                assetFileDescriptor.fileDescriptor,
                                                assetFileDescriptor.startOffset,
                                                assetFileDescriptor.length)
                                }
                        }
                }
        }

        /**
         * Steps forward one item, resets playback and plays only when playSequence is true. On the
         * last item it wraps to 0 only with wrapAtEnd, and in that case it sends onItemChanged
         * itself, before any playback. Otherwise it does nothing. A sequence must be loaded.
         */
        fun skipToNext(
                playSequence: Boolean,
                wrapAtEnd: Boolean
        ) {
                if (sequenceIndex + 1 <= audioSequence!!.size - 1) {
                        sequenceIndex++
                        resetPlayback()
                        if (playSequence) playCurrentItem()
                } else if (wrapAtEnd) {
                        sequenceIndex = 0
                        resetPlayback()
                        listenerRef.get()?.onItemChanged(
                                audioSequence!![sequenceIndex].rawIndex,
                                audioSequence!![sequenceIndex].audioText)
                        if (playSequence) playCurrentItem()
                }
        }

        /**
         * Mirror of skipToNext: steps back one item, and at index 0 wraps to the last item only
         * with wrapAtEnd, sending onItemChanged in that case.
         */
        fun skipToPrevious(
                playSequence: Boolean,
                wrapAtEnd: Boolean
        ) {
                if (sequenceIndex > 0) {
                        sequenceIndex--
                        resetPlayback()
                        if (playSequence) playCurrentItem()
                } else if (wrapAtEnd) {
                        sequenceIndex = audioSequence!!.size - 1
                        resetPlayback()
                        listenerRef.get()?.onItemChanged(
                                audioSequence!![sequenceIndex].rawIndex,
                                audioSequence!![sequenceIndex].audioText)
                        if (playSequence) playCurrentItem()
                }
        }

        /**
         * Checks only the upper bound, and seekToIndex is the method that rejects negative
         * indexes.
         */
        fun hasValidIndex(): Boolean = hasAudioSequence()
                && sequenceIndex <= audioSequence!!.size - 1

        /**
         * Total sequence length in milliseconds, taken from the last cumulative entry. It needs a
         * loaded sequence.
         */
        fun getTotalDuration(): Int{
                return durationList!!.last()
        }

        /**
         * Start of the current item plus the player's position while it is playing. For example,
         * item 2 of [0, 1200, 1500, 2300] at 400 ms gives 1900. During a gap or while idle only
         * the start counts, and errors such as having no sequence give 0.
         */
        fun getPositionInSequence(): Int {
                return try {
                        var position: Int = durationList!![sequenceIndex]
                        if(mediaPlayer?.isPlaying == true){
                                position+= mediaPlayer?.currentPosition?:0
                        }
                        position
                } catch (ex: Exception) {
                        Log.e(TAG, "getPositionForCurrentAudioSequence() Error: ${ex.message}")
                        0
                }
        }

        /**
         * With allowInterrupt, the loaded sequence is kept and the file is prepared synchronously.
         * Otherwise the sequence is discarded and the file is prepared asynchronously, then starts
         * when ready.
         */
        fun playAudioPath(audioPath:String,allowInterrupt: Boolean = false){
                if(allowInterrupt)
                   prepareFromPathSync(audioPath)
                else{
                        resetPlayer()
                        playerState = 2
                        prepareFromPath(audioPath)
                }
        }

        fun playSequence(audioSequence:List<PaddedAudioPath>){
                loadSequence(audioSequence)
                playCurrentItem()
        }

        /**
         * loadSequence sets the index to 0 first, and startIndex then overrides it without a range
         * check. An index past the end makes playCurrentItem report completion.
         */
        fun playSequenceFrom(audioSequence: List<PaddedAudioPath>, startIndex: Int) {
                loadSequence(audioSequence)
                sequenceIndex = startIndex
                playCurrentItem()
        }

        /**
         * resetPlayback runs first so that an advance still queued for the old sequence is
         * cancelled before the new one replaces it.
         */
        fun loadSequence(audioSequence: List<PaddedAudioPath>){
                resetPlayback()
                sequenceIndex = 0
                setAudioSequence(audioSequence)
        }

        /**
         * Only moves the index, and nothing plays until playCurrentItem runs through clampAndPlay
         * or a skip.
         */
        fun seekToIndex(index: Int): Boolean {
                if (!hasAudioSequence() || index < 0 || index >= audioSequence!!.size) {
                        return false
                }
                sequenceIndex = index
                return true
        }

        fun hasAudioSequence(): Boolean {
                return audioSequence != null
        }

        /**
         * Counts the gap between items as active through advancePending. isPlaying can throw in
         * some player states, and that is treated as inactive.
         */
        fun isPlaybackActive(): Boolean {
                return try {
                        mediaPlayer?.isPlaying == true || advancePending
                } catch (ex: Exception) {
                        false
                }
        }

        /**
         * Sets paused, then plays the current item again through playCurrentItem. When that item
         * finishes, onCompletion reports sequence completion instead of advancing and clears
         * paused. A sequence must be loaded.
         */
        fun pausePlayback() {
                val itemText = audioSequence!![sequenceIndex].audioText
                paused = true
                playCurrentItem()
        }

        // endregion

        // region Listener callbacks

        override fun onCompletion(mediaPlayer: MediaPlayer?) {
                // State 2 means a single audio path was played rather than a sequence
                if (playerState == 2) {
                        // Only single-path playback sets state 2, and in that case no sequence
                        // bookkeeping is done.
                        listenerRef.get()?.onSingleAudioComplete()
                } else if (hasValidIndex() && !paused) {
                        // Normal sequence step: the finished item is recorded and the advance is
                        // posted after that item's delay, so a delay of 300 gives 300 ms of
                        // silence before the next item.
                        finishedIndex = sequenceIndex
                        advancePending = true
                        val player = this
                        handler.postDelayed({
                                advanceAfterGap(player)
                        }, audioSequence!![sequenceIndex].delay)
                } else if (hasAudioSequence()) {
                        // Reached when paused or when the index is past the end. It records the
                        // finish, reports the end of the sequence and lifts the pause.
                        finishedIndex = sequenceIndex
                        listenerRef.get()?.onSequenceComplete()

                        if (paused) paused = false
                }
        }

        /**
         * Returning false makes MediaPlayer call onCompletion next, so a failing item is handled
         * like one that finished normally.
         */
        override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
                Log.e(TAG, "Media Player Error - what: $what extra: $extra")
                return false
        }

        fun removeListener(listener: AudioSequenceListener) {
                // Stops playback only when the given listener is the current one, and it leaves
                // the reference in place.
                if (listenerRef.get() == listener) {
                        resetPlayback()
                }
        }

        // endregion
}
