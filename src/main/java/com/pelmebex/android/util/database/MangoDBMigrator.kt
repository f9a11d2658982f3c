/*
 * Clears two auth token preferences and deletes the local database named "mango.db", but only when
 * that database file exists.
 */
package com.pelmebex.android.util.database

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject

class MangoDBMigrator @Inject constructor(
    private val context: Context,
    private val preferences: SharedPreferences
)
{
    companion object
    {
        private const val DATABASE_NAME = "mango.db"
        private const val POST_V3_UPGRADE_STRING = "apiToken"
        private const val POST_V3_UPDATED_AT_STRING = "apiTokenSavedAt"
    }


    fun migrate() {
        // Once the file is gone, later calls do nothing, so the method can run on every start.
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            clearAuthPreferences()
            deleteLocalDatabase()
        }
    }

    private fun clearAuthPreferences() {
        preferences.edit().apply {
            remove(POST_V3_UPGRADE_STRING)
            remove(POST_V3_UPDATED_AT_STRING)
            // `apply` writes asynchronously, so the removals may land on disk after the database
            // is already deleted.
            apply()
        }
    }

    private fun deleteLocalDatabase() {
        context.deleteDatabase(DATABASE_NAME);
    }
}
