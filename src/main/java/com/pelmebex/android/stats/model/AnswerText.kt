/*
 * Wraps the list of Text items that make up an answer's body, read from the JSON field body. It is
 * parcelled by writing and reading that one typed list, and a null list in the parcel makes the
 * constructor throw.
 */
package com.pelmebex.android.stats.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class AnswerText(
    @JsonProperty("body") val body: MutableList<Text>
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(Text)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerText> {
        override fun createFromParcel(parcel: Parcel): AnswerText {
            return AnswerText(parcel)
        }

        override fun newArray(size: Int): Array<AnswerText?> {
            return arrayOfNulls(size)
        }
    }
}
