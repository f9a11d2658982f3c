/*
 * Pairs a single Question, held as culturalNoteQuestion, with an audio id as an assessment slide.
 */
package com.pelmebex.android.content.learning.assessment.slides

import android.annotation.SuppressLint
import com.pelmebex.android.stats.model.Question

@SuppressLint("ParcelCreator")
class CulturalQuestionSlide(
    val culturalNoteQuestion: Question,
    val audioId: String
) : AssessmentSlide()
