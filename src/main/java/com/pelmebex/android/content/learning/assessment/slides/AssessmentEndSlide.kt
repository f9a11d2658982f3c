package com.pelmebex.android.content.learning.assessment.slides

import android.annotation.SuppressLint

/**
 * The last page of an assessment, shown by EndFragment with the score.
 */
@SuppressLint("ParcelCreator")
class AssessmentEndSlide : AssessmentSlide()
