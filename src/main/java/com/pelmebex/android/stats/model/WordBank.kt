/*
 * Holds one word bank item: audio, content id, lc, phonetic form with its id, and text, all mapped
 * from JSON fields of the same names. It can be passed between Android components as a Parcel. The
 * parcel constructor and writeToParcel must keep the same order of six fields, with ints written
 * and read as ints.
 */
package com.pelmebex.android.stats.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class WordBank(
        @JsonProperty("audio")
        val audio: String,
        @JsonProperty("contentId")
        val contentId: Int,
        @JsonProperty("lc")
        val lc: String,
        @JsonProperty("phonetic")
        val phonetic: String,
        @JsonProperty("phoneticId")
        val phoneticId: Int,
        @JsonProperty("text")
        val text: String) : Parcelable {
    /**
     * Each !! makes a null string in the parcel throw instead of producing an item with a missing
     * field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(audio)
        parcel.writeInt(contentId)
        parcel.writeString(lc)
        parcel.writeString(phonetic)
        parcel.writeInt(phoneticId)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WordBank> {
        override fun createFromParcel(parcel: Parcel): WordBank {
            return WordBank(parcel)
        }

        override fun newArray(size: Int): Array<WordBank?> {
            return arrayOfNulls(size)
        }
    }
}
