/*
 * Room database holding only the AssessmentResultCache table at schema version 11, and exposing
 * its DAO.
 */
package com.pelmebex.android.content.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [AssessmentResultCache::class], version = 11)
abstract class AssessmentResultCacheDB : RoomDatabase(){
    abstract fun assessmentResultCacheDAO():AssessmentResultCacheDAO
}
