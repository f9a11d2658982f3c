/*
 * Groups conversation lines with their questions for a quiz, deserialized from JSON and passed
 * between Android components as a Parcelable; the two lists are written and read back in the same
 * order.
 */
package com.pelmebex.android.stats.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class ConversationQuiz(
        @JsonProperty("conversation") val conversation: List<Conversation>,
        @JsonProperty("questions") val questions: List<Question>
) : Parcelable {
    /**
     * Passing the Conversation companion works because it is that class's Parcelable.Creator; the
     * list must have been written with writeTypedList.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(Conversation)!!,
            parcel.createTypedArrayList(Question)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(conversation)
        parcel.writeTypedList(questions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConversationQuiz> {
        override fun createFromParcel(parcel: Parcel): ConversationQuiz {
            return ConversationQuiz(parcel)
        }

        override fun newArray(size: Int): Array<ConversationQuiz?> {
            return arrayOfNulls(size)
        }
    }
}
