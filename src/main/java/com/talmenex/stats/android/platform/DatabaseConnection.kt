/*
 * Adapts Android's SQLite helper to the shared CoreDatabaseConnection contract. beginTransaction
 * opens the writable database into a field that execute, executeUpdate and query read, so it must
 * run before them; close releases and clears that field. The first open runs onCreate or onUpgrade
 * to replay shared migration statements, and SQLExceptions from these calls are rethrown as
 * StatsPersistenceException.
 */
package com.talmenex.stats.android.platform

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.talmenex.stats.persistence.CoreDatabaseConnection
import com.talmenex.stats.persistence.SqlRow
import com.talmenex.stats.persistence.StatsPersistenceException

class DatabaseConnection(
        context: Context
) : SQLiteOpenHelper(context.applicationContext, DATABASE_FILE, null, DATABASE_VERSION), CoreDatabaseConnection {

    /**
     * Null until beginTransaction opens the database, and null again after close.
     */
    private var database: SQLiteDatabase? = null

    override fun isOpen(): Boolean = database?.isOpen ?: false

    /**
     * A call while already open returns early, so repeated calls reuse one handle; reading
     * writableDatabase is what opens the file and runs onConfigure and then onCreate or onUpgrade.
     */
    override fun beginTransaction() {
        if (isOpen()) {
            return
        }

        try {
            database = writableDatabase
        } catch (e: SQLException) {
            throw StatsPersistenceException(e)
        }
    }

    override fun close() {
        if (!isOpen()) {
            return
        }

        try {
            database!!.close()
        } catch (e: SQLException) {
            throw StatsPersistenceException(e)
        } finally {
            // Cleared in finally so the helper counts as closed even if close throws, letting a
            // later beginTransaction reopen it.
            database = null
        }
    }

    override fun execute(query: String) {
        try {
            database!!.execSQL(query)
        } catch (e: SQLException) {
            throw StatsPersistenceException(e)
        }
    }

    override fun executeUpdate(query: String, vararg args: Any) {
        try {
            // args is passed as the bind array, so each ? in the query takes the value at the same
            // position.
            database!!.execSQL(query, args)
        } catch (e: SQLException) {
            throw StatsPersistenceException(e)
        }
    }

    override fun onConfigure(db: SQLiteDatabase) {
        db.enableWriteAheadLogging()
    }

    override fun onCreate(db: SQLiteDatabase) {
        CoreDatabaseConnection.getMigrationQueries(0).forEach { query ->
            query.statements.forEach { statement ->
                db.execSQL(statement)
            }
        }
    }

    /**
     * A file left at version 1 arrives with oldVersion 1 and receives the statements returned for
     * 1, while a new file goes through onCreate with 0 instead.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        CoreDatabaseConnection.getMigrationQueries(oldVersion).forEach { query ->
            query.statements.forEach { statement ->
                db.execSQL(statement)
            }
        }
    }

    override fun query(query: String, vararg args: Any?): List<SqlRow> {
        try {
            // Bind arguments are turned into strings, with nulls kept as null; use closes the
            // cursor on return or on exception.
            database!!.rawQuery(query, Array(args.size) { i -> args[i]?.toString() }).use { cursor ->
                val rows: MutableList<SqlRow> = mutableListOf()

                val columnCount = cursor.columnCount

                while (cursor.moveToNext()) {
                    // Every value is read as a string, the column names are copied for each row,
                    // and SQLite's type codes 1 to 4 pass through unchanged.
                    rows.add(
                            SqlRow(
                                    Array(columnCount) { cursor.getString(it) },
                                    cursor.columnNames.copyOf(),
                                    // Null (or unknown) column types are reported as type 5
                                    IntArray(columnCount) { cursor.getType(it).takeIf { type -> type > 0 } ?: 5 }
                            )
                    )
                }

                return rows
            }
        } catch (e: SQLException) {
            throw StatsPersistenceException(e)
        }
    }

    companion object {
        private const val DATABASE_FILE: String = "statsdata"
        private const val DATABASE_VERSION: Int = 2
    }
}
