/*
 * Room database implementation holding a single AssessmentResultCache table. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, validates and opens the schema, then builds
 * the platform open helper from the given configuration. The DAO is created lazily and cached in a
 * volatile field, so every caller gets the same AssessmentResultCacheDAO_Impl. clearAllTables
 * empties the table inside a transaction, then checkpoints the write-ahead log and vacuums the
 * file when no transaction is left open.
 */
package com.pelmebex.android.content.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AssessmentResultCacheDB_Impl extends AssessmentResultCacheDB {
    /**
     * Written at most once, under the lock in assessmentResultCacheDAO; volatile lets the unlocked
     * first read see a fully built object.
     */
    private volatile AssessmentResultCacheDAO _assessmentResultCacheDAO;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are registered, so change notifications cover only the
        // AssessmentResultCache table.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "AssessmentResultCache");
    }

    /**
     * The first string after the delegate must equal the identity_hash written in createAllTables,
     * since Room compares the stored hash with it when opening.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 11 passed to Delegate is the schema version of @Database. Change it together with the
        // schema below.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(11) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // Column names, types and NOT NULL flags must stay identical to the expectations
                // built in onValidateSchema(), or validation fails on open.
                database.execSQL("CREATE TABLE IF NOT EXISTS `AssessmentResultCache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `assessmentResultJsonString` TEXT NOT NULL, `uuid` TEXT NOT NULL)");
                // Room keeps a single row here holding the schema's identity hash.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE rewrites that row instead of adding a second one when it
                // already exists.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f5bb1c6e8f4a22b6c90dbb6d7815f4b1')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // The table is dropped before the callbacks in mCallbacks run, so they see the
                // database without it.
                database.execSQL("DROP TABLE IF EXISTS `AssessmentResultCache`");
                List<? extends RoomDatabase.Callback> callbacks = AssessmentResultCacheDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(database);
                    }
                }
            }

            // Each registered callback's onCreate gets the new database; a null list means none
            // were registered.
            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                List<? extends RoomDatabase.Callback> callbacks = AssessmentResultCacheDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // The database is stored in mDatabase and handed to the invalidation tracker
                // before any callback in mCallbacks runs with it.
                AssessmentResultCacheDB_Impl.this.mDatabase = database;
                AssessmentResultCacheDB_Impl.this.internalInitInvalidationTracker(database);
                List<? extends RoomDatabase.Callback> callbacks = AssessmentResultCacheDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(database);
                    }
                }
            }

            // Left empty: no work is done after migrations.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            // Drops Room's full-text-search sync triggers before migration steps change the
            // schema.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
                // Arguments are name, type, notNull, primary-key position, default value and a
                // created-from flag; id is the only primary-key column (position 1), the others
                // use 0.
                columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                columns.put("assessmentResultJsonString",
                        new TableInfo.Column("assessmentResultJsonString", "TEXT", true, 0, null, 1));
                columns.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                // No foreign keys or indices are expected, so an extra index on the table makes
                // the comparison fail.
                TableInfo expected = new TableInfo("AssessmentResultCache", columns, foreignKeys, indices);
                TableInfo found = TableInfo.read(database, "AssessmentResultCache");
                // On mismatch the message lists the expected and the found table, and Room refuses
                // to open the database with it.
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false,
                            "AssessmentResultCache(com.pelmebex.android.content.room.AssessmentResultCache).\n Expected:\n"
                            + expected + "\n Found:\n" + found);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "f5bb1c6e8f4a22b6c90dbb6d7815f4b1", "8ee3426bd480775933085b344980276c");
        // Name and context come from the DatabaseConfiguration; a null name gives an in-memory
        // database.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(roomOpenHelper).build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    /**
     * Throws on the main thread, because the delete, checkpoint and VACUUM below block.
     */
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            database.execSQL("DELETE FROM `AssessmentResultCache`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs after endTransaction so committed deletes move from the write-ahead log into
            // the main file; the result cursor is closed at once.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped when an outer
            // transaction is still open around this call.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public AssessmentResultCacheDAO assessmentResultCacheDAO() {
        AssessmentResultCacheDAO assessmentResultCacheDAO;
        // Fast path with no lock once the DAO exists; the check is repeated under the lock so two
        // racing threads create only one DAO.
        if (this._assessmentResultCacheDAO != null) {
            return this._assessmentResultCacheDAO;
        }
        synchronized (this) {
            if (this._assessmentResultCacheDAO == null) {
                this._assessmentResultCacheDAO = new AssessmentResultCacheDAO_Impl(this);
            }
            assessmentResultCacheDAO = this._assessmentResultCacheDAO;
        }
        return assessmentResultCacheDAO;
    }

    /**
     * Maps the DAO interface to the converters its implementation needs, an empty list here.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(AssessmentResultCacheDAO.class, AssessmentResultCacheDAO_Impl.getRequiredConverters());
        return map;
    }
}
