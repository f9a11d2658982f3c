/*
 * Room entity and JSON model for a course unit. Its chapter list and course link are not stored as
 * columns; the relation classes fill them after loading. Chapter lookups go by chapter number.
 */
package com.pelmebex.android.content.room

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

@Suppress("unused")
@Keep
@Entity()
class Unit(
    @PrimaryKey
    @JsonProperty("id")
    var unitId: Int = 0,
    @JsonProperty("sourceName")
    var sourceName: String? = "",

    @JsonProperty("targetName")
    var targetName: String? = "",
    @JsonProperty("number")
    var number: Int = 1,

    @Ignore
    @JsonProperty("chapters")
    var chapters: List<Chapter> = emptyList(),
    @ColumnInfo
    @JsonIgnore
    var courseId: String = "",

) {

  @Ignore
  @JsonIgnore
  var course: Course? = null

  /**
   * Returns the first chapter with that number, or null if none matches.
   */
  fun getChapterByNum(chapterNumber: Int): Chapter? {
    return chapters.firstOrNull { it.number == chapterNumber }
  }

  fun getChapterByNumOrFirst(chapterNum: Int): Chapter {
    // If neither the number nor chapter 1 exists, for example with no chapters, the !! throws.
    return getChapterByNum(chapterNum) ?: getChapterByNum(1)!!
  }

  val firstChapter: Chapter?
    get() = getChapterByNum(1)

  /**
   * This wraps around: in a unit with chapters 1 to 3, chapter 3 leads to number 4, which is
   * missing, so chapter 1 is returned.
   */
  fun getNextChapter(chapter: Chapter): Chapter {
    return getChapterByNumOrFirst(chapter.number + 1)
  }
}
