/*
 * Holds the three resource ids for a tutorial page and writes them to a Parcel, so a slide can
 * travel in a fragment's arguments.
 */
package com.pelmebex.android.content.learning.tutorials

import android.os.Parcel
import android.os.Parcelable

data class TutorialSlide(
    val imageId: Int,
    val titleId: Int,
    val contentId: Int
) : Parcelable {
    /**
     * The reads must match the write order in writeToParcel: image, then title, then content.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageId)
        parcel.writeInt(titleId)
        parcel.writeInt(contentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the CREATOR field to rebuild slides from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TutorialSlide> {
        override fun createFromParcel(parcel: Parcel): TutorialSlide {
            return TutorialSlide(parcel)
        }

        override fun newArray(size: Int): Array<TutorialSlide?> {
            return arrayOfNulls(size)
        }
    }
}
