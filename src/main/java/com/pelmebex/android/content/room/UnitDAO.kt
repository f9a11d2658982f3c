/*
 * Room insert for units; a row with an existing unitId replaces it.
 */
package com.pelmebex.android.content.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface UnitDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUnit(unit: Unit)

}
