/*
 * Holds one sentence-building exercise that Jackson reads from JSON and that Android components
 * pass to each other as a Parcelable. The parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so any change to one must be made in both. Difficulty crosses the
 * parcel as its 1-based int, and unitTest crosses as a single byte.
 */
package com.pelmebex.android.stats.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.content.data.lessons.MetaData

@Keep
data class SentenceBuilder(
    @JsonProperty("alternates") val alternates: List<AnswerText>?,
    @JsonProperty("answerText") val answerText: AnswerText,
    @JsonProperty("difficulty") val difficulty: SentenceBuilderDifficulty,
    @JsonProperty("metadatas") val metadatas: List<MetaData>,
    @JsonProperty("question") val question: String,
    @JsonProperty("unitTest") val unitTest: Boolean,
    @JsonProperty("wordBank") val wordBank: List<WordBank>
) : Parcelable {
  /**
   * This reads a parcel made by writeToParcel. The non-null assertions throw if a required value
   * comes back null, so only alternates may be null.
   */
  constructor(parcel: Parcel) : this(
      parcel.createTypedArrayList(AnswerText.CREATOR),
      parcel.readParcelable(AnswerText::class.java.classLoader)!!,
      SentenceBuilderDifficulty.fromValue(parcel.readInt()),
      parcel.createTypedArrayList(MetaData.CREATOR)!!,
      parcel.readString()!!,
      parcel.readByte().toInt() != 0,
      parcel.createTypedArrayList(WordBank.CREATOR)!!
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeTypedList(alternates)
    parcel.writeParcelable(answerText, flags)
    // The difficulty is written as toValue(), so MEDIUM becomes 2, and the constructor's fromValue
    // turns 2 back into MEDIUM.
    parcel.writeInt(difficulty.toValue())
    parcel.writeTypedList(metadatas)
    parcel.writeString(question)
    // One byte stands for the flag: 1 means true, 0 means false, and the reader treats any nonzero
    // byte as true.
    parcel.writeByte((if (unitTest) 1 else 0).toByte())
    parcel.writeTypedList(wordBank)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<SentenceBuilder> {
    override fun createFromParcel(parcel: Parcel): SentenceBuilder =
        SentenceBuilder(parcel)

    override fun newArray(size: Int): Array<SentenceBuilder?> = arrayOfNulls(size)
  }
}
