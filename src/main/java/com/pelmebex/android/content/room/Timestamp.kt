/*
 * Room entity holding one epoch-style value per string key.
 */
package com.pelmebex.android.content.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Suppress("unused")
@Entity
class Timestamp(@PrimaryKey val timestampKey: String, val timestamp: Long)
