/*
 * Wraps the list of strings from the JSON field body so it can travel in a Parcel. The list is
 * stored with writeStringList and rebuilt with createStringArrayList.
 */
package com.pelmebex.android.stats.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Understood(
        @JsonProperty("body")
        val body: List<String>) : Parcelable {
    /**
     * The !! turns a null list read back from the parcel into an exception.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Understood> {
        override fun createFromParcel(parcel: Parcel): Understood {
            return Understood(parcel)
        }

        override fun newArray(size: Int): Array<Understood?> {
            return arrayOfNulls(size)
        }
    }
}
