/*
 * Room DAO implementation that stores key/timestamp pairs in the Timestamp table. Two prepared
 * adapters bind a Timestamp's key and value. Inserts skip a row whose key conflicts with an
 * existing row, while updates find the row by its key and may replace a row they collide with.
 * Each write runs in its own transaction, and the two read methods each query one fixed key and
 * return 0 when no row matches. The course-data helpers delegate to the interface's DefaultImpls,
 * passing this DAO as the receiver.
 */
package com.pelmebex.android.content.room;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class TimestampDAO_Impl implements TimestampDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Timestamp> __insertionAdapterOfTimestamp;

  private final EntityDeletionOrUpdateAdapter<Timestamp> __updateAdapterOfTimestamp;

  public TimestampDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimestamp = new EntityInsertionAdapter<Timestamp>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves an existing row with the same key untouched instead of failing; in that
        // case Android's executeInsert, and so insertAndReturnId, yields -1 rather than a row id.
        return "INSERT OR IGNORE INTO `Timestamp` (`timestampKey`,`timestamp`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timestamp value) {
        // Placeholders are 1-based, so index 1 is timestampKey and index 2 is timestamp; a null
        // key binds SQL NULL instead of throwing.
        if (value.getTimestampKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTimestampKey());
        }
        stmt.bindLong(2, value.getTimestamp());
      }
    };
    this.__updateAdapterOfTimestamp = new EntityDeletionOrUpdateAdapter<Timestamp>(__db) {
      @Override
      public String createQuery() {
        // The key appears in both SET and WHERE, so the row is found by the entity's own key; OR
        // REPLACE lets the update overwrite any other row it would collide with instead of
        // aborting.
        return "UPDATE OR REPLACE `Timestamp` SET `timestampKey` = ?,`timestamp` = ? WHERE `timestampKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Timestamp value) {
        if (value.getTimestampKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTimestampKey());
        }
        stmt.bindLong(2, value.getTimestamp());
        // Parameter 3 feeds the WHERE clause. A null key binds NULL, and because `timestampKey =
        // NULL` is never true in SQL, that update changes no rows.
        if (value.getTimestampKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimestampKey());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertTimestamp(final Timestamp timestamp) {
    // Room rejects this blocking call while a coroutine-suspending transaction is open.
    // setTransactionSuccessful runs only if the insert returns normally, so an exception makes
    // endTransaction roll back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTimestamp.insertAndReturnId(timestamp);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTimestamp(final Timestamp timestamp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and executes the UPDATE; if no row has that key, nothing changes
      // and no error is raised.
      __updateAdapterOfTimestamp.handle(timestamp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long getCourseCachedAt() {
    // The key is a literal inside the SQL, so the statement is acquired with zero bind arguments.
    final String _sql = "Select timestamp FROM Timestamp WHERE timestampKey = 'courses_cached_at'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without copying it into memory and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Example: if no 'courses_cached_at' row exists, moveToFirst is false and the result is 0,
      // the same value as a stored timestamp of 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closing the cursor and returning the pooled statement happen in finally, so they also run
      // when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getDialectCachedAt() {
    // Same flow as getCourseCachedAt, but for the 'dialects_cached_at' key; a missing row again
    // yields 0.
    final String _sql = "Select timestamp FROM Timestamp WHERE timestampKey = 'dialects_cached_at'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TimestampDAO.CourseDataTimestamps getCourseDataTimestamps() {
    // Runs the interface's default body with this DAO as its receiver, inside no transaction of
    // its own.
    return TimestampDAO.DefaultImpls.getCourseDataTimestamps(this);
  }

  // Runs the interface's default implementation inside a single transaction.
  @Override
  public void insertCourseDataTimestamps(final TimestampDAO.CourseDataTimestamps timestamps) {
    // Any writes the default body makes through this DAO open nested transactions inside this one,
    // so a failure in any of them rolls back the whole batch.
    __db.beginTransaction();
    try {
      TimestampDAO.DefaultImpls.insertCourseDataTimestamps(this, timestamps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
