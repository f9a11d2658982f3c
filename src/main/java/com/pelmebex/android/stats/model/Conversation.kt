/*
 * Models one conversation line read from JSON through the Jackson property names, with a speaker,
 * a target and an understood part, and moves it between Android components as a Parcelable. The
 * parcel constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds instances from parcels.
 */
package com.pelmebex.android.stats.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Conversation(
        @JsonProperty("contentRef") val contentRef: String,
        @JsonProperty("speaker") val speaker: String,
        @JsonProperty("target") val target: Target,
        @JsonProperty("understood") val understood: Understood
) : Parcelable {
    /**
     * Each !! throws NullPointerException if the parcel holds null for that field.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(Target::class.java.classLoader)!!,
            parcel.readParcelable(Understood::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentRef)
        parcel.writeString(speaker)
        parcel.writeParcelable(target, flags)
        parcel.writeParcelable(understood, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Conversation> {
        override fun createFromParcel(parcel: Parcel): Conversation {
            return Conversation(parcel)
        }

        override fun newArray(size: Int): Array<Conversation?> {
            return arrayOfNulls(size)
        }
    }
}
