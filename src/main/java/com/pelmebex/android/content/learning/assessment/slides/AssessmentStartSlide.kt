package com.pelmebex.android.content.learning.assessment.slides

import android.annotation.SuppressLint

/**
 * The first page of an assessment, shown by StartFragment.
 */
@SuppressLint("ParcelCreator")
class AssessmentStartSlide : AssessmentSlide()
