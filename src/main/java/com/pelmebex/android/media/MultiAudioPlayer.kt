/*
 * Plays a recorded clip and an optional target clip together from local files and reports how long
 * each will play. playAudioPair releases any previous pair and creates the players at once. The
 * files are opened and prepared only when the returned Single is subscribed. Each completion
 * callback releases its player and clears the matching field.
 */
package com.pelmebex.android.media

import android.media.MediaPlayer

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

import java.io.FileInputStream

object MultiAudioPlayer {

    private var recordedPlayer: MediaPlayer? = null
    private var targetPlayer: MediaPlayer? = null

    fun playAudioPair(
            delayPercent: Float,
            recordedAudioPath: String?,
            targetAudioPath: String? = null): Single<MultiAudioDuration> {
        // The earlier pair is released first, so its playback stops before the new players are
        // made.
        recordedPlayer?.release()
        targetPlayer?.release()

        // A player exists only for a non-null path, so startPlayback can open each path inside its
        // player's apply block.
        recordedPlayer = recordedAudioPath?.let { MediaPlayer() }
        targetPlayer = targetAudioPath?.let { MediaPlayer() }

        return Single.create { emitter ->
            startPlayback(recordedAudioPath, delayPercent, targetAudioPath, emitter)
        }
    }

    private fun startPlayback(
            recordedAudioPath: String?,
            delayPercent: Float,
            targetAudioPath: String?,
            emitter: SingleEmitter<MultiAudioDuration>) {
        var recordedDelayMs = 0

        recordedPlayer?.apply {
            FileInputStream(recordedAudioPath).use { fs ->
                setDataSource(fs.fd)
            }
            setOnCompletionListener(::onRecordedCompletion)
            prepare()
            // Skips the opening share of the recording. For example, an 8000 ms clip at 0.25
            // starts at 2000 ms and reports 6000 ms remaining.
            if (delayPercent > 0) {
                recordedDelayMs = (duration * delayPercent).toInt()
                seekTo(recordedDelayMs)
            }
        }

        targetPlayer?.apply {
            FileInputStream(targetAudioPath!!).use { fs ->
                setDataSource(fs.fd)
            }
            setOnCompletionListener(::onTargetCompletion)
            prepare()
            start()
        }

        // Both players are prepared synchronously before either starts, and the target starts
        // first.
        recordedPlayer?.start()

        val targetDuration = targetPlayer?.duration
        val recordedDuration = recordedPlayer?.duration?.minus(recordedDelayMs)

        emitter.onSuccess(MultiAudioDuration(targetDuration, recordedDuration))
    }

    private fun onRecordedCompletion(player: MediaPlayer) {
        // The field is cleared only if it still points at this player, so a newer pair set by
        // playAudioPair is left alone.
        if (recordedPlayer == player) {
            recordedPlayer = null
        }
        player.release()
    }

    private fun onTargetCompletion(player: MediaPlayer) {
        if (targetPlayer == player) {
            targetPlayer = null
        }
        player.release()
    }

}
