/*
 * Holds the usage and assessment log entries and passes them between components as a Parcelable.
 * The two lists are parcelled in a fixed order. The sorted set of display names lives only in
 * memory and is rebuilt by populateDisplayNames.
 */
package com.pelmebex.android.stats.model

import android.os.Parcel
import android.os.Parcelable
import com.pelmebex.android.content.room.CourseDataDB
import java.util.TreeSet

data class ActivityData(val usageLogEntries: ArrayList<UsageLogEntry>,
                        val assessmentLogEntries: ArrayList<AssessmentLogEntry>
) : Parcelable {

    fun getDisplayNames() = displayNames

    /**
     * Clears the set first so repeated calls do not pile up names. Each entry looks up its name
     * through the course DAO before that name is added.
     */
    fun populateDisplayNames(courseDataDB: CourseDataDB) {
        displayNames.clear()
        for (entry in usageLogEntries) {
            entry.initializeNameAndAppId(courseDataDB.getCourseDAO())
            displayNames.add(entry.targetDialectDisplayName)
        }
        for (entry in assessmentLogEntries) {
            entry.initializeNameAndAppId(courseDataDB.getCourseDAO())
            displayNames.add(entry.targetDialectDisplayName)
        }
    }

    /**
     * Reads the lists in the same order that writeToParcel writes them. A null list in the parcel
     * throws here.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(UsageLogEntry.CREATOR)!!,
            parcel.createTypedArrayList(AssessmentLogEntry.CREATOR)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(usageLogEntries)
        parcel.writeTypedList(assessmentLogEntries)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityData> {
        override fun newArray(size: Int): Array<ActivityData?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): ActivityData {
            return ActivityData(parcel)
        }
    }

    /**
     * A TreeSet keeps the names sorted and drops duplicates. It is neither parcelled nor part of
     * the data class equals, so an unparcelled or copied instance starts with an empty set.
     */
    private var displayNames: TreeSet<String> = TreeSet()

}
