/*
 * Holds the unit and chapter numbers a placement test settles on, read from the JSON fields
 * unit_number and chapter_number, and carries them between Android components as a Parcelable.
 */
package com.pelmebex.android.stats.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unit and chapter numbers of a placement test result.
 * @see [PlacementTest]
 */
@Keep
class PlacementLocation(
    @JsonProperty("unit_number") var unitNumber: Int?,
    @JsonProperty("chapter_number") var chapterNumber: Int?
) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<PlacementLocation> {
        override fun createFromParcel(parcel: Parcel): PlacementLocation {
            return PlacementLocation(parcel)
        }

        override fun newArray(size: Int): Array<PlacementLocation?> {
            return arrayOfNulls(size)
        }
    }

    // Reads both values in the order writeToParcel writes them, so a null unit or chapter comes
    // back as null.
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(unitNumber)
        parcel.writeValue(chapterNumber)
    }

    override fun describeContents(): Int {
        return 0
    }
}
