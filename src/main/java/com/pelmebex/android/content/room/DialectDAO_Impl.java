/*
 * Stores and reads `Dialect` rows through Room's SQLite API and assembles dialects with their
 * nested courses, units and chapters. Writes use an INSERT OR REPLACE adapter inside a
 * transaction. Each read binds its arguments to a pooled `RoomSQLiteQuery`, walks a cursor, builds
 * objects from named columns, and closes the cursor and releases the statement in `finally`.
 * Nested reads first scan the parent rows to collect keys into a map of empty lists, then rewind
 * the cursor. A private fetcher fills those lists with one IN query per batch of keys, recursing
 * one level deeper per relation. The parent rows are then read again and paired with the filled
 * lists.
 */
package com.pelmebex.android.content.room;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Holds one database and two statement adapters, all set in the constructor; no other state is
 * kept between calls, so each query method acquires and releases its own statement.
 */
public final class DialectDAO_Impl implements DialectDAO {
  /**
   * Every query, transaction and adapter in this class runs against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Supplies the INSERT OR REPLACE text and the binding of one `Dialect`; only `insertDialects`
   * uses it.
   */
  private final EntityInsertionAdapter<Dialect> __insertionAdapterOfDialect;

  /**
   * Binds only the locale, so the delete it runs removes every row whose locale equals the given
   * dialect's locale, whatever its id.
   */
  private final EntityDeletionOrUpdateAdapter<Dialect> __deletionAdapterOfDialect;

