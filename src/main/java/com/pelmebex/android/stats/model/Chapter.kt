/*
 * Holds one chapter's quiz content, read from JSON through Jackson and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the seven
 * fields in the same order and with matching types, and CREATOR connects the two.
 */
package com.pelmebex.android.stats.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Chapter(
     @JsonProperty("chapterDisplayNum")
     val chapterDisplayNum: Int,
     @JsonProperty("chapterId")
     val chapterId: Int,
     @JsonProperty("chapterNum")
     val chapterNum: Int,
     @JsonProperty("conversationQuiz")
     val conversationQuiz: ConversationQuiz,
     @JsonProperty("culturalNoteQuizzes")
     val culturalNoteQuizzes: List<Question>,
     @JsonProperty("sentenceBuilder")
     val sentenceBuilder: List<SentenceBuilder>,
     @JsonProperty("unitNum")
     val unitNum: Int
): Parcelable {

     /**
      * Joins the unit and chapter numbers with a slash: unit 2, chapter 5 gives "2/5".
      */
     fun getAudioId(): String {
          return "$unitNum/$chapterNum"
     }

     /**
      * Reads the fields in the order writeToParcel wrote them; the !! calls throw if the quiz or a
      * list comes back null.
      */
     constructor(parcel: Parcel) : this(
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readParcelable(ConversationQuiz::class.java.classLoader)!!,
          parcel.createTypedArrayList(Question.CREATOR)!!,
          parcel.createTypedArrayList(SentenceBuilder.CREATOR)!!,
          parcel.readInt()) {
     }

     override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.writeInt(chapterDisplayNum)
          parcel.writeInt(chapterId)
          parcel.writeInt(chapterNum)
          parcel.writeParcelable(conversationQuiz, flags)
          parcel.writeTypedList(culturalNoteQuizzes)
          parcel.writeTypedList(sentenceBuilder)
          parcel.writeInt(unitNum)
     }

     override fun describeContents(): Int {
          return 0
     }

     /**
      * Android finds the creator through a static field named CREATOR, which this named companion
      * provides.
      */
     companion object CREATOR : Parcelable.Creator<Chapter> {
          override fun createFromParcel(parcel: Parcel): Chapter {
               return Chapter(parcel)
          }

          override fun newArray(size: Int): Array<Chapter?> {
               return arrayOfNulls(size)
          }
     }

}
