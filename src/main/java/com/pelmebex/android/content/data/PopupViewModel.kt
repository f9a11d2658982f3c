package com.pelmebex.android.content.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.pelmebex.android.content.data.lessons.BodyPart
import com.pelmebex.android.ui.popups.PopupGenerator

/**
 * Base of the view models whose text shows phonetic popups over tapped words. A tapped word plays
 * its own audio.
 */
abstract class PopupViewModel(application: Application) : AndroidViewModel(application) {

    val popupGenerator = PopupGenerator()

    fun onWordSpanTapped(bodyPart: BodyPart) {
        playBodyPartAudio(bodyPart)
    }

    abstract fun playBodyPartAudio(bodyPart: BodyPart)
}
