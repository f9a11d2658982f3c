/*
 * Keeps one AudioRecorder for the recorder fragment across view recreation and deletes its
 * recording when the view model is cleared.
 */
package com.pelmebex.android.content.learning.conversations

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.pelmebex.android.ui.widgets.soundVisualizer.AudioRecorder

class RecorderDialogFragmentVM(application: Application) : AndroidViewModel(application) {
    val recorder = AudioRecorder()

    override fun onCleared() {
        super.onCleared()
        recorder.deleteRecording()
    }
}
