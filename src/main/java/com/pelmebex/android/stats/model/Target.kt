/*
 * Holds an audio reference and lines of body text, read from JSON through Jackson and passed
 * between Android components as a Parcelable. The parcel constructor reads audio and then body, in
 * the order writeToParcel writes them, and throws if either is missing.
 */
package com.pelmebex.android.stats.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Target(
    @JsonProperty("audio") val audio: String,
    @JsonProperty("body") val body: List<String>
) : Parcelable {
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.createStringArrayList()!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(audio)
    parcel.writeStringList(body)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<Target> {
    override fun createFromParcel(parcel: Parcel): Target = Target(parcel)

    override fun newArray(size: Int): Array<Target?> = arrayOfNulls(size)
  }
}
