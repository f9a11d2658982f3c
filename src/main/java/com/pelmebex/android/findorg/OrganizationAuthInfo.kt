/*
 * Holds one way an organization grants access. Jackson builds it from JSON through the annotated
 * constructor parameters, and screens pass it to each other as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order (type, preapproved, hardDeny, message, then
 * paramsv2), or the values are read into the wrong fields. The nullable flags go through
 * writeValue and readValue, so a null survives the round trip. The companion object is both the
 * Parcelable creator and the home of the auth type strings the adapter matches on.
 */
package com.pelmebex.android.findorg

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class OrganizationAuthInfo(
        @param:JsonProperty("type")
        var type: String = "",
        @param:JsonProperty("preapproved")
        var preapproved: Boolean? = null,
        @param:JsonProperty("hard_deny")
        var hardDeny: Boolean? = null,
        @param:JsonProperty("message")
        var message: String? = null,
        @param:JsonProperty("paramsv2")
        var paramsv2: List<Paramsv2>) : Parcelable {
    /**
     * Unlike the outer class, Jackson fills this with the no-argument constructor and then sets
     * the annotated fields. The parcel order is name, then label.
     */
    class Paramsv2() : Parcelable {
        @field:JsonProperty("name")
        var name: String = ""
        @field:JsonProperty("label")
        var label: String = ""

        constructor(parcel: Parcel) : this() {
            // Both fields are non-null when written, so readString gives non-null values here as
            // long as the order matches writeToParcel.
            name = parcel.readString()!!
            label = parcel.readString()!!
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(label)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Paramsv2> {
            override fun createFromParcel(parcel: Parcel): Paramsv2 {
                return Paramsv2(parcel)
            }

            override fun newArray(size: Int): Array<Paramsv2?> {
                return arrayOfNulls(size)
            }
        }

    }

    constructor(parcel: Parcel) : this(
            type = parcel.readString()!!,
            preapproved = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            hardDeny = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            message = parcel.readString(),
            paramsv2 = parcel.createTypedArrayList(Paramsv2)!!
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeValue(preapproved)
        parcel.writeValue(hardDeny)
        parcel.writeString(message)
        parcel.writeTypedList(paramsv2)
    }

    companion object CREATOR : Parcelable.Creator<OrganizationAuthInfo> {
        /**
         * The constants below can be used before their declaration because const vals are inlined
         * at compile time.
         */
        val supportedAuthTypes = setOf(AUTH_TYPE_BARCODE, AUTH_TYPE_IFRAME, AUTH_TYPE_IP, AUTH_TYPE_SIP2)

        override fun createFromParcel(parcel: Parcel): OrganizationAuthInfo {
            return OrganizationAuthInfo(parcel)
        }

        override fun newArray(size: Int): Array<OrganizationAuthInfo?> {
            return arrayOfNulls(size)
        }

        const val AUTH_TYPE_BARCODE = "barcode"
        const val AUTH_TYPE_IFRAME = "iframe"
        const val AUTH_TYPE_IP = "ip"
        const val AUTH_TYPE_SIP2 = "sip2"
    }
}
