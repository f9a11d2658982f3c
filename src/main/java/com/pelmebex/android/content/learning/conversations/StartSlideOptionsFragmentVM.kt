/*
 * Holds the three mode flags and the lesson id they belong to. setLastValue resets the flags to
 * their defaults (speaking only) whenever the id changes, and getDisplayTypes turns the flags into
 * test slide display types.
 */
package com.pelmebex.android.content.learning.conversations

import androidx.lifecycle.ViewModel
import com.pelmebex.android.content.data.lessons.Slide

class StartSlideOptionsFragmentVM(): ViewModel() {
    private var learningEnabled = true
    private var readingEnabled = false
    private var listeningEnabled = false

    /**
     * Starts as null, so a first call with a null id does not reset, but the flags already hold
     * their defaults then.
     */
    private var lastValue: String? = null

    fun resetToDefaults() {
        learningEnabled = true
        readingEnabled = false
        listeningEnabled = false
    }

    fun setLastValue(value: String?) {
        // Passing the same id again keeps the user's choices, while a different id brings back the
        // defaults.
        if (lastValue != value) {
            lastValue = value
            resetToDefaults()
        }
    }

    fun getListeningEnabled() = listeningEnabled
    fun getReadingEnabled() = readingEnabled
    fun getLearningEnabled() = learningEnabled

    fun setLearningEnabled(newVal: Boolean) {
        learningEnabled = newVal
    }
    fun setReadingEnabled(newVal: Boolean) {
        readingEnabled = newVal
    }
    fun setListeningEnabled(newVal: Boolean) {
        listeningEnabled = newVal
    }

    /**
     * Builds a new set on each call, where learning maps to NONE. If all flags are false, the set
     * is empty.
     */
    fun getDisplayTypes(): Set<Slide.TestSlideDisplayType> {
        val set = mutableSetOf<Slide.TestSlideDisplayType>()
        if (learningEnabled) {
            set.add(Slide.TestSlideDisplayType.NONE)
        }
        if (readingEnabled) {
            set.add(Slide.TestSlideDisplayType.READING)
        }
        if (listeningEnabled) {
            set.add(Slide.TestSlideDisplayType.LISTENING)
        }

        return set
    }
}
