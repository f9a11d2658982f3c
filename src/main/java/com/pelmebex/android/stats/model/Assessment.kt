/*
 * Holds an assessment's chapters, read from JSON and passed between components as a Parcelable.
 * Two filters on each chapter's unitNum each build a new list that keeps the original chapter
 * order.
 */
package com.pelmebex.android.stats.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class Assessment(
    @JsonProperty("chapters") val chapters: MutableList<Chapter>
) : Parcelable {

    /**
     * Matches unitNum exactly and returns an empty list when no chapter has that unit.
     */
    fun getChaptersForUnit(unitNum: Int): List<Chapter> {
        val chaptersForUnit = mutableListOf<Chapter>()
        for (chapter in chapters) {
            if (chapter.unitNum == unitNum) {
                chaptersForUnit.add(chapter)
            }
        }
        return chaptersForUnit
    }

    /**
     * The bound is inclusive: with unitLimit 2, chapters of units 1 and 2 pass and unit 3 does
     * not.
     */
    fun getChaptersForUnitLimit(unitLimit: Int): List<Chapter> {
        val chaptersForUnitLimit = mutableListOf<Chapter>()
        for (chapter in chapters) {
            if (chapter.unitNum <= unitLimit) {
                chaptersForUnitLimit.add(chapter)
            }
        }
        return chaptersForUnitLimit
    }

    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(Chapter)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(chapters)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Assessment> {
        override fun createFromParcel(parcel: Parcel): Assessment {
            return Assessment(parcel)
        }

        override fun newArray(size: Int): Array<Assessment?> {
            return arrayOfNulls(size)
        }
    }
}
