/*
 * Holds each track's remaining play time; null marks an absent track.
 */
package com.pelmebex.android.media

data class MultiAudioDuration(val targetDuration: Int?, val recordedDuration: Int?)
