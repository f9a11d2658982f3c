/*
 * Pairs one Question with an audio id as an assessment slide; the lint suppression skips the
 * parcel-creator check.
 */
package com.pelmebex.android.content.learning.assessment.slides

import android.annotation.SuppressLint
import com.pelmebex.android.stats.model.Question

@SuppressLint("ParcelCreator")
class ConversationQuestionSlide(
        val question: Question,
        val audioId: String
) : AssessmentSlide()
