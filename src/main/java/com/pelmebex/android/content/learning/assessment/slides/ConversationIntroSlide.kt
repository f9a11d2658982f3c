/*
 * Carries a list of question strings and an audio id as an assessment slide.
 */
package com.pelmebex.android.content.learning.assessment.slides

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class ConversationIntroSlide(
    val questions: ArrayList<String>,
    val audioId: String
) : AssessmentSlide()
