/*
 * Declares the playback actions a media button press can trigger.
 */
package com.pelmebex.android.media

interface MangoMediaButtonInterface {
    fun play()
    fun pause()
    fun playPause()
    fun skipToNext()
    fun skipToPrevious()
}
