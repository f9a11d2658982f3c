/*
 * Room implementation of AssessmentResultCacheDAO over one table with id,
 * assessmentResultJsonString and uuid columns. Two statement adapters built once in the
 * constructor handle writes: an insertion adapter for insert and a delete-by-id adapter for
 * delete, each run in its own transaction on the shared RoomDatabase. findByUuid runs a LIKE query
 * through DBUtil and maps each cursor row back into an AssessmentResultCache. insert, delete and
 * findByUuid each assert they are not inside a suspending transaction before touching the
 * database.
 */
package com.pelmebex.android.content.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AssessmentResultCacheDAO_Impl implements AssessmentResultCacheDAO {
    /**
     * Deletes by primary key only; every other field of the passed entity is ignored.
     */
    private final EntityDeletionOrUpdateAdapter<AssessmentResultCache> __deletionAdapterOfAssessmentResultCache;
    private final EntityInsertionAdapter<AssessmentResultCache> __insertionAdapterOfAssessmentResultCache;
    /**
     * Database owned by AssessmentResultCacheDB; every statement and transaction here goes through
     * it.
     */
    private final RoomDatabase __db;

    public AssessmentResultCacheDAO_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfAssessmentResultCache = new EntityInsertionAdapter<AssessmentResultCache>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so SQLite assigns a fresh id. Any other id
                // that is already stored aborts the insert.
                return "INSERT OR ABORT INTO `AssessmentResultCache` (`id`,`assessmentResultJsonString`,`uuid`) VALUES (nullif(?, 0),?,?)";
            }

            // Binds in column order id, json, uuid. A null string is bound as SQL NULL, which the
            // table's NOT NULL columns reject, so such an insert aborts with a constraint error.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AssessmentResultCache assessmentResultCache) {
                supportSQLiteStatement.bindLong(1, assessmentResultCache.getId());
                if (assessmentResultCache.getAssessmentResultJsonString() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, assessmentResultCache.getAssessmentResultJsonString());
                }
                if (assessmentResultCache.getUuid() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, assessmentResultCache.getUuid());
                }
            }
        };
        this.__deletionAdapterOfAssessmentResultCache = new EntityDeletionOrUpdateAdapter<AssessmentResultCache>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `AssessmentResultCache` WHERE `id` = ?";
            }

            // Only the id is bound, so an entity whose id matches no row deletes nothing and does
            // not throw.
            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, AssessmentResultCache assessmentResultCache) {
                supportSQLiteStatement.bindLong(1, assessmentResultCache.getId());
            }
        };
    }

    /**
     * Empty because every column maps directly to a long or String with no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the row id from insertAndReturnId; for an entity with id 0 this is the freshly
     * assigned id, which with AUTOINCREMENT is larger than any id the table has held.
     */
    @Override
    public long insert(AssessmentResultCache assessmentResultCache) {
        // Room's check that this blocking call is not made inside a suspending transaction; it
        // runs before the transaction begins.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        // The write and setTransactionSuccessful() share one try. The latter is reached only if
        // the write returns, and endTransaction() in finally runs even when it throws.
        try {
            long j = this.__insertionAdapterOfAssessmentResultCache.insertAndReturnId(assessmentResultCache);
            this.__db.setTransactionSuccessful();
            return j;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * No result is returned, so the caller cannot tell whether a row was removed.
     */
    @Override
    public void delete(AssessmentResultCache assessmentResultCache) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // delete back.
            this.__deletionAdapterOfAssessmentResultCache.handle(assessmentResultCache);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<AssessmentResultCache> findByUuid(String str) {
        // LIKE matches ASCII letters case-insensitively, so "ABC" finds a stored "abc"; a % or _
        // inside the argument acts as a wildcard.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AssessmentResultCache WHERE uuid like ?", 1);
        // A null uuid binds SQL NULL, and "uuid like NULL" is never true, so the result is an
        // empty list.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();
        // The false flag and null cancellation signal mean rows are read from the live cursor with
        // no copy and no way to cancel.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column indices are looked up by name once before the loop; a missing column throws
            // rather than reading the wrong data.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int jsonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assessmentResultJsonString");
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            // Sized to the row count so the list does not grow while it is filled.
            ArrayList<AssessmentResultCache> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The null checks turn SQL NULL into Java null; under the NOT NULL schema rows
                // written here never contain NULL.
                arrayList.add(new AssessmentResultCache(cursor.getInt(idIndex), cursor.isNull(jsonIndex) ? null : cursor.getString(jsonIndex), cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed on both return and exception; the query object is released
            // after that.
            cursor.close();
            query.release();
        }
    }
}
