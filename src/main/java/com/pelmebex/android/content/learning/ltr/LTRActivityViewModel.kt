/*
 * Exposes narrator subtitle text and review screen state to observers, and keeps the text in step
 * with a shared media player's sequence callbacks. The first init block injects the preferences
 * helper and the player. The listener object is built next, and the second init registers it.
 * Property initializers and init blocks run in declaration order, so registering before injection
 * would touch an unset lateinit. onCleared unregisters that same listener instance.
 */
package com.pelmebex.android.content.learning.ltr

import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelmebex.android.MangoApp
import com.pelmebex.android.content.data.LearningExercise
import com.pelmebex.android.util.MangoMediaPlayer
import com.pelmebex.android.util.SharedPreferencesUtil
import javax.inject.Inject

class LTRActivityViewModel: ViewModel() {
    companion object

    val spokenText: MutableLiveData<String> = MutableLiveData()
    var spannable: SpannableStringBuilder? = null
    var isPlaying = false
    var exercise: LearningExercise? = null
    val selectedIndex: MutableLiveData<Int> = MutableLiveData()
    val highlightedIndex: MutableLiveData<Int> = MutableLiveData()
    val playbackIndex: MutableLiveData<Int> = MutableLiveData()

    @Inject
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    @Inject
    lateinit var mangoMediaPlayer : MangoMediaPlayer

    init {
        MangoApp.mangoAppComponent
                .injectLTRActivityViewModel(this)
    }

    val audioSequenceListener = object : MangoMediaPlayer.AudioSequenceListener {
       override fun onSingleAudioComplete() {
            spokenText.value = null
        }

        override fun onSequenceComplete() {
            spokenText.value = null
        }

        // Clears the text on advance only when subtitles are off; with them on, onItemChanged
        // supplies the next item's text instead.
        override fun onNextItem() {
            if(!sharedPreferencesUtil.isNarratorSubtitlesEnabled()) {
                spokenText.value = null
            }
        }

        override fun onSequenceWrapped(sequenceIndex: Int) {}

        // Shows the item's text only while narrator subtitles are enabled; a null text is posted
        // unchanged.
        override fun onItemChanged(index: Int, text: String?) {
            if(sharedPreferencesUtil.isNarratorSubtitlesEnabled()) {
                spokenText.value = text
            } else {
                spokenText.value = null
            }
        }
    }

    init {
        mangoMediaPlayer.setAudioSequenceListener(audioSequenceListener)
    }

    override fun onCleared() {
        super.onCleared()
        mangoMediaPlayer.releaseForListener(audioSequenceListener)
    }
}
