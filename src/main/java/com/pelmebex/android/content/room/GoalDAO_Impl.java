/*
 * Writes and deletes Goal rows through Room. Inserts go through an insertion adapter that binds
 * each Goal's fields in column order. Deletes by chapter reuse one shared statement that is
 * acquired, bound and released on each call. A write's transaction commits only if its statement
 * returns without throwing.
 */
package com.pelmebex.android.content.room;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room data-access object for the `Goal` table. Each write runs in its own transaction.
 */
public final class GoalDAO_Impl implements GoalDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Goal> __insertionAdapterOfGoal;

  /**
   * One compiled statement is shared by all callers, so each use must acquire it and then release
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByChapterId;

  public GoalDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoal = new EntityInsertionAdapter<Goal>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh id to each parsed goal.
        return "INSERT OR ABORT INTO `Goal` (`id`,`chapterId`,`text`,`goalType`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Goal value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getChapterId());
        if (value.getText() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getText());
        }
        // The enum is stored by name, the form ChapterDAO_Impl reads back.
        if (value.getGoalType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, __GoalType_enumToString(value.getGoalType()));
        }
      }
    };
    this.__preparedStmtOfDeleteByChapterId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from goal where chapterId = ?";
      }
    };
  }

  /**
   * Maps only the two known constants to their names and throws on any other value. The call comes
   * from bind, which handles null first, so a bad value makes insertGoal throw before anything is
   * written.
   */
  private String __GoalType_enumToString(final Goal.GoalType _value) {
    switch (_value) {
      case CONVERSATION: return "CONVERSATION";
      case GRAMMAR: return "GRAMMAR";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * The DAO needs no type converters: the enum is turned into text by the method above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertGoal(final Goal goal) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT, a constraint clash throws here, so setTransactionSuccessful is skipped and
      // endTransaction rolls the insert back.
      __insertionAdapterOfGoal.insert(goal);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByChapterId(final int chapterId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChapterId.acquire();
    _stmt.bindLong(1, chapterId);
    try {
      __db.beginTransaction();
      try {
        // For chapterId 7 this removes every goal row with chapterId 7. Matching no rows is not an
        // error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Sits in the outer finally so the shared statement is handed back even when the delete or
      // the transaction fails.
      __preparedStmtOfDeleteByChapterId.release(_stmt);
    }
  }
}
