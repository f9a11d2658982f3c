/*
 * Holds one organization record that Jackson fills from JSON keys and that Android can pass
 * between components as a Parcelable. writeToParcel writes the thirteen fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order, so the
 * two must change together. cityStateString formats the stored city and state for display.
 */
package com.pelmebex.android.findorg

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
class OrganizationModel(
  @JsonProperty("id") var id: Int? = null,
  @JsonProperty("name") var name: String? = null,
  @JsonProperty("city") var city: String? = null,
  @JsonProperty("state_abbr") var stateAbbr: String? = null,
  @JsonProperty("address") var address: String? = null,
  @JsonProperty("zip") var zip: String? = null,
  @JsonProperty("has_mango") var hasMango: Boolean,
  @JsonProperty("phone") var phone: String? = null,
  @JsonProperty("website") var website: String? = null,
  @JsonProperty("mango_link") var mangoLink: String? = null,
  @JsonProperty("account_id") var accountId: Int? = null,
  @JsonProperty("account_type") var accountType: String? = null,
  @JsonProperty("type") var type: String? = null) : Parcelable {

  /**
   * Reads fields in exactly the order writeToParcel writes them; hasMango comes back true only for
   * byte 1, and an accountId written as -1 returns as -1, not null.
   */
  constructor(source: Parcel) : this(
      source.readInt(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readByte() == 1.toByte(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readInt(),
      source.readString(),
      source.readString()
  )

  /**
   * Lowercases the city, then uppercases the first word character after each word boundary, so
   * city "NEW YORK" with stateAbbr "NY" gives "New York, NY"; a null city throws here.
   */
  @SuppressLint("DefaultLocale")
  fun cityStateString() =
    "${Regex("\\b\\w").replace(city!!.lowercase()) { firstLetterOfWord -> firstLetterOfWord.value.uppercase() }}, $stateAbbr"

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // id must be non-null when parcelled or this throws, since it has no fallback value.
    dest.writeInt(id!!)
    dest.writeString(name)
    dest.writeString(city)
    dest.writeString(stateAbbr)
    dest.writeString(address)
    dest.writeString(zip)
    dest.writeByte(if (hasMango) 1 else 0)
    dest.writeString(phone)
    dest.writeString(website)
    dest.writeString(mangoLink)
    // A null accountId is written as -1 so the int slot keeps the read order aligned.
    dest.writeInt(accountId ?: -1)
    dest.writeString(accountType)
    dest.writeString(type)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrganizationModel> =
        object : Parcelable.Creator<OrganizationModel> {
          override fun createFromParcel(source: Parcel): OrganizationModel = OrganizationModel(source)
          override fun newArray(size: Int): Array<OrganizationModel?> = arrayOfNulls(size)
        }
  }
}
