/*
 * Carries one user record between the server's JSON and Android parcels. Jackson reads each
 * snake_case key through the matching constructor parameter and writes it back through the getter.
 * The Parcel constructor and writeToParcel move every field, plus errors, in one fixed order that
 * the two must share. Fields declared var can be changed after they are read; the val ones stay as
 * read.
 */
package com.pelmebex.android.auth.login

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The user as the server describes it: the logged-in user (NewUser adds the local state) and each
 * family profile. Every field has a default, so an error body such as {"errors": {...}} still
 * parses into a BaseUser.
 */
@Keep
open class BaseUser(
    @param:JsonProperty("uuid") @get:JsonProperty("uuid") val uuid: String = "",
    @param:JsonProperty("name") @get:JsonProperty("name") val name: String = "",
    @param:JsonProperty("first_name") @get:JsonProperty("first_name") val firstName: String? = null,
    @param:JsonProperty("last_name") @get:JsonProperty("last_name") val lastName: String? = null,
    @param:JsonProperty("assigned_password") @get:JsonProperty("assigned_password") val assignedPassword: String? = null,
    @param:JsonProperty("email") @get:JsonProperty("email") val email: String? = null,
    @param:JsonProperty("username") @get:JsonProperty("username") val username: String? = null,
    @param:JsonProperty("external_user_id") @get:JsonProperty("external_user_id") val externalUserId: String? = null,
    @param:JsonProperty("state") @get:JsonProperty("state") val state: String? = null,
    @param:JsonProperty("postal_code") @get:JsonProperty("postal_code") val postalCode: String? = null,
    @param:JsonProperty("parent_id") @get:JsonProperty("parent_id") val parentId: String? = null,
    @param:JsonProperty("is_guest") @get:JsonProperty("is_guest") val isGuest: Boolean? = null,
    @param:JsonProperty("has_family_profiles") @get:JsonProperty("has_family_profiles") var hasFamilyProfiles: Boolean? = null,
    @param:JsonProperty("family_profiles_access_level") @get:JsonProperty("family_profiles_access_level") var familyProfilesAccessLevel: String? = null,
    @param:JsonProperty("family_profiles_locked_reason") @get:JsonProperty("family_profiles_locked_reason") var familyProfilesLockedReason: String? = null,
    @param:JsonProperty("max_family_profiles") @get:JsonProperty("max_family_profiles") var maxFamilyProfiles: Int? = null,
    @param:JsonProperty("num_family_profiles") @get:JsonProperty("num_family_profiles") var numFamilyProfiles: Int? = null,
    @param:JsonProperty("has_linked_accounts") @get:JsonProperty("has_linked_accounts") var hasLinkedAccounts: Boolean? = null,
    @param:JsonProperty("must_accept_data_policy") @get:JsonProperty("must_accept_data_policy") val mustAcceptDataPolicy: Boolean? = null,
    @param:JsonProperty("has_accepted_data_policy") @get:JsonProperty("has_accepted_data_policy") var hasAcceptedDataPolicy: Boolean? = null,
    @param:JsonProperty("do_not_track") @get:JsonProperty("do_not_track") val doNotTrack: Boolean? = false,
    @param:JsonProperty("max_content_rating") @get:JsonProperty("max_content_rating") val maxContentRating: String? = null,
    @param:JsonProperty("has_assessment") @get:JsonProperty("has_assessment") var hasAssessment: Boolean? = false,
    @param:JsonProperty("has_placement") @get:JsonProperty("has_placement") val hasPlacement: Boolean? = false,
    @param:JsonProperty("training_access_token") @get:JsonProperty("training_access_token") val trainingAccessToken: String? = null
) : Parcelable {

    // Field errors of a rejected create or update (422), e.g. {"errors": {"username": [...]}}
    @JsonProperty("errors")
    var errors: UserErrors? = null

    /**
     * Reads in the same order writeToParcel writes; writeValue keeps the nulls of the nullable
     * Boolean and Int fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString()
    ) {
        // errors is not a constructor parameter, so it is read last, after all 25 fields, matching
        // the writeParcelable at the end of writeToParcel.
        errors = parcel.readParcelable(UserErrors::class.java.classLoader)
    }

    // The write order must match the Parcel constructor field for field; a field added to one and
    // not the other, or in a different place, shifts every later read onto the wrong value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // uuid and name are never null, and the reader still maps a null string back to the empty
        // string.
        parcel.writeString(uuid)
        parcel.writeString(name)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(assignedPassword)
        parcel.writeString(email)
        parcel.writeString(username)
        parcel.writeString(externalUserId)
        parcel.writeString(state)
        parcel.writeString(postalCode)
        parcel.writeString(parentId)
        // writeValue tags the type, so null survives: an isGuest of null is written as a null tag,
        // read back as null, and the as? cast keeps it null instead of turning it into false.
        parcel.writeValue(isGuest)
        parcel.writeValue(hasFamilyProfiles)
        parcel.writeString(familyProfilesAccessLevel)
        parcel.writeString(familyProfilesLockedReason)
        // The two counts go through writeValue too, so an unknown count stays null rather than
        // becoming 0.
        parcel.writeValue(maxFamilyProfiles)
        parcel.writeValue(numFamilyProfiles)
        parcel.writeValue(hasLinkedAccounts)
        parcel.writeValue(mustAcceptDataPolicy)
        parcel.writeValue(hasAcceptedDataPolicy)
        parcel.writeValue(doNotTrack)
        parcel.writeString(maxContentRating)
        parcel.writeValue(hasAssessment)
        parcel.writeValue(hasPlacement)
        parcel.writeString(trainingAccessToken)
        // Writes the class name of errors before its contents, so the reader needs a class loader
        // that can find UserErrors; a null errors is written as null.
        parcel.writeParcelable(errors, flags)
    }

    // 0: no file descriptors in the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // to rebuild a parcelled BaseUser.
    companion object CREATOR : Parcelable.Creator<BaseUser> {
        override fun createFromParcel(parcel: Parcel): BaseUser {
            // Always returns a plain BaseUser built from the fields above.
            return BaseUser(parcel)
        }

        /**
         * The array starts all null for the caller to fill.
         */
        override fun newArray(size: Int): Array<BaseUser?> {
            return arrayOfNulls(size)
        }
    }
}
