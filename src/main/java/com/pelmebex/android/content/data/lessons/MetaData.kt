/*
 * Holds a category, option and translation read from JSON, and lets them pass through an Android
 * Parcel as three nullable strings.
 */
package com.pelmebex.android.content.data.lessons

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class MetaData(
    @JsonProperty("category") val category: String? = null,
    @JsonProperty("option") val option: String? = null,
    @JsonProperty("translation") val translation: String? = null
) : Parcelable {
    /**
     * Reads the three strings in the same order that writeToParcel writes them, so changing either
     * order would swap the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString (option)
        parcel.writeString(translation)
    }

    /**
     * The companion is named CREATOR because Parcelable looks for that name; newArray returns an
     * array of the given size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<MetaData> {
        override fun createFromParcel(parcel: Parcel): MetaData {
            return MetaData(parcel)
        }

        override fun newArray(size: Int): Array<MetaData?> {
            return arrayOfNulls(size)
        }
    }
}
