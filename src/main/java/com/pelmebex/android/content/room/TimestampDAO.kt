/*
 * Stores when courses and dialects were last cached, as two rows of the timestamp table under
 * fixed keys. Reads go through one query per key, and getCourseDataTimestamps pairs the two
 * values. Writes go through insertIfNew, which tries an ignoring insert and falls back to an
 * update.
 */
package com.pelmebex.android.content.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Suppress("unused")
@Dao
interface TimestampDAO {
  /**
   * The const values are spliced into the query strings at compile time, so changing a key changes
   * the stored rows it matches.
   */
  companion object {
    private const val COURSES_CACHED_AT_KEY = "courses_cached_at"
    private const val DIALECTS_CACHED_AT_KEY = "dialects_cached_at"
  }

  @Query("SELECT timestamp from timestamp where timestampKey = '$DIALECTS_CACHED_AT_KEY'")
  fun getDialectCachedAt(): Long

  fun getCourseDataTimestamps(): CourseDataTimestamps {
    return CourseDataTimestamps(getCourseCachedAt(), getDialectCachedAt())
  }

  /**
   * Saves timestamps for time courses and dialects were cached.
   */
  @Transaction
  fun insertCourseDataTimestamps(courseDataTimestamps: CourseDataTimestamps) {
    // Both upserts run in one transaction, so either both timestamps change or neither does.
    insertIfNew(
      Timestamp(
        COURSES_CACHED_AT_KEY,
        courseDataTimestamps.courseCachedAt
      )
    )
    insertIfNew(
      Timestamp(
        DIALECTS_CACHED_AT_KEY,
        courseDataTimestamps.dialectCachedAt
      )
    )
  }

  @Update(onConflict = OnConflictStrategy.ABORT)
  fun updateTimestamp(timestamp: Timestamp)

  @Query("SELECT timestamp from timestamp where timestampKey = '$COURSES_CACHED_AT_KEY'")
  fun getCourseCachedAt(): Long

  /**
   * IGNORE makes a duplicate key return -1 instead of throwing, which is what insertIfNew checks.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insertTimestamp(timestamp: Timestamp): Long

  // The insert returns -1 when the key is already stored, so the row is updated instead.
  private fun insertIfNew(timestamp: Timestamp) {
    val id = insertTimestamp(timestamp)
    if (id == -1L) updateTimestamp(timestamp)
  }

  data class CourseDataTimestamps(
    var courseCachedAt: Long,
    var dialectCachedAt: Long
  )
}
