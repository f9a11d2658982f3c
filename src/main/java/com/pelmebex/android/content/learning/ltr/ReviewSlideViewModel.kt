/*
 * Runs one review session over the cards of the current long-term review, publishing the shown
 * card, a progress value and a ready flag as LiveData. Answering calls submitAnswer or
 * markCurrentCorrect, which record the result and then call advanceToNextCard to pop the next card
 * and load its audio paths. An empty queue clears the audio, detaches the activity's sequence
 * listener and sets the card to null. Audio plays only once activityViewModel has been assigned.
 */
package com.pelmebex.android.content.learning.ltr

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelmebex.android.MangoApp
import com.pelmebex.android.content.data.PopupViewModel
import com.pelmebex.android.content.data.lessons.BodyPart
import com.pelmebex.android.content.data.lessons.PaddedAudioPath
import com.pelmebex.android.content.data.lessons.joinBodyText
import com.pelmebex.android.longtermreview.LongTermReviewManager
import com.pelmebex.android.longtermreview.model.Card
import com.pelmebex.android.util.SharedPreferencesUtil

import java.util.ArrayDeque

import javax.inject.Inject

class ReviewSlideViewModel(application: Application) : PopupViewModel(application) {

    companion object;

    @Inject
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    var activityViewModel: LTRActivityViewModel? = null

    val cardData = MutableLiveData<Card>()
    val progressData = MutableLiveData<Int>()
    val cardReadyData = MutableLiveData<Boolean>()

    /**
     * Filled in init from the review's card list; wrong answers are appended to it again.
     */
    private val pendingCards: java.util.ArrayDeque<Card>
    private var audioPaths = mutableListOf<PaddedAudioPath>()

    init {
        MangoApp.mangoAppComponent.injectReviewSlideViewModel(this)
        pendingCards = java.util.ArrayDeque(
            LongTermReviewManager.getLongTermReview()!!.cards
        )
    }

    /**
     * Subtracts the queued cards and the one on screen from the total. With 10 cards, 6 queued and
     * 1 shown, this gives 3; a wrong answer re-queues and pops, so the result stays 3.
     */
    fun getCompletedCount(): Int {
        val totalCards = LongTermReviewManager.getLongTermReview()!!.cards.size
        val pending = pendingCards.size + (if (cardData.value != null) 1 else 0)
        return totalCards - pending
    }

    fun submitAnswer(correct: Boolean) {
        cardData.value?.correctlyAnswered = correct
        // Wrongly answered cards are queued again at the end
        if (!correct) {
            pendingCards.addLast(cardData.value)
        }
        advanceToNextCard()
    }

    fun markCurrentCorrect() {
        cardData.value?.apply {
            correctlyAnswered = true
            state = 0
        }
        advanceToNextCard()
    }

    fun advanceToNextCard() {
        // Progress restarts at 0 for every new card and at the end of the session.
        progressData.value = 0
        if (pendingCards.isNotEmpty()) {
            // Cards are taken from the head, so a re-queued card returns only after all cards
            // already waiting.
            val card = pendingCards.pop()
            audioPaths = LongTermReviewManager
                .getCardAudioPaths(card, sharedPreferencesUtil.isNarratorEnabled()).toMutableList()
            cardData.value = card
            cardReadyData.value = true
        } else {
            audioPaths.clear()
            activityViewModel?.let { vm ->
                vm.mangoMediaPlayer.removeListener(vm.audioSequenceListener)
                vm.spokenText.value = null
            }
            // A null card marks the end of the session, and the completed count then equals the
            // total.
            cardData.value = null
        }
    }

    fun playPaddedAudio() {
        if (audioPaths.isNotEmpty()) {
            activityViewModel?.mangoMediaPlayer?.playSequence(audioPaths)
        }
    }

    fun playAnswerAudio() {
        val card = cardData.value
        // Source-to-target cards always play target audio; other directions play understood audio
        // only when the narrator is enabled.
        if (card?.direction == Card.DIRECTION_SOURCE_TO_TARGET) {
            playTargetAudio()
        } else if (sharedPreferencesUtil.isNarratorEnabled()) {
            playUnderstoodAudio()
        }
    }

    fun playTargetAudio() {
        if (sharedPreferencesUtil.isNarratorSubtitlesEnabled()) {
            val card = cardData.value
            activityViewModel?.spokenText?.value =
                card?.line?.target?.bodyParts?.joinBodyText()
        } else {
            activityViewModel?.spokenText?.value = null
        }
        // The base directory and file name are joined with no separator added.
        activityViewModel?.mangoMediaPlayer?.playAudioPath(
            "${LongTermReviewManager.getAudioBaseDir()}${cardData.value!!.line.target!!.audioFile!!}"
        )
    }

    private fun playUnderstoodAudio() {
        if (sharedPreferencesUtil.isNarratorSubtitlesEnabled()) {
            val card = cardData.value
            activityViewModel?.spokenText?.value =
                card?.line?.understood?.bodyParts?.joinBodyText()
        } else {
            activityViewModel?.spokenText?.value = null
        }
        activityViewModel?.mangoMediaPlayer?.playAudioPath(
            "${LongTermReviewManager.getAudioBaseDir()}${cardData.value!!.line.understood?.audioFile}"
        )
    }

    override fun playBodyPartAudio(bodyPart: BodyPart) {
        // Body parts without an audio file, or a missing activity view model, play nothing.
        if (bodyPart.audioFile != null && activityViewModel != null) {
            val audioPath = LongTermReviewManager.getAudioBaseDir() + bodyPart.audioFile
            activityViewModel?.mangoMediaPlayer?.playAudioPath(audioPath)
        }
    }
}
