/*
 * Room DAO implementation that writes Unit rows. A single prepared INSERT OR REPLACE adapter binds
 * a unit's id, two names, number and course id, and insertUnit runs that adapter inside its own
 * transaction.
 */
package com.pelmebex.android.content.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class UnitDAO_Impl implements UnitDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Unit> __insertionAdapterOfUnit;

  public UnitDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUnit = new EntityInsertionAdapter<Unit>(__db) {
      @Override
      public String createQuery() {
        // A unit that conflicts with an existing row on a primary or unique key replaces that row
        // rather than failing, so inserting again works as an overwrite.
        return "INSERT OR REPLACE INTO `Unit` (`unitId`,`sourceName`,`targetName`,`number`,`courseId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Unit value) {
        // unitId and number are bound as longs with no null checks, while the three string columns
        // bind SQL NULL when absent.
        stmt.bindLong(1, value.getUnitId());
        if (value.getSourceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSourceName());
        }
        if (value.getTargetName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTargetName());
        }
        stmt.bindLong(4, value.getNumber());
        if (value.getCourseId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCourseId());
        }
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertUnit(final Unit unit) {
    // The insert commits only if it returns normally; an exception skips setTransactionSuccessful,
    // so endTransaction rolls it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUnit.insert(unit);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
