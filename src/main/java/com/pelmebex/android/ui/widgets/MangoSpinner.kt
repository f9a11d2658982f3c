package com.pelmebex.android.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.Spinner

/**
 * A Spinner that reports when its popup opens and when it is dismissed.
 */
@SuppressLint("AppCompatCustomView")
class MangoSpinner @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Spinner(context, attrs, defStyleAttr) {

    private var spinnerEventsListener: OnSpinnerEventsListener? = null
    private var isAwaitingFocus = false

    /**
     * A callback that notifies clients when the Spinner has opened or closed
     */
    interface OnSpinnerEventsListener {
        /**
         * Callback triggered when the spinner was opened
         */
        fun onSpinnerOpened(spinner: Spinner)

        /**
         * Callback triggered when the spinner was closed
         */
        fun onSpinnerDismissed(spinner: Spinner)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Dismissal is inferred when the window regains focus after a click. The flag ensures that
        // one opening yields at most one dismissal.
        if (isAwaitingFocus && hasFocus) {
            // performClick() must have been called or we would not be awaiting focus.
            isAwaitingFocus = false
            spinnerEventsListener?.onSpinnerDismissed(this)
        }
    }

    override fun performClick(): Boolean {
        // The flag is set before super opens the popup, so the focus loss and return that follow
        // are matched to this click.
        isAwaitingFocus = true
        spinnerEventsListener?.onSpinnerOpened(this)
        return super.performClick()
    }

    /**
     * Register the listener which will listen for events.
     */
    fun setSpinnerEventsListener(onSpinnerEventsListener: OnSpinnerEventsListener) {
        this.spinnerEventsListener = onSpinnerEventsListener
    }
}
