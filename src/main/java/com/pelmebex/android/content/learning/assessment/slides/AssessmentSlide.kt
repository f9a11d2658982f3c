package com.pelmebex.android.content.learning.assessment.slides

import android.os.Parcel
import android.os.Parcelable

/**
 * Base of every page of an assessment. Slides are built anew from the assessment file each time
 * the exercise is prepared, so nothing of them is written to a parcel.
 */
abstract class AssessmentSlide : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {}
}