  /**
   * Both adapters are anonymous subclasses that each give the SQL text and how to bind one
   * `Dialect` to it; they keep the same database reference as this class.
   */
  public DialectDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDialect = new EntityInsertionAdapter<Dialect>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices 1 to 9 used in `bind` below, so adding or
        // moving a column means changing both. OR REPLACE makes a row that conflicts with an
        // existing one on a unique key replace it instead of failing.
        return "INSERT OR REPLACE INTO `Dialect` (`dialectId`,`locale`,`localizedName`,`nativeName`,`eslName`,`color`,`icon`,`photo`,`photoUrl`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Fills the nine placeholders of the insert for one dialect; string fields that are null
      // become SQL NULL rather than the text "null".
      @Override
      public void bind(SupportSQLiteStatement stmt, Dialect value) {
        // The id is bound with `bindLong` and no null check, unlike the eight string columns that
        // follow.
        stmt.bindLong(1, value.getDialectId());
        if (value.getLocale() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocale());
        }
        if (value.getLocalizedName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalizedName());
        }
        if (value.getNativeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNativeName());
        }
        if (value.getEslName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEslName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColor());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
        if (value.getPhoto() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoto());
        }
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhotoUrl());
        }
      }
    };
    this.__deletionAdapterOfDialect = new EntityDeletionOrUpdateAdapter<Dialect>(__db) {
      @Override
      public String createQuery() {
        // Matches on locale only; with several rows sharing a locale, one delete call removes them
        // all.
        return "DELETE FROM `Dialect` WHERE `locale` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Dialect value) {
        // A null locale binds NULL, and `locale = NULL` is never true in SQL, so no row is deleted
        // in that case.
        if (value.getLocale() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocale());
        }
      }
    };
  }

  /**
   * Inserts or replaces all given dialects as one unit of work; an empty list opens and commits a
   * transaction that writes nothing.
   */
  @Override
  public void insertDialects(List<Dialect> dialects) {
    // Room's check that no suspending transaction is active on this thread, run before a blocking
    // transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each Dialect goes through the INSERT OR REPLACE statement. setTransactionSuccessful() is
      // reached only if no row threw, while endTransaction() in the finally block runs either way.
      __insertionAdapterOfDialect.insert(dialects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Example: a course "c1" whose targetDialectLocale is "es" returns "es" when a Dialect with
   * locale "es" exists; if no such Dialect row exists, the inner join drops the course and the
   * result is null.
   */
  @Override
  public String getLocaleByCourseId(String courseId) {
    // Joins each course to its target dialect and returns that dialect's locale. A null courseId
    // binds NULL and matches nothing.
    final String _sql = "SELECT locale FROM Dialect INNER JOIN Course ON Course.targetDialectLocale = Dialect.locale WHERE course.courseId = ?";
    // Acquires a pooled statement with one argument slot; it must be released, which the `finally`
    // block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (courseId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, courseId);
    }
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first row is read. No match gives null.
      if(_cursor.moveToFirst()) {
        // A matched row whose locale is NULL also gives null, so a caller cannot tell it apart
        // from no match.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null when no Dialect has this locale. Otherwise it returns the first matching dialect
   * with all courses targeting it, each with its units, each unit with its chapters. The whole
   * four-level read runs inside one transaction.
   */
  @Override
  public DialectWithCoursesUnitsAndChapters getDialectWithCoursesUnitsAndChapters(String locale) {
    final String _sql = "SELECT * FROM Dialect WHERE locale = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    // The transaction opens before the dialect query, so the dialect read and the nested course,
    // unit and chapter queries all run inside it. It is marked successful only on the normal
    // return path.
    __db.beginTransaction();
    try {
      DialectWithCoursesUnitsAndChapters _result;
      Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Columns are located by name once, so the order of columns in `SELECT *` does not matter;
        // a missing column throws before any row is read.
        final int _cursorIndexOfDialectId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialectId");
        final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
        final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedName");
        final int _cursorIndexOfNativeName = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeName");
        final int _cursorIndexOfEslName = CursorUtil.getColumnIndexOrThrow(_cursor, "eslName");
        final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
        final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
        final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
        final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
        // Maps each dialect locale to the course list that the fetcher will fill; the lists put
        // here are the same objects later handed to the result.
        final ArrayMap<String, ArrayList<CoursesWithUnitsAndChapters>> _collectionCoursesWithUnitsAndChapters = new ArrayMap<String, ArrayList<CoursesWithUnitsAndChapters>>();
        // First pass: create one empty list per distinct locale. With an equality filter on
        // locale, every row shares one locale, so the map holds at most one key.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfLocale);
          ArrayList<CoursesWithUnitsAndChapters> _tmpCoursesWithUnitsAndChaptersCollection = _collectionCoursesWithUnitsAndChapters.get(_tmpKey);
          if (_tmpCoursesWithUnitsAndChaptersCollection == null) {
            _tmpCoursesWithUnitsAndChaptersCollection = new ArrayList<CoursesWithUnitsAndChapters>();
            _collectionCoursesWithUnitsAndChapters.put(_tmpKey, _tmpCoursesWithUnitsAndChaptersCollection);
          }
        }
        // Resets the cursor to before the first row after the first pass. Only the first row is
        // turned into the result below, through `moveToFirst`.
        _cursor.moveToPosition(-1);
        // Fills each locale's list with its courses, units and chapters; this must run before the
        // result is built, because the result takes those list objects as they stand.
        __fetchRelationshipCoursesAscomMangoAndroidContentRoomCoursesWithUnitsAndChaptersAscomMangoAndroidContentRoomUnitsWithChaptersAscomMangoAndroidContentRoomChapterAscomMangoAndroidContentRoomCourse(_collectionCoursesWithUnitsAndChapters);
        if (_cursor.moveToFirst()) {
          final Dialect _tmpDialect;
          // A `Dialect` is built unless all nine columns are NULL, in which case the result still
          // wraps a null dialect together with its course list.
          if (_cursor.isNull(_cursorIndexOfDialectId) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfLocalizedName) && _cursor.isNull(_cursorIndexOfNativeName) && _cursor.isNull(_cursorIndexOfEslName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfPhoto) && _cursor.isNull(_cursorIndexOfPhotoUrl)) {
            _tmpDialect = null;
          } else {
            final int _tmpDialectId;
            // `getInt` on a NULL id yields 0, so a row with a NULL id but other values still
            // builds a `Dialect`.
            _tmpDialectId = _cursor.getInt(_cursorIndexOfDialectId);
            final String _tmpLocale;
            if (_cursor.isNull(_cursorIndexOfLocale)) {
              _tmpLocale = null;
            } else {
              _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
            }
            final String _tmpLocalizedName;
            if (_cursor.isNull(_cursorIndexOfLocalizedName)) {
              _tmpLocalizedName = null;
            } else {
              _tmpLocalizedName = _cursor.getString(_cursorIndexOfLocalizedName);
            }
            final String _tmpNativeName;
            if (_cursor.isNull(_cursorIndexOfNativeName)) {
              _tmpNativeName = null;
            } else {
              _tmpNativeName = _cursor.getString(_cursorIndexOfNativeName);
            }
            final String _tmpEslName;
            if (_cursor.isNull(_cursorIndexOfEslName)) {
              _tmpEslName = null;
            } else {
              _tmpEslName = _cursor.getString(_cursorIndexOfEslName);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpPhoto;
            if (_cursor.isNull(_cursorIndexOfPhoto)) {
              _tmpPhoto = null;
            } else {
              _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
            }
            // The constructor takes eight values; photoUrl is not among them and is set through
            // its setter afterwards, so that call must stay after construction.
            _tmpDialect = new Dialect(_tmpDialectId,_tmpLocale,_tmpLocalizedName,_tmpNativeName,_tmpEslName,_tmpColor,_tmpIcon,_tmpPhoto);
            final String _tmpPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null;
            } else {
              _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
            }
            _tmpDialect.setPhotoUrl(_tmpPhotoUrl);
          }
          // The course list is found again by this row's locale; if none was stored, a new empty
          // list is used so the wrapper never holds a null list.
          final ArrayList<CoursesWithUnitsAndChapters> _tmpCoursesWithUnitsAndChaptersCollection_1 = _collectionCoursesWithUnitsAndChapters.get(_cursor.getString(_cursorIndexOfLocale));
          final ArrayList<CoursesWithUnitsAndChapters> _tmpCoursesWithUnitsAndChaptersCollection_2;
          if (_tmpCoursesWithUnitsAndChaptersCollection_1 != null) {
            _tmpCoursesWithUnitsAndChaptersCollection_2 = _tmpCoursesWithUnitsAndChaptersCollection_1;
          } else {
            _tmpCoursesWithUnitsAndChaptersCollection_2 = new ArrayList<CoursesWithUnitsAndChapters>();
          }
          _result = new DialectWithCoursesUnitsAndChapters(_tmpDialect,_tmpCoursesWithUnitsAndChaptersCollection_2);
        } else {
          _result = null;
        }
        // Reached only when no step threw; the inner `finally` then closes the cursor and releases
        // the statement, and the outer one ends the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one `DialectWithCourses` per dialect targeted by any of the given course ids, sorted
   * by localized name. `courseIds` must not be null, since its size is read first.
   */
  @Override
  public List<DialectWithCourses> getDialectsWithCourses(List<String> courseIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL text depends on the input size: for ["a","b","c"] it becomes `IN (?,?,?)`, and GROUP
    // BY collapses several requested courses that target one dialect into a single dialect row.
    _stringBuilder.append("SELECT Dialect.* FROM Dialect INNER JOIN Course ON Course.targetDialectLocale = Dialect.locale WHERE course.courseId IN (");
    final int _inputSize = courseIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")GROUP BY Dialect.locale ORDER BY Dialect.localizedName");
    final String _sql = _stringBuilder.toString();
    // One argument slot per course id, so the loop below fills slots 1 through n in list order.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : courseIds) {
      // A null id binds NULL, which no value in an IN list ever equals, so it adds no match.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      final int _cursorIndexOfDialectId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialectId");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedName");
      final int _cursorIndexOfNativeName = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeName");
      final int _cursorIndexOfEslName = CursorUtil.getColumnIndexOrThrow(_cursor, "eslName");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final ArrayMap<String, ArrayList<Course>> _collectionCourses = new ArrayMap<String, ArrayList<Course>>();
      // First pass: one empty course list per distinct locale; GROUP BY already makes each locale
      // appear once.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfLocale);
        ArrayList<Course> _tmpCoursesCollection = _collectionCourses.get(_tmpKey);
        if (_tmpCoursesCollection == null) {
          _tmpCoursesCollection = new ArrayList<Course>();
          _collectionCourses.put(_tmpKey, _tmpCoursesCollection);
        }
      }
      // Rewinds so the second pass below, which uses `moveToNext`, starts again from the first
      // row; without it that loop would add nothing.
      _cursor.moveToPosition(-1);
      // Fills each locale with every course whose target locale equals it, not only the requested
      // ids. Example: ids ["a"], where courses a and b both target "es", give one entry for "es"
      // holding both a and b.
      __fetchRelationshipCourseAscomMangoAndroidContentRoomCourse(_collectionCourses);
      // Sized to the row count, since each dialect row yields exactly one entry.
      final List<DialectWithCourses> _result = new ArrayList<DialectWithCourses>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Dialect _tmpDialect;
        // As in the single-dialect read, a row with all nine columns NULL gives an entry with a
        // null dialect.
        if (_cursor.isNull(_cursorIndexOfDialectId) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfLocalizedName) && _cursor.isNull(_cursorIndexOfNativeName) && _cursor.isNull(_cursorIndexOfEslName) && _cursor.isNull(_cursorIndexOfColor) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfPhoto) && _cursor.isNull(_cursorIndexOfPhotoUrl)) {
          _tmpDialect = null;
        } else {
          final int _tmpDialectId;
          _tmpDialectId = _cursor.getInt(_cursorIndexOfDialectId);
          final String _tmpLocale;
          if (_cursor.isNull(_cursorIndexOfLocale)) {
            _tmpLocale = null;
          } else {
            _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
          }
          final String _tmpLocalizedName;
          if (_cursor.isNull(_cursorIndexOfLocalizedName)) {
            _tmpLocalizedName = null;
          } else {
            _tmpLocalizedName = _cursor.getString(_cursorIndexOfLocalizedName);
          }
          final String _tmpNativeName;
          if (_cursor.isNull(_cursorIndexOfNativeName)) {
            _tmpNativeName = null;
          } else {
            _tmpNativeName = _cursor.getString(_cursorIndexOfNativeName);
          }
          final String _tmpEslName;
          if (_cursor.isNull(_cursorIndexOfEslName)) {
            _tmpEslName = null;
          } else {
            _tmpEslName = _cursor.getString(_cursorIndexOfEslName);
          }
          final String _tmpColor;
          if (_cursor.isNull(_cursorIndexOfColor)) {
            _tmpColor = null;
          } else {
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
          }
          final String _tmpIcon;
          if (_cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
          }
          final String _tmpPhoto;
          if (_cursor.isNull(_cursorIndexOfPhoto)) {
            _tmpPhoto = null;
          } else {
            _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
          }
          _tmpDialect = new Dialect(_tmpDialectId,_tmpLocale,_tmpLocalizedName,_tmpNativeName,_tmpEslName,_tmpColor,_tmpIcon,_tmpPhoto);
          final String _tmpPhotoUrl;
          if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null;
          } else {
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
          }
          // photoUrl is not a constructor argument, so it is applied after the `Dialect` is
          // created.
          _tmpDialect.setPhotoUrl(_tmpPhotoUrl);
        }
        // The list stored for this locale is reused as is, and a missing one becomes an empty
        // list, so every entry has a non-null course list.
        final ArrayList<Course> _tmpCoursesCollection_1 = _collectionCourses.get(_cursor.getString(_cursorIndexOfLocale));
        final ArrayList<Course> _tmpCoursesCollection_2;
        if (_tmpCoursesCollection_1 != null) {
          _tmpCoursesCollection_2 = _tmpCoursesCollection_1;
        } else {
          _tmpCoursesCollection_2 = new ArrayList<Course>();
        }
        final DialectWithCourses _item_1 = new DialectWithCourses(_tmpDialect,_tmpCoursesCollection_2);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads one dialect without relations or a transaction. It returns null when no row matches, and
   * uses only the first row if several share the locale.
   */
  @Override
  public Dialect getDialectByLocale(String locale) {
    final String _sql = "SELECT * FROM Dialect WHERE locale = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (locale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, locale);
    }
    __db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDialectId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialectId");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedName");
      final int _cursorIndexOfNativeName = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeName");
      final int _cursorIndexOfEslName = CursorUtil.getColumnIndexOrThrow(_cursor, "eslName");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final Dialect _result;
      // Unlike the relation reads, there is no all-NULL check here: any found row becomes a
      // `Dialect`.
      if(_cursor.moveToFirst()) {
        final int _tmpDialectId;
        _tmpDialectId = _cursor.getInt(_cursorIndexOfDialectId);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        }
        final String _tmpLocalizedName;
        if (_cursor.isNull(_cursorIndexOfLocalizedName)) {
          _tmpLocalizedName = null;
        } else {
          _tmpLocalizedName = _cursor.getString(_cursorIndexOfLocalizedName);
        }
        final String _tmpNativeName;
        if (_cursor.isNull(_cursorIndexOfNativeName)) {
          _tmpNativeName = null;
        } else {
          _tmpNativeName = _cursor.getString(_cursorIndexOfNativeName);
        }
        final String _tmpEslName;
        if (_cursor.isNull(_cursorIndexOfEslName)) {
          _tmpEslName = null;
        } else {
          _tmpEslName = _cursor.getString(_cursorIndexOfEslName);
        }
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpPhoto;
        if (_cursor.isNull(_cursorIndexOfPhoto)) {
          _tmpPhoto = null;
        } else {
          _tmpPhoto = _cursor.getString(_cursorIndexOfPhoto);
        }
        _result = new Dialect(_tmpDialectId,_tmpLocale,_tmpLocalizedName,_tmpNativeName,_tmpEslName,_tmpColor,_tmpIcon,_tmpPhoto);
        final String _tmpPhotoUrl;
        if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
          _tmpPhotoUrl = null;
        } else {
          _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
        }
        // Set after construction because photoUrl is not among the constructor's arguments.
        _result.setPhotoUrl(_tmpPhotoUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads chapters for a set of unit ids and appends each to the list stored under its unit id in
   * the given map. Keys are longs, so unit ids are handled as 64-bit values here even though
   * `Chapter` stores them as int.
   */
  private void __fetchRelationshipChapterAscomMangoAndroidContentRoomChapter(
      LongSparseArray<ArrayList<Chapter>> _map) {
    // With no keys there is nothing to query, and the caller's lists stay empty.
    if (_map.isEmpty()) {
      return;
    }
    // Query in batches so no statement exceeds SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Copies key-list pairs into chunks of at most the bind limit and recurses on each. The
      // copied lists are the caller's own objects, so chapters land in them. Example: with limit L
      // and 2L+5 keys, calls are made with L, L and 5 keys.
      LongSparseArray<ArrayList<Chapter>> _tmpInnerMap = new LongSparseArray<ArrayList<Chapter>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipChapterAscomMangoAndroidContentRoomChapter(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Chapter>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk, if any keys are left after the last full one.
      if (_tmpIndex > 0) {
        __fetchRelationshipChapterAscomMangoAndroidContentRoomChapter(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The unitId column is both the filter and the key used to route each row back to its list.
    _stringBuilder.append("SELECT `chapterId`,`number`,`sourceName`,`targetName`,`lessonCount`,`hasReading`,`hasListening`,`unitId`,`firstLessonDisplayNumber` FROM `Chapter` WHERE `unitId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound as longs in the map's own key order; order does not matter, since rows are
    // routed back by key.
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is absent from the result, the method returns with the lists left as
      // they were.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "unitId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfTargetName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetName");
      final int _cursorIndexOfLessonCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonCount");
      final int _cursorIndexOfHasReading = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReading");
      final int _cursorIndexOfHasListening = CursorUtil.getColumnIndexOrThrow(_cursor, "hasListening");
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfFirstLessonDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLessonDisplayNumber");
      while (_cursor.moveToNext()) {
        // Rows whose unit id is not a key in this map are skipped, so each chunk only touches its
        // own lists.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        ArrayList<Chapter> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Chapter _item_1;
          final int _tmpChapterId;
          _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
          final int _tmpNumber;
          _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
          final String _tmpSourceName;
          if (_cursor.isNull(_cursorIndexOfSourceName)) {
            _tmpSourceName = null;
          } else {
            _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
          }
          final String _tmpTargetName;
          if (_cursor.isNull(_cursorIndexOfTargetName)) {
            _tmpTargetName = null;
          } else {
            _tmpTargetName = _cursor.getString(_cursorIndexOfTargetName);
          }
          final int _tmpLessonCount;
          _tmpLessonCount = _cursor.getInt(_cursorIndexOfLessonCount);
          final boolean _tmpHasReading;
          final int _tmp;
          // Booleans are stored as integers; any nonzero value reads as true and NULL reads as
          // false.
          _tmp = _cursor.getInt(_cursorIndexOfHasReading);
          _tmpHasReading = _tmp != 0;
          final boolean _tmpHasListening;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasListening);
          _tmpHasListening = _tmp_1 != 0;
          final int _tmpUnitId;
          _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
          final int _tmpFirstLessonDisplayNumber;
          _tmpFirstLessonDisplayNumber = _cursor.getInt(_cursorIndexOfFirstLessonDisplayNumber);
          // Built with the no-argument constructor and filled through setters, one per selected
          // column.
          _item_1 = new Chapter();
          _item_1.setChapterId(_tmpChapterId);
          _item_1.setNumber(_tmpNumber);
          _item_1.setSourceName(_tmpSourceName);
          _item_1.setTargetName(_tmpTargetName);
          _item_1.setLessonCount(_tmpLessonCount);
          _item_1.setHasReading(_tmpHasReading);
          _item_1.setHasListening(_tmpHasListening);
          _item_1.setUnitId(_tmpUnitId);
          _item_1.setFirstLessonDisplayNumber(_tmpFirstLessonDisplayNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads every course whose targetDialectLocale is a key of the map and appends it to that key's
   * list; only `getDialectsWithCourses` uses it.
   */
  private void __fetchRelationshipCourseAscomMangoAndroidContentRoomCourse(
      ArrayMap<String, ArrayList<Course>> _map) {
    // The key set is a view of the map and supplies the bound values, in the same order as the
    // loop over it.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches so no statement exceeds SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same chunking as the chapter fetcher: each chunk shares the caller's list objects, and
      // each recursive call stays within the bind limit.
      ArrayMap<String, ArrayList<Course>> _tmpInnerMap = new ArrayMap<String, ArrayList<Course>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCourseAscomMangoAndroidContentRoomCourse(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<Course>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipCourseAscomMangoAndroidContentRoomCourse(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `courseId`,`localizedTitle`,`tagNames`,`targetDialectLocale`,`sourceDialectLocale`,`assessment`,`appNumber`,`courseNumber` FROM `Course` WHERE `targetDialectLocale` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null locale key binds NULL, which matches no course, so its list stays empty.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "targetDialectLocale");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLocalizedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedTitle");
      final int _cursorIndexOfTagNames = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNames");
      final int _cursorIndexOfTargetDialectLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDialectLocale");
      final int _cursorIndexOfSourceDialectLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDialectLocale");
      final int _cursorIndexOfAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment");
      final int _cursorIndexOfAppNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "appNumber");
      final int _cursorIndexOfCourseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "courseNumber");
      while (_cursor.moveToNext()) {
        // Each row is routed by its target locale; a row whose locale has no list in this map is
        // skipped.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<Course> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final Course _item_1;
          final String _tmpCourseId;
          if (_cursor.isNull(_cursorIndexOfCourseId)) {
            _tmpCourseId = null;
          } else {
            _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
          }
          final String _tmpLocalizedTitle;
          if (_cursor.isNull(_cursorIndexOfLocalizedTitle)) {
            _tmpLocalizedTitle = null;
          } else {
            _tmpLocalizedTitle = _cursor.getString(_cursorIndexOfLocalizedTitle);
          }
          final String _tmpTagNames;
          if (_cursor.isNull(_cursorIndexOfTagNames)) {
            _tmpTagNames = null;
          } else {
            _tmpTagNames = _cursor.getString(_cursorIndexOfTagNames);
          }
          final String _tmpTargetDialectLocale;
          if (_cursor.isNull(_cursorIndexOfTargetDialectLocale)) {
            _tmpTargetDialectLocale = null;
          } else {
            _tmpTargetDialectLocale = _cursor.getString(_cursorIndexOfTargetDialectLocale);
          }
          final String _tmpSourceDialectLocale;
          if (_cursor.isNull(_cursorIndexOfSourceDialectLocale)) {
            _tmpSourceDialectLocale = null;
          } else {
            _tmpSourceDialectLocale = _cursor.getString(_cursorIndexOfSourceDialectLocale);
          }
          final boolean _tmpAssessment;
          final int _tmp;
          // Assessment is stored as an integer; any nonzero value means true.
          _tmp = _cursor.getInt(_cursorIndexOfAssessment);
          _tmpAssessment = _tmp != 0;
          final int _tmpAppNumber;
          _tmpAppNumber = _cursor.getInt(_cursorIndexOfAppNumber);
          final int _tmpCourseNumber;
          _tmpCourseNumber = _cursor.getInt(_cursorIndexOfCourseNumber);
          _item_1 = new Course();
          _item_1.setCourseId(_tmpCourseId);
          _item_1.setLocalizedTitle(_tmpLocalizedTitle);
          _item_1.setTagNames(_tmpTagNames);
          _item_1.setTargetDialectLocale(_tmpTargetDialectLocale);
          _item_1.setSourceDialectLocale(_tmpSourceDialectLocale);
          _item_1.setAssessment(_tmpAssessment);
          _item_1.setAppNumber(_tmpAppNumber);
          _item_1.setCourseNumber(_tmpCourseNumber);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each dialect locale's list with its courses, each wrapped with its units and their
   * chapters. Course rows are scanned once for course ids, units are fetched for those ids, and
   * the rows are scanned again to build the wrappers.
   */
  private void __fetchRelationshipCoursesAscomMangoAndroidContentRoomCoursesWithUnitsAndChaptersAscomMangoAndroidContentRoomUnitsWithChaptersAscomMangoAndroidContentRoomChapterAscomMangoAndroidContentRoomCourse(
      ArrayMap<String, ArrayList<CoursesWithUnitsAndChapters>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches so no statement exceeds SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits large key sets into chunks within the bind limit, as the other fetchers do; each
      // chunk triggers its own unit and chapter queries.
      ArrayMap<String, ArrayList<CoursesWithUnitsAndChapters>> _tmpInnerMap = new ArrayMap<String, ArrayList<CoursesWithUnitsAndChapters>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipCoursesAscomMangoAndroidContentRoomCoursesWithUnitsAndChaptersAscomMangoAndroidContentRoomUnitsWithChaptersAscomMangoAndroidContentRoomChapterAscomMangoAndroidContentRoomCourse(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CoursesWithUnitsAndChapters>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipCoursesAscomMangoAndroidContentRoomCoursesWithUnitsAndChaptersAscomMangoAndroidContentRoomUnitsWithChaptersAscomMangoAndroidContentRoomChapterAscomMangoAndroidContentRoomCourse(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `courseId`,`localizedTitle`,`tagNames`,`targetDialectLocale`,`sourceDialectLocale`,`assessment`,`appNumber`,`courseNumber` FROM `Course` WHERE `targetDialectLocale` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null locale key binds NULL and matches no course.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "targetDialectLocale");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLocalizedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedTitle");
      final int _cursorIndexOfTagNames = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNames");
      final int _cursorIndexOfTargetDialectLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDialectLocale");
      final int _cursorIndexOfSourceDialectLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDialectLocale");
      final int _cursorIndexOfAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment");
      final int _cursorIndexOfAppNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "appNumber");
      final int _cursorIndexOfCourseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "courseNumber");
      // Maps course id to the unit list filled one level down; these list objects end up inside
      // the course wrappers.
      final ArrayMap<String, ArrayList<UnitsWithChapters>> _collectionUnitsWithChapters = new ArrayMap<String, ArrayList<UnitsWithChapters>>();
      while (_cursor.moveToNext()) {
        // A NULL course id reads as a null key, so such courses share one list under the null key.
        final String _tmpKey = _cursor.getString(_cursorIndexOfCourseId);
        ArrayList<UnitsWithChapters> _tmpUnitsWithChaptersCollection = _collectionUnitsWithChapters.get(_tmpKey);
        if (_tmpUnitsWithChaptersCollection == null) {
          _tmpUnitsWithChaptersCollection = new ArrayList<UnitsWithChapters>();
          _collectionUnitsWithChapters.put(_tmpKey, _tmpUnitsWithChaptersCollection);
        }
      }
      // Rewinds so the second pass can use `moveToNext` from the start; without it no course would
      // be added.
      _cursor.moveToPosition(-1);
      // Must finish before the second pass, so every course wrapper receives an already filled
      // unit list.
      __fetchRelationshipUnitsWithChaptersAscomMangoAndroidContentRoomUnitsWithChaptersAscomMangoAndroidContentRoomChapter(_collectionUnitsWithChapters);
      while (_cursor.moveToNext()) {
        // The second pass routes each course by its target locale into the caller's lists.
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        ArrayList<CoursesWithUnitsAndChapters> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final Course _tmpCourse;
          // A course row with all eight columns NULL gives a wrapper with a null course but still
          // a unit list.
          if (_cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfLocalizedTitle) && _cursor.isNull(_cursorIndexOfTagNames) && _cursor.isNull(_cursorIndexOfTargetDialectLocale) && _cursor.isNull(_cursorIndexOfSourceDialectLocale) && _cursor.isNull(_cursorIndexOfAssessment) && _cursor.isNull(_cursorIndexOfAppNumber) && _cursor.isNull(_cursorIndexOfCourseNumber)) {
            _tmpCourse = null;
          } else {
            final String _tmpCourseId;
            if (_cursor.isNull(_cursorIndexOfCourseId)) {
              _tmpCourseId = null;
            } else {
              _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            }
            final String _tmpLocalizedTitle;
            if (_cursor.isNull(_cursorIndexOfLocalizedTitle)) {
              _tmpLocalizedTitle = null;
            } else {
              _tmpLocalizedTitle = _cursor.getString(_cursorIndexOfLocalizedTitle);
            }
            final String _tmpTagNames;
            if (_cursor.isNull(_cursorIndexOfTagNames)) {
              _tmpTagNames = null;
            } else {
              _tmpTagNames = _cursor.getString(_cursorIndexOfTagNames);
            }
            final String _tmpTargetDialectLocale;
            if (_cursor.isNull(_cursorIndexOfTargetDialectLocale)) {
              _tmpTargetDialectLocale = null;
            } else {
              _tmpTargetDialectLocale = _cursor.getString(_cursorIndexOfTargetDialectLocale);
            }
            final String _tmpSourceDialectLocale;
            if (_cursor.isNull(_cursorIndexOfSourceDialectLocale)) {
              _tmpSourceDialectLocale = null;
            } else {
              _tmpSourceDialectLocale = _cursor.getString(_cursorIndexOfSourceDialectLocale);
            }
            final boolean _tmpAssessment;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAssessment);
            _tmpAssessment = _tmp != 0;
            final int _tmpAppNumber;
            _tmpAppNumber = _cursor.getInt(_cursorIndexOfAppNumber);
            final int _tmpCourseNumber;
            _tmpCourseNumber = _cursor.getInt(_cursorIndexOfCourseNumber);
            _tmpCourse = new Course();
            _tmpCourse.setCourseId(_tmpCourseId);
            _tmpCourse.setLocalizedTitle(_tmpLocalizedTitle);
            _tmpCourse.setTagNames(_tmpTagNames);
            _tmpCourse.setTargetDialectLocale(_tmpTargetDialectLocale);
            _tmpCourse.setSourceDialectLocale(_tmpSourceDialectLocale);
            _tmpCourse.setAssessment(_tmpAssessment);
            _tmpCourse.setAppNumber(_tmpAppNumber);
            _tmpCourse.setCourseNumber(_tmpCourseNumber);
          }
          // A missing unit list becomes a new empty list, so wrappers never hold null.
          ArrayList<UnitsWithChapters> _tmpUnitsWithChaptersCollection_1 = _collectionUnitsWithChapters.get(_cursor.getString(_cursorIndexOfCourseId));
          if (_tmpUnitsWithChaptersCollection_1 == null) {
            _tmpUnitsWithChaptersCollection_1 = new ArrayList<UnitsWithChapters>();
          }
          // Appended in cursor order; the query has no ORDER BY, so course order within a dialect
          // is whatever SQLite returns.
          _tmpRelation.add(new CoursesWithUnitsAndChapters(_tmpCourse,_tmpUnitsWithChaptersCollection_1));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Loads units for a set of course ids, with each unit's chapters, and appends the wrapped units
   * to the list stored under their course id.
   */
  private void __fetchRelationshipUnitsWithChaptersAscomMangoAndroidContentRoomUnitsWithChaptersAscomMangoAndroidContentRoomChapter(
      ArrayMap<String, ArrayList<UnitsWithChapters>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Query in batches so no statement exceeds SQLite's bind-parameter limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Same chunking as the other fetchers, each chunk running its own chapter query.
      ArrayMap<String, ArrayList<UnitsWithChapters>> _tmpInnerMap = new ArrayMap<String, ArrayList<UnitsWithChapters>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUnitsWithChaptersAscomMangoAndroidContentRoomUnitsWithChaptersAscomMangoAndroidContentRoomChapter(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<UnitsWithChapters>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipUnitsWithChaptersAscomMangoAndroidContentRoomUnitsWithChaptersAscomMangoAndroidContentRoomChapter(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `unitId`,`sourceName`,`targetName`,`number`,`courseId` FROM `Unit` WHERE `courseId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null course id key binds NULL and matches no unit.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "courseId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
      final int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
      final int _cursorIndexOfTargetName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetName");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      // Chapter lists keyed by unit id as a long, matching the key type the chapter fetcher
      // expects.
      final LongSparseArray<ArrayList<Chapter>> _collectionChapters = new LongSparseArray<ArrayList<Chapter>>();
      while (_cursor.moveToNext()) {
        // `getLong` reads a NULL unit id as 0, so such units would be grouped under key 0.
        final long _tmpKey = _cursor.getLong(_cursorIndexOfUnitId);
        ArrayList<Chapter> _tmpChaptersCollection = _collectionChapters.get(_tmpKey);
        if (_tmpChaptersCollection == null) {
          _tmpChaptersCollection = new ArrayList<Chapter>();
          _collectionChapters.put(_tmpKey, _tmpChaptersCollection);
        }
      }
      // Rewinds so the second pass starts at the first unit row; without it no unit would be
      // added.
      _cursor.moveToPosition(-1);
      // Chapters are filled in before the units are wrapped, so each wrapper gets a complete list.
      __fetchRelationshipChapterAscomMangoAndroidContentRoomChapter(_collectionChapters);
      while (_cursor.moveToNext()) {
        final String _tmpKey_1 = _cursor.getString(_itemKeyIndex);
        ArrayList<UnitsWithChapters> _tmpRelation = _map.get(_tmpKey_1);
        if (_tmpRelation != null) {
          final Unit _tmpUnit;
          // A unit row with all five columns NULL gives a wrapper with a null unit.
          if (_cursor.isNull(_cursorIndexOfUnitId) && _cursor.isNull(_cursorIndexOfSourceName) && _cursor.isNull(_cursorIndexOfTargetName) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfCourseId)) {
            _tmpUnit = null;
          } else {
            final int _tmpUnitId;
            _tmpUnitId = _cursor.getInt(_cursorIndexOfUnitId);
            final String _tmpSourceName;
            if (_cursor.isNull(_cursorIndexOfSourceName)) {
              _tmpSourceName = null;
            } else {
              _tmpSourceName = _cursor.getString(_cursorIndexOfSourceName);
            }
            final String _tmpTargetName;
            if (_cursor.isNull(_cursorIndexOfTargetName)) {
              _tmpTargetName = null;
            } else {
              _tmpTargetName = _cursor.getString(_cursorIndexOfTargetName);
            }
            final int _tmpNumber;
            _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            final String _tmpCourseId;
            if (_cursor.isNull(_cursorIndexOfCourseId)) {
              _tmpCourseId = null;
            } else {
              _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            }
            _tmpUnit = new Unit();
            _tmpUnit.setUnitId(_tmpUnitId);
            _tmpUnit.setSourceName(_tmpSourceName);
            _tmpUnit.setTargetName(_tmpTargetName);
            _tmpUnit.setNumber(_tmpNumber);
            _tmpUnit.setCourseId(_tmpCourseId);
          }
          // Looked up by the same long unit id used as the key in the first pass; a missing list
          // becomes an empty one.
          ArrayList<Chapter> _tmpChaptersCollection_1 = _collectionChapters.get(_cursor.getLong(_cursorIndexOfUnitId));
          if (_tmpChaptersCollection_1 == null) {
            _tmpChaptersCollection_1 = new ArrayList<Chapter>();
          }
          _tmpRelation.add(new UnitsWithChapters(_tmpUnit,_tmpChaptersCollection_1));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Every column maps directly to an int, boolean or String, so no type converters are listed; the
   * returned list is the shared immutable empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
