/*
 * Carries the username error messages returned for a user as a JSON-mapped object that can also be
 * passed between Android components as a Parcelable.
 */
package com.pelmebex.android.auth.login

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
class UserErrors(@JsonProperty("username") var username: List<String>? = null) : Parcelable {

    /**
     * Reads back the single list that writeToParcel writes, so the two must stay in the same
     * order.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(username)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR by name to rebuild the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserErrors> {
        override fun createFromParcel(parcel: Parcel): UserErrors {
            return UserErrors(parcel)
        }

        override fun newArray(size: Int): Array<UserErrors?> {
            return arrayOfNulls(size)
        }
    }
}
