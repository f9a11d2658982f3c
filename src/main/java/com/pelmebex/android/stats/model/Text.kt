/*
 * Holds a piece of text with an optional id and lc. Jackson builds it either from a JSON object or
 * from a bare JSON string. It is carried through Android Parcels by writing and reading its three
 * fields in one fixed order.
 */
package com.pelmebex.android.stats.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Text(
        @JsonProperty("id")
        val id: Int?,
        @JsonProperty("lc")
        val lc: String?,
        @JsonProperty("text")
        val text: String) : Parcelable {
    /**
     * Must read id, lc and text in the same order that writeToParcel writes them. The !! makes a
     * parcel holding a null text throw here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString()!!) {
    }

    /**
     * Alternate JsonCreator constructor for the simple case where an object of type Text is just
     * a String in the JSON
     */
    @JsonCreator
    constructor(punctuationText: String) : this(null, null, punctuationText)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue keeps a null id apart from zero, which writeInt could not do.
        parcel.writeValue(id)
        parcel.writeString(lc)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Text> {
        override fun createFromParcel(parcel: Parcel): Text {
            return Text(parcel)
        }

        override fun newArray(size: Int): Array<Text?> {
            return arrayOfNulls(size)
        }
    }
}
