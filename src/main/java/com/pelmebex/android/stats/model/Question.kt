/*
 * Holds one question parsed from JSON, with an optional single answer and an optional list of
 * answers, and writes it to a Parcel field by field.
 */
package com.pelmebex.android.stats.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Question with its answers as parsed from JSON.
 */
@Keep
data class Question(
    @JsonProperty("answer") val answer: String?,
    @JsonProperty("answers") val answers: List<Answer>?,
    @JsonProperty("id") val id: Int,
    @JsonProperty("question") val question: String,
    @JsonProperty("type") val type: String) : Parcelable{
    /**
     * Reads the fields in the order writeToParcel writes them. Question and type are asserted
     * non-null, so a parcel holding null for either one throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createTypedArrayList(Answer),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        // A null answers list is written as a marker that createTypedArrayList reads back as null.
        parcel.writeTypedList(answers)
        parcel.writeInt(id)
        parcel.writeString(question)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }

}
