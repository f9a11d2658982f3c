/*
 * Stores one answer choice, with its text and whether it is correct. Jackson maps it from the JSON
 * fields correct and text, and it is passed between components as a Parcelable.
 */
package com.pelmebex.android.stats.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Answer(
    @JsonProperty("correct") val correct: Boolean,
    @JsonProperty("text") val text: String
) : Parcelable {
    /**
     * The flag is parcelled as one byte, 1 for true and 0 for false, and any nonzero byte reads
     * back as true. A null string throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readByte() != 0.toByte(),
            parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (correct) 1 else 0)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            return Answer(parcel)
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }
}
