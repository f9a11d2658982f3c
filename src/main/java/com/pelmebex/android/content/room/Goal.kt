/*
 * Room entity for a chapter's goal, with its text and kind.
 */
package com.pelmebex.android.content.room

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

/**
 * Every field is JSON-ignored, so JSON goals are built only by GoalDeserializer.
 */
@Entity
@Keep
@JsonDeserialize(using = GoalDeserializer::class)
class Goal(
    @PrimaryKey(autoGenerate = true)
    @JsonIgnore
    var id: Int = 0,
    @JsonIgnore
    @ColumnInfo
    var chapterId: Int = 0,
    @JsonIgnore
    var text: String = "",
    @JsonIgnore
    var goalType: GoalType? = null
) {

    enum class GoalType {
        CONVERSATION,
        GRAMMAR,
    }
}
