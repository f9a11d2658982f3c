/*
 * A bottom bar for stepping through numbered items and playing them all, with back, play, forward
 * and text buttons, an "index of max" label and an audio progress bar. Each public callback
 * property wraps whatever function is assigned to it, so the bar's own update (icon swap, index
 * step or highlight toggle) runs before the caller's code. Enabling the bar installs click
 * listeners and normal icons. Disabling it removes the listeners and shows gray icons. The back
 * and forward buttons are wired only while the play button has a listener.
 */
package com.pelmebex.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager

import com.pelmebex.android.R

class RLBottomBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * An assigned function replaces the default but still runs after `showPlayingState`; for
     * example, `doOnPlay = { start() }` swaps the icon first and then calls `start`.
     */
    var doOnPlay: () -> Unit = { showPlayingState() }
        set(f) { field = { showPlayingState(); f() } }
    var doOnPauseOrStop: () -> Unit = { pauseOrStop() }
        set(f) { field = { pauseOrStop(); f() } }
    /**
     * The wrapper ignores the Boolean it receives and passes the bar's own `paused`. The caller's
     * function therefore sees `currentIndex` already advanced.
     */
    var doOnNext: (Boolean) -> Unit = { advanceIndex() }
        set(f) { field = { advanceIndex(); f(paused) } }
    /**
     * This one is not wrapped. A play click only reports `paused`, and the icon changes only when
     * `doOnPlay` or `doOnPauseOrStop` is invoked.
     */
    var doOnPlayRequested: (Boolean) -> Unit = { /* no-op */ }
    var doOnPrevious: (Boolean) -> Unit = { retreatIndex() }
        set(f) { field = { retreatIndex(); f(paused) } }
    var doOnText: () -> Unit = { toggleHighlight() }
        set(f) { field = { toggleHighlight(); f() } }

    /**
     * Set to true by `showPlayingState` and to false by `pauseOrStop`, so it is true while the
     * playing look is shown. Its value is passed to the navigation and play callbacks.
     */
    private var paused = false
    /**
     * `showEnabledState` reads this flag, so the highlight tint comes back after a disable and
     * enable cycle.
     */
    private var highlighted = false

    /**
     * With the default of -1, `advanceIndex` can never step until a real maximum is assigned.
     */
    var maxIndex = -1
        set(newMax) {
            field = newMax
            itemIndexText.text = context.getString(R.string.rl_bottom_bar_index, currentIndex, maxIndex)
        }

    /**
     * The setter refreshes the label and re-checks the rewind buttons. Assigning it directly does
     * no range check; only advance and retreat bound it.
     */
    var currentIndex = 1
        set(newIndex) {
            field = newIndex
            itemIndexText.text = context.getString(R.string.rl_bottom_bar_index, currentIndex, maxIndex)
            updateRewindButtons()
        }

    private val playingAllText: TextView
    private val itemIndexText: TextView
    private val backButton: ImageButton
    private val playButton: ImageButton
    private val forwardButton: ImageButton
    private val textButton: ImageButton
    private val audioProgress: ProgressBar

    /**
     * The layout is inflated with attachToRoot true, so findViewById can find the children. All
     * views must be assigned before `isEnabled = true`, because the overridden `setEnabled` uses
     * them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.include_rl_bottom_bar, this, true)
        playingAllText = findViewById(R.id.tvPlayingAll)
        itemIndexText = findViewById(R.id.tvItemIndex)
        backButton = findViewById(R.id.btnBack)
        playButton = findViewById(R.id.btnPlay)
        forwardButton = findViewById(R.id.btnForward)
        textButton = findViewById(R.id.btnText)
        textButton.setOnClickListener { onTextButtonClick(it) }
        audioProgress = findViewById(R.id.rl_bottom_bar_audio_progress)

        // This goes through the overridden `setEnabled`, which installs the listeners and enabled
        // icons.
        isEnabled = true
        playingAllText.visibility = View.GONE
        itemIndexText.text = context.getString(R.string.rl_bottom_bar_index, currentIndex, maxIndex)

        applyAttributes(context, attrs)
    }

    private fun onTextButtonClick(view: View) {
        doOnText()
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {}

    /**
     * Clearing the play listener makes `updateRewindButtons` a no-op while disabled, so index
     * changes cannot rewire back and forward.
     */
    private fun showDisabledState() {
        backButton.setOnClickListener(null)
        playButton.setOnClickListener(null)
        forwardButton.setOnClickListener(null)
        textButton.setOnClickListener(null)

        backButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rewind_disabled))
        playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rl_play_all_disabled))
        forwardButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rewind_disabled))
        textButton.setColorFilter(ContextCompat.getColor(context, R.color.gray_secondary))
    }

    /**
     * The play listener is set before `updateRewindButtons` is called, because that method only
     * wires back and forward when the play button has a listener.
     */
    private fun showEnabledState() {
        playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rl_play_all))
        playButton.contentDescription = context.getString(R.string.cd_play_all)
        playButton.setOnClickListener(::onPlayRequestedClick)
        textButton.setOnClickListener(::onTextButtonTapped)

        if (highlighted) {
            textButton.setColorFilter(ContextCompat.getColor(context, R.color.blue))
        } else {
            textButton.setColorFilter(ContextCompat.getColor(context, R.color.newTextColorPrimary))
        }

        updateRewindButtons()
    }

    private fun onPlayRequestedClick(view: View) {
        doOnPlayRequested(paused)
    }

    private fun onTextButtonTapped(view: View) {
        doOnText()
    }

    /**
     * Example: after `showDisabledState`, setting `currentIndex = 2` updates the label, but back
     * and forward stay gray and do nothing.
     */
    private fun updateRewindButtons() {
        if (playButton.hasOnClickListeners()) {
            backButton.setOnClickListener(::onPreviousClick)
            backButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rewind))

            forwardButton.setOnClickListener(::onNextClick)
            forwardButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rewind))
        }
    }
    private fun onPreviousClick(view: View) {
        doOnPrevious(paused)
    }

    private fun onNextClick(view: View) {
        doOnNext(paused)
    }

    /**
     * With maxIndex 5, an index of 4 becomes 5 through the setter, and an index of 5 stays
     * unchanged.
     */
    private fun advanceIndex() {
        if (currentIndex + 1 <= maxIndex) {
            currentIndex++
        }
    }

    /**
     * If the bar is disabled, this restores the enabled look and listeners, but `isEnabled` stays
     * false because `super.setEnabled` is not called.
     */
    private fun pauseOrStop() {
        if (!isEnabled) {
            showEnabledState()
        }

        // The transition is started before the changes so the hiding of the "playing all" text is
        // animated.
        TransitionManager.beginDelayedTransition(this)
        playingAllText.visibility = View.GONE
        playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rl_play_all))
        playButton.contentDescription = context.getString(R.string.cd_play_all)
        paused = false
    }

    private fun showPlayingState() {
        TransitionManager.beginDelayedTransition(this)
        playingAllText.visibility = View.VISIBLE
        playButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_rl_play_all_pause))
        playButton.contentDescription = context.getString(R.string.cd_pause)
        paused = true
    }

    /**
     * The index never goes below 1 this way; at 1 the call does nothing.
     */
    private fun retreatIndex() {
        if (currentIndex - 1 > 0) {
            currentIndex--
        }
    }

    /**
     * The flag is flipped first, and the tint then follows its new value.
     */
    private fun toggleHighlight() {
        TransitionManager.beginDelayedTransition(this)
        highlighted = !highlighted

        if (highlighted) {
            textButton.setColorFilter(ContextCompat.getColor(context, R.color.blue))
        } else {
            textButton.setColorFilter(ContextCompat.getColor(context, R.color.newTextColorPrimary))
        }
    }

    fun hideTextButton() {
        textButton.visibility = View.GONE
    }

    /**
     * The state is reapplied on every call, even when the value has not changed.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            showEnabledState()
        } else {
            showDisabledState()
        }
    }

    /**
     * ProgressBar clamps the value to the range 0 to max.
     */
    fun setProgress(progress: Int) {
        audioProgress.progress = progress
    }

    fun setProgressMax(maxProgress: Int) {
        audioProgress.max = maxProgress
    }
}
