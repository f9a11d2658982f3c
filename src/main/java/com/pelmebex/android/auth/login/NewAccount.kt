/*
 * Carries one account entry that Jackson fills from JSON keys and that Android components pass to
 * each other as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * nine-field order, because the parcel stores values without names. isLocked derives a flag from
 * userState.
 */
package com.pelmebex.android.auth.login

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class NewAccount constructor(
    @JsonProperty("id") var id: Int? = null,
    @JsonProperty("short_name") var shortName: String? = null,
    @JsonProperty("name") var name: String? = null,
    @JsonProperty("account_state") var accountState: String? = null,
    @JsonProperty("user_active") var userActive: Boolean? = null,
    @JsonProperty("user_state") var userState: String? = null,
    @JsonProperty("account_type") var accountType: String? = null,
    @JsonProperty("mango_link") var mangoLink: String? = null,
    @JsonProperty("allows_direct_login") var allowsDirectLogin: Boolean? = null
) : Parcelable {

    /**
     * True only when userState equals USER_STATE_LOCKED; a null userState gives false.
     */
    val isLocked: Boolean
        get() = userState == USER_STATE_LOCKED

    // For Parcelable implementation:
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Int and Boolean fields go through writeValue, so a null survives the round trip
        // and reads back as null in the Parcel constructor.
        parcel.writeValue(id)
        parcel.writeString(shortName)
        parcel.writeString(name)
        parcel.writeString(accountState)
        parcel.writeValue(userActive)
        parcel.writeString(userState)
        parcel.writeString(accountType)
        parcel.writeString(mangoLink)
        parcel.writeValue(allowsDirectLogin)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<NewAccount> {
        const val USER_STATE_LOCKED = "locked"

        override fun createFromParcel(parcel: Parcel): NewAccount {
            return NewAccount(parcel)
        }

        override fun newArray(size: Int): Array<NewAccount?> {
            return arrayOfNulls(size)
        }
    }
}
