/*
 * Describes one playback step: the audio at basePath plus audioFile, its text and a delay, where a
 * step without audioFile stands for silence. openFileDescription opens the audio from app assets
 * or from the file system, depending on storedInAssets.
 */
package com.pelmebex.android.content.data.lessons

import com.pelmebex.android.MangoApp
import java.io.File
import java.io.FileInputStream

class PaddedAudioPath(
    val basePath: String?,
    val audioFile: String?,
    val audioText: String?,
    var delay: Long = 500,
    var rawIndex: Int = -1,
    private val storedInAssets: Boolean = false
) {
    /**
     * String templates turn a null part into the text "null".
     */
    val completeAudioPath: String get() = "$basePath$audioFile"

    fun openFileDescription(): FileDescription {
        return if (storedInAssets) {
            val assetFileDescriptor = MangoApp.mangoAppComponent.getContext().assets.openFd(completeAudioPath)
            FileDescription(assetFileDescriptor)
        } else {
            FileDescription(FileInputStream(completeAudioPath))
        }
    }

    val hasAudioFile: Boolean
        get() = !audioFile.isNullOrEmpty()

    val audioFileExists: Boolean
        get() = hasAudioFile && File(completeAudioPath).isFile

    companion object
}
