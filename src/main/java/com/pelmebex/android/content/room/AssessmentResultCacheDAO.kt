/*
 * Room DAO for cached assessment results: insert returns the new row id and delete removes a row
 * by its primary key.
 */
package com.pelmebex.android.content.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface AssessmentResultCacheDAO{

    @Insert
    fun insert(result: AssessmentResultCache):Long

    @Delete
    fun delete(assessmentResultCache: AssessmentResultCache)

    /**
     * LIKE treats % and _ in the argument as wildcards, and more than one row can match, so a list
     * is returned.
     */
    @Query(value = "SELECT * FROM AssessmentResultCache WHERE uuid like :uuid")
    fun findByUuid(uuid:String) : List<AssessmentResultCache>
}
