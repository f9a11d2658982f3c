/*
 * Wraps a support-library media session so headset and hardware media keys reach the app through
 * MangoMediaButtonInterface. The constructor registers a callback that maps key codes to the
 * interface's five actions. updateMetadata publishes the current title and album under the app
 * name.
 */
package com.pelmebex.android.media

import android.content.Context
import android.content.Intent
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent

import com.pelmebex.android.R

class MangoMediaSession(context: Context,
                        val mangoMediaButtonInterface: MangoMediaButtonInterface)
    : MediaSessionCompat(context, MANGO_MSESSION_TAG) {

    private val appName: String = context.getString(R.string.app_name)

    companion object {
        const val MANGO_MSESSION_TAG = "MANGO_MSESSION_TAG"
    }

    init {
        // The suppression silences the deprecation warning these flags carry, while the session
        // still asks for both media buttons and transport controls.
        @Suppress("DEPRECATION")
        setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS
                or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)

        setCallback(object: MediaSessionCompat.Callback() {
            override fun onMediaButtonEvent(mediaButtonEvent: Intent): Boolean {
                // Presses that arrive while the session is inactive skip the mapping but still
                // reach the default handling below.
                if (isActive) {
                    val ke: KeyEvent? = mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                    // A press sends both key-down and key-up, and only key-down is acted on, so
                    // each press triggers one action.
                    if (ke != null && ke.action == KeyEvent.ACTION_DOWN) {
                        when (ke.keyCode) {
                            KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> mangoMediaButtonInterface.playPause()
                            KeyEvent.KEYCODE_MEDIA_PLAY -> mangoMediaButtonInterface.play()
                            KeyEvent.KEYCODE_MEDIA_PAUSE -> mangoMediaButtonInterface.pause()
                            KeyEvent.KEYCODE_MEDIA_NEXT -> mangoMediaButtonInterface.skipToNext()
                            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> mangoMediaButtonInterface.skipToPrevious()
                        }
                    }
                }
                // The default handling still runs after the mapped action, and its result is what
                // the system receives.
                return super.onMediaButtonEvent(mediaButtonEvent)
            }
        })
    }


    fun updateMetadata(title: String, album: String) {
        // The app name fills both artist fields, so only title and album change between calls.
        setMetadata(MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, appName)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, appName)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .build())
    }

}
