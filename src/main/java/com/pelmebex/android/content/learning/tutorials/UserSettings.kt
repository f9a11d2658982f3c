/*
 * Holds six nullable flags recording which first-use tutorials have been shown. Jackson maps each
 * flag to and from the JSON key in its companion constant. reconcileSettings merges another copy
 * into this one. A flag only ever moves toward true, and the result reports whether this copy
 * holds a shown state that the other lacks.
 */
package com.pelmebex.android.content.learning.tutorials

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class UserSettings(
    @JsonProperty(REVIEW_TUTORIAL_SHOWN)
    var reviewFirstUseTutorialShown: Boolean? = false,
    @JsonProperty(CONVERSATIONS_TUTORIAL_SHOWN)
    var conversationsFirstUseTutorialShown: Boolean? = false,
    @JsonProperty(RECAP_TUTORIAL_SHOWN)
    var recapFirstUseTutorialShown: Boolean? = false,
    @JsonProperty(READING_TUTORIAL_SHOWN)
    var readingFirstUseTutorialShown: Boolean? = false,
    @JsonProperty(LISTENING_TUTORIAL_SHOWN)
    var listeningFirstUseTutorialShown: Boolean? = false,
    @JsonProperty(ASSESSMENT_TUTORIAL_SHOWN)
    var assessmentFirstUseTutorialShown: Boolean? = false
) {
    /**
     * Updates this instance's values with those of the other if the other's value is true.
     *
     * @return true if some setting differs and the other's value is not true,
     * false otherwise
     */
    fun reconcileSettings(other: UserSettings): Boolean {
        // Set when a flag differs and the other copy does not hold true, meaning the other copy is
        // behind this one.
        var reconciliationNeeded = false
        // Null and false count as different here. Example: this null and other false does not
        // change this flag but returns true. This false and other true sets this flag to true
        // without raising the result. Both null means no change.
        if (reviewFirstUseTutorialShown != other.reviewFirstUseTutorialShown) {
            if (other.reviewFirstUseTutorialShown == true) {
                reviewFirstUseTutorialShown = true
            } else {
                reconciliationNeeded = true
            }
        }
        // Each of the following blocks applies the same rule as the review flag to its own field.
        if (conversationsFirstUseTutorialShown != other.conversationsFirstUseTutorialShown) {
            if (other.conversationsFirstUseTutorialShown == true) {
                conversationsFirstUseTutorialShown = true
            } else {
                reconciliationNeeded = true
            }
        }
        if (recapFirstUseTutorialShown != other.recapFirstUseTutorialShown) {
            if (other.recapFirstUseTutorialShown == true) {
                recapFirstUseTutorialShown = true
            } else {
                reconciliationNeeded = true
            }
        }
        if (readingFirstUseTutorialShown != other.readingFirstUseTutorialShown) {
            if (other.readingFirstUseTutorialShown == true) {
                readingFirstUseTutorialShown = true
            } else {
                reconciliationNeeded = true
            }
        }
        if (listeningFirstUseTutorialShown != other.listeningFirstUseTutorialShown) {
            if (other.listeningFirstUseTutorialShown == true) {
                listeningFirstUseTutorialShown = true
            } else {
                reconciliationNeeded = true
            }
        }
        if (assessmentFirstUseTutorialShown != other.assessmentFirstUseTutorialShown) {
            if (other.assessmentFirstUseTutorialShown == true) {
                assessmentFirstUseTutorialShown = true
            } else {
                reconciliationNeeded = true
            }
        }
        // True whenever at least one of the six fields found this copy ahead of the other.
        return reconciliationNeeded
    }

    companion object {
        const val REVIEW_TUTORIAL_SHOWN = "reviewFirstUseTutorialShown"
        const val CONVERSATIONS_TUTORIAL_SHOWN = "conversationsFirstUseTutorialShown"
        const val RECAP_TUTORIAL_SHOWN = "recapFirstUseTutorialShown"
        const val READING_TUTORIAL_SHOWN = "readingFirstUseTutorialShown"
        const val LISTENING_TUTORIAL_SHOWN = "listeningFirstUseTutorialShown"
        const val ASSESSMENT_TUTORIAL_SHOWN = "assessmentFirstUseTutorialShown"

        /**
         * Lists all six keys in the same order as the constructor parameters.
         */
        val USER_SETTINGS_TO_FETCH = listOf(
            REVIEW_TUTORIAL_SHOWN,
            CONVERSATIONS_TUTORIAL_SHOWN,
            RECAP_TUTORIAL_SHOWN,
            READING_TUTORIAL_SHOWN,
            LISTENING_TUTORIAL_SHOWN,
            ASSESSMENT_TUTORIAL_SHOWN
        )
    }
}
