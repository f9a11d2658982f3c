package com.pelmebex.android.content.room

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached assessment result, stored as raw JSON and found by uuid.
 */
@Keep
@Entity
class AssessmentResultCache (
        @PrimaryKey(autoGenerate = true) var id: Int = 0,
        var assessmentResultJsonString: String = "",
        var uuid: String = ""
)
