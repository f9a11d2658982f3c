/*
 * Stores Course rows in a Room SQLite database, reads them back, and attaches Dialect rows matched
 * by locale string. Writes go through two adapters built once in the constructor: an INSERT OR
 * REPLACE for whole courses and an UPDATE OR ABORT that rewrites only the assessment flag of the
 * course with a given id. Each read binds its parameters, runs one query and maps each cursor row
 * to a Course by column name. The two relation reads first collect the distinct locale keys, fill
 * an ArrayMap through loadDialects, rewind the cursor and pair each course with the Dialect looked
 * up by its locale. Three methods only hand this instance to CourseDAO.DefaultImpls.
 */
package com.pelmebex.android.content.room;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelmebex.android.content.data.LearningExercise;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * All fields are final and set in the constructor, and every read and write goes through the one
 * RoomDatabase passed in.
 */
public final class CourseDAO_Impl implements CourseDAO {
  private final RoomDatabase __db;

  /**
   * Binds all eight Course columns in table order; with OR REPLACE, a new row that breaks a
   * uniqueness constraint replaces the existing row instead of failing the insert.
   */
  private final EntityInsertionAdapter<Course> __insertionAdapterOfCourse;

  /**
   * Writes only courseId and assessment, so every other column of the matched row keeps its stored
   * value.
   */
  private final EntityDeletionOrUpdateAdapter<CourseAssessmentUpdate> __updateAdapterOfCourseAssessmentUpdate;

  public CourseDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourse = new EntityInsertionAdapter<Course>(__db) {
      @Override
      public String createQuery() {
        // The column order here must match bind indices 1 to 8 below; a new column has to be added
        // in both places or values land in the wrong columns.
        return "INSERT OR REPLACE INTO `Course` (`courseId`,`localizedTitle`,`tagNames`,`targetDialectLocale`,`sourceDialectLocale`,`assessment`,`appNumber`,`courseNumber`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Course value) {
        // bindString is never given null: a null getter result is bound as SQL NULL instead, and
        // the same pattern repeats for each nullable string column.
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getLocalizedTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalizedTitle());
        }
        if (value.getTagNames() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTagNames());
        }
        if (value.getTargetDialectLocale() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTargetDialectLocale());
        }
        if (value.getSourceDialectLocale() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSourceDialectLocale());
        }
        // Booleans are stored as integers, true as 1 and false as 0; the readers below turn any
        // non-zero value back into true.
        final int _tmp = value.getAssessment() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // appNumber and courseNumber come from int getters, so they are always bound as numbers
        // and never as NULL.
        stmt.bindLong(7, value.getAppNumber());
        stmt.bindLong(8, value.getCourseNumber());
      }
    };
    this.__updateAdapterOfCourseAssessmentUpdate = new EntityDeletionOrUpdateAdapter<CourseAssessmentUpdate>(__db) {
      @Override
      public String createQuery() {
        // courseId is both set and used in the WHERE clause, and both slots are bound from the
        // same getter, so the id never actually changes. With ABORT, a constraint violation fails
        // the statement instead of being ignored.
        return "UPDATE OR ABORT `Course` SET `courseId` = ?,`assessment` = ? WHERE `courseId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseAssessmentUpdate value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        // Same encoding as the insert: true is bound as 1 and false as 0.
        final int _tmp = value.getAssessment() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // Index 3 feeds the WHERE clause. With a null id the condition becomes courseId = NULL,
        // which is never true in SQL, so no row is updated.
        if (value.getCourseId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseId());
        }
      }
    };
  }

  /**
   * Fills each key already present in _map with the Dialect whose locale equals that key; keys
   * with no matching row keep their null value. Callers must put the keys in with null values
   * first, because the method only overwrites values in place and returns nothing.
   */
  private void loadDialects(final ArrayMap<String, Dialect> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are loaded in chunks of 999 to stay within SQLite's bound-variable limit
    if (_map.size() > 999) {
      ArrayMap<String, Dialect> _tmpInnerMap = new ArrayMap<String, Dialect>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // For example, 2500 keys give chunks of 999 and 999, flushed inside the loop, then a
        // remainder of 502 flushed after it. Each chunk has at most 999 keys, so the recursive
        // call takes the single-query path below.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadDialects(_tmpInnerMap);
          // The chunk's keys already exist in the outer map, so putAll only copies the loaded
          // dialects onto them and never adds keys.
          _map.putAll((Map<String, Dialect>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, Dialect>(999);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk; when the size is an exact multiple of 999 this count is 0
      // and nothing more is loaded.
      if (_tmpIndex > 0) {
        loadDialects(_tmpInnerMap);
        _map.putAll((Map<String, Dialect>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `dialectId`,`locale`,`localizedName`,`nativeName`,`eslName`,`color`,`icon`,`photo`,`photoUrl` FROM `Dialect` WHERE `locale` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one placeholder per key, separated by commas; three keys give "?,?,?", and the bind
    // loop below fills them in key-set order.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, but IN never matches NULL in SQL, so an entry with a null
      // locale always stays null.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 when the column is missing; then no row can be matched, so the
      // method returns with every value still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "locale");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfDialectId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialectId");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedName");
      final int _cursorIndexOfNativeName = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeName");
      final int _cursorIndexOfEslName = CursorUtil.getColumnIndexOrThrow(_cursor, "eslName");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      while (_cursor.moveToNext()) {
        // Each row is routed by its locale. If two Dialect rows share a locale, put keeps the
        // later row, so the last one the cursor returns wins.
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        if (_map.containsKey(_tmpKey)) {
          final Dialect _item_1;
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
          // photoUrl is not a constructor argument, so it is read after construction and applied
          // through its setter.
          _item_1 = new Dialect(_tmpDialectId,_tmpLocale,_tmpLocalizedName,_tmpNativeName,_tmpEslName,_tmpColor,_tmpIcon,_tmpPhoto);
          final String _tmpPhotoUrl;
          if (_cursor.isNull(_cursorIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null;
          } else {
            _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
          }
          _item_1.setPhotoUrl(_tmpPhotoUrl);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Closing in finally releases the cursor even when a required column is missing and
      // getColumnIndexOrThrow throws.
      _cursor.close();
    }
  }

  /**
   * None of the mapped columns needs a type converter, so the list of converters is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertCourses(final List<Course> courses) {
    // Fails fast when called from inside a suspending transaction, before the blocking transaction
    // below is opened.
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // All courses go in under one transaction: if any insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back every row of the batch. An empty list commits
      // nothing.
      __insertionAdapterOfCourse.insert(courses);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void updateAssessment(final CourseAssessmentUpdate update) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      // The returned row count is discarded, so an id that matches no row finishes without any
      // error.
      __updateAdapterOfCourseAssessmentUpdate.handle(update);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public CourseWithSourceAndTargetDialect findCourseWithDialects(final String id) {
    // SELECT * returns every Course column, and the lookups below find them by name, so a renamed
    // column makes getColumnIndexOrThrow throw.
    final String _sql = "Select * FROM Course WHERE courseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.__db.assertNotSuspendingTransaction();
    // The course query and both dialect queries run inside one transaction, so the dialects are
    // read from the same committed state as the course row.
    this.__db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfLocalizedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedTitle");
        final int _cursorIndexOfTagNames = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNames");
        final int _cursorIndexOfTargetDialectLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDialectLocale");
        final int _cursorIndexOfSourceDialectLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDialectLocale");
        final int _cursorIndexOfAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment");
        final int _cursorIndexOfAppNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "appNumber");
        final int _cursorIndexOfCourseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "courseNumber");
        final ArrayMap<String, Dialect> _collectionSourceDialect = new ArrayMap<String, Dialect>();
        final ArrayMap<String, Dialect> _collectionTargetDialect = new ArrayMap<String, Dialect>();
        // The first pass only collects locale keys. Map keys are unique, so repeated locales
        // collapse into one entry and are queried once.
        while (_cursor.moveToNext()) {
          _collectionSourceDialect.put(_cursor.getString(_cursorIndexOfSourceDialectLocale), null);
          _collectionTargetDialect.put(_cursor.getString(_cursorIndexOfTargetDialectLocale), null);
        }
        // Rewinds the cursor to before the first row. The second pass uses moveToFirst, so only
        // the first matching row is mapped and any further rows are ignored.
        _cursor.moveToPosition(-1);
        loadDialects(_collectionSourceDialect);
        loadDialects(_collectionTargetDialect);
        final CourseWithSourceAndTargetDialect _result;
        if (_cursor.moveToFirst()) {
          final Course _tmpCourse;
          // The Course is null only when every column is NULL; otherwise it is built field by
          // field, with null in each NULL string column.
          if (_cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfLocalizedTitle) && _cursor.isNull(_cursorIndexOfTagNames) && _cursor.isNull(_cursorIndexOfTargetDialectLocale) && _cursor.isNull(_cursorIndexOfSourceDialectLocale) && _cursor.isNull(_cursorIndexOfAssessment) && _cursor.isNull(_cursorIndexOfAppNumber) && _cursor.isNull(_cursorIndexOfCourseNumber)) {
            _tmpCourse = null;
          } else {
            _tmpCourse = new Course();
            final String _tmpCourseId;
            if (_cursor.isNull(_cursorIndexOfCourseId)) {
              _tmpCourseId = null;
            } else {
              _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            }
            _tmpCourse.setCourseId(_tmpCourseId);
            final String _tmpLocalizedTitle;
            if (_cursor.isNull(_cursorIndexOfLocalizedTitle)) {
              _tmpLocalizedTitle = null;
            } else {
              _tmpLocalizedTitle = _cursor.getString(_cursorIndexOfLocalizedTitle);
            }
            _tmpCourse.setLocalizedTitle(_tmpLocalizedTitle);
            final String _tmpTagNames;
            if (_cursor.isNull(_cursorIndexOfTagNames)) {
              _tmpTagNames = null;
            } else {
              _tmpTagNames = _cursor.getString(_cursorIndexOfTagNames);
            }
            _tmpCourse.setTagNames(_tmpTagNames);
            final String _tmpTargetDialectLocale;
            if (_cursor.isNull(_cursorIndexOfTargetDialectLocale)) {
              _tmpTargetDialectLocale = null;
            } else {
              _tmpTargetDialectLocale = _cursor.getString(_cursorIndexOfTargetDialectLocale);
            }
            _tmpCourse.setTargetDialectLocale(_tmpTargetDialectLocale);
            final String _tmpSourceDialectLocale;
            if (_cursor.isNull(_cursorIndexOfSourceDialectLocale)) {
              _tmpSourceDialectLocale = null;
            } else {
              _tmpSourceDialectLocale = _cursor.getString(_cursorIndexOfSourceDialectLocale);
            }
            _tmpCourse.setSourceDialectLocale(_tmpSourceDialectLocale);
            final boolean _tmpAssessment;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAssessment);
            // Any non-zero value counts as true: 1 and 2 both give true, and only 0 gives false.
            _tmpAssessment = _tmp != 0;
            _tmpCourse.setAssessment(_tmpAssessment);
            final int _tmpAppNumber;
            _tmpAppNumber = _cursor.getInt(_cursorIndexOfAppNumber);
            _tmpCourse.setAppNumber(_tmpAppNumber);
            final int _tmpCourseNumber;
            _tmpCourseNumber = _cursor.getInt(_cursorIndexOfCourseNumber);
            _tmpCourse.setCourseNumber(_tmpCourseNumber);
          }
          // Dialects are looked up by the row's locale string; a locale with no Dialect row, or a
          // NULL locale, yields a null field.
          final Dialect _tmpSourceDialectField = _collectionSourceDialect.get(_cursor.getString(_cursorIndexOfSourceDialectLocale));
          final Dialect _tmpDialect = _collectionTargetDialect.get(_cursor.getString(_cursorIndexOfTargetDialectLocale));
          _result = new CourseWithSourceAndTargetDialect(_tmpCourse,_tmpSourceDialectField,_tmpDialect);
        } else {
          // When no course has this id the result is null, and the transaction is still marked
          // successful and committed.
          _result = null;
        }
        // Marked successful before returning, so the outer finally commits; the inner finally
        // closes the cursor and releases the statement first.
        this.__db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<CourseWithSourceDialect> getCoursesWithSourceDialect() {
    // The filters are fixed in the SQL: target locale exactly en-US, appNumber compared with '1',
    // and tagNames containing "main" anywhere. LIKE matches any substring, so a tag value such as
    // "domain" also passes.
    final String _sql = "Select * FROM Course WHERE targetDialectLocale = 'en-US' AND appNumber = '1' AND tagNames LIKE '%main%'";
    // The query has no placeholders, so it is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
        final int _cursorIndexOfLocalizedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedTitle");
        final int _cursorIndexOfTagNames = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNames");
        final int _cursorIndexOfTargetDialectLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDialectLocale");
        final int _cursorIndexOfSourceDialectLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDialectLocale");
        final int _cursorIndexOfAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment");
        final int _cursorIndexOfAppNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "appNumber");
        final int _cursorIndexOfCourseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "courseNumber");
        final ArrayMap<String, Dialect> _collectionSourceDialect = new ArrayMap<String, Dialect>();
        // Collects each distinct source locale so loadDialects can fetch all needed dialects in
        // one pass, or in chunks when there are more than 999.
        while (_cursor.moveToNext()) {
          _collectionSourceDialect.put(_cursor.getString(_cursorIndexOfSourceDialectLocale), null);
        }
        _cursor.moveToPosition(-1);
        loadDialects(_collectionSourceDialect);
        // The list is sized from the row count, and the cursor was rewound above, so this loop
        // starts again from the first row.
        final List<CourseWithSourceDialect> _result = new ArrayList<CourseWithSourceDialect>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CourseWithSourceDialect _item;
          final Course _tmpCourse;
          // Same all-NULL rule as in findCourseWithDialects: a row where every column is NULL
          // yields a null Course but still adds a pair to the list.
          if (_cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfLocalizedTitle) && _cursor.isNull(_cursorIndexOfTagNames) && _cursor.isNull(_cursorIndexOfTargetDialectLocale) && _cursor.isNull(_cursorIndexOfSourceDialectLocale) && _cursor.isNull(_cursorIndexOfAssessment) && _cursor.isNull(_cursorIndexOfAppNumber) && _cursor.isNull(_cursorIndexOfCourseNumber)) {
            _tmpCourse = null;
          } else {
            _tmpCourse = new Course();
            final String _tmpCourseId;
            if (_cursor.isNull(_cursorIndexOfCourseId)) {
              _tmpCourseId = null;
            } else {
              _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            }
            _tmpCourse.setCourseId(_tmpCourseId);
            final String _tmpLocalizedTitle;
            if (_cursor.isNull(_cursorIndexOfLocalizedTitle)) {
              _tmpLocalizedTitle = null;
            } else {
              _tmpLocalizedTitle = _cursor.getString(_cursorIndexOfLocalizedTitle);
            }
            _tmpCourse.setLocalizedTitle(_tmpLocalizedTitle);
            final String _tmpTagNames;
            if (_cursor.isNull(_cursorIndexOfTagNames)) {
              _tmpTagNames = null;
            } else {
              _tmpTagNames = _cursor.getString(_cursorIndexOfTagNames);
            }
            _tmpCourse.setTagNames(_tmpTagNames);
            final String _tmpTargetDialectLocale;
            if (_cursor.isNull(_cursorIndexOfTargetDialectLocale)) {
              _tmpTargetDialectLocale = null;
            } else {
              _tmpTargetDialectLocale = _cursor.getString(_cursorIndexOfTargetDialectLocale);
            }
            _tmpCourse.setTargetDialectLocale(_tmpTargetDialectLocale);
            final String _tmpSourceDialectLocale;
            if (_cursor.isNull(_cursorIndexOfSourceDialectLocale)) {
              _tmpSourceDialectLocale = null;
            } else {
              _tmpSourceDialectLocale = _cursor.getString(_cursorIndexOfSourceDialectLocale);
            }
            _tmpCourse.setSourceDialectLocale(_tmpSourceDialectLocale);
            final boolean _tmpAssessment;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAssessment);
            _tmpAssessment = _tmp != 0;
            _tmpCourse.setAssessment(_tmpAssessment);
            final int _tmpAppNumber;
            _tmpAppNumber = _cursor.getInt(_cursorIndexOfAppNumber);
            _tmpCourse.setAppNumber(_tmpAppNumber);
            final int _tmpCourseNumber;
            _tmpCourseNumber = _cursor.getInt(_cursorIndexOfCourseNumber);
            _tmpCourse.setCourseNumber(_tmpCourseNumber);
          }
          // A source locale with no Dialect row gives a pair whose dialect is null; the course is
          // kept in the list all the same.
          final Dialect _tmpSourceDialectField = _collectionSourceDialect.get(_cursor.getString(_cursorIndexOfSourceDialectLocale));
          _item = new CourseWithSourceDialect(_tmpCourse,_tmpSourceDialectField);
          _result.add(_item);
        }
        this.__db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public List<Course> getAllCourses() {
    // The body lives in CourseDAO's default implementation; passing this lets it call this class's
    // query methods.
    return CourseDAO.DefaultImpls.getAllCourses(CourseDAO_Impl.this);
  }

  @Override
  public List<Course> getCoursesByLocales(final String targetLocale, final String sourceLocale) {
    // Both locales must match exactly and appNumber must be 1 or 10. A null locale binds NULL,
    // which = never matches, so the list comes back empty.
    final String _sql = "Select * From Course WHERE targetDialectLocale = ? AND sourceDialectLocale = ? AND appNumber IN (1,10)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (targetLocale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetLocale);
    }
    _argIndex = 2;
    if (sourceLocale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceLocale);
    }
    this.__db.assertNotSuspendingTransaction();
    // A single query with no dialect loading, so no transaction is opened here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLocalizedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedTitle");
      final int _cursorIndexOfTagNames = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNames");
      final int _cursorIndexOfTargetDialectLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDialectLocale");
      final int _cursorIndexOfSourceDialectLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDialectLocale");
      final int _cursorIndexOfAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment");
      final int _cursorIndexOfAppNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "appNumber");
      final int _cursorIndexOfCourseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "courseNumber");
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      // Unlike the relation reads, every row always becomes a Course, even when all its columns
      // are NULL.
      while (_cursor.moveToNext()) {
        final Course _item;
        _item = new Course();
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        _item.setCourseId(_tmpCourseId);
        final String _tmpLocalizedTitle;
        if (_cursor.isNull(_cursorIndexOfLocalizedTitle)) {
          _tmpLocalizedTitle = null;
        } else {
          _tmpLocalizedTitle = _cursor.getString(_cursorIndexOfLocalizedTitle);
        }
        _item.setLocalizedTitle(_tmpLocalizedTitle);
        final String _tmpTagNames;
        if (_cursor.isNull(_cursorIndexOfTagNames)) {
          _tmpTagNames = null;
        } else {
          _tmpTagNames = _cursor.getString(_cursorIndexOfTagNames);
        }
        _item.setTagNames(_tmpTagNames);
        final String _tmpTargetDialectLocale;
        if (_cursor.isNull(_cursorIndexOfTargetDialectLocale)) {
          _tmpTargetDialectLocale = null;
        } else {
          _tmpTargetDialectLocale = _cursor.getString(_cursorIndexOfTargetDialectLocale);
        }
        _item.setTargetDialectLocale(_tmpTargetDialectLocale);
        final String _tmpSourceDialectLocale;
        if (_cursor.isNull(_cursorIndexOfSourceDialectLocale)) {
          _tmpSourceDialectLocale = null;
        } else {
          _tmpSourceDialectLocale = _cursor.getString(_cursorIndexOfSourceDialectLocale);
        }
        _item.setSourceDialectLocale(_tmpSourceDialectLocale);
        final boolean _tmpAssessment;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAssessment);
        _tmpAssessment = _tmp != 0;
        _item.setAssessment(_tmpAssessment);
        final int _tmpAppNumber;
        _tmpAppNumber = _cursor.getInt(_cursorIndexOfAppNumber);
        _item.setAppNumber(_tmpAppNumber);
        final int _tmpCourseNumber;
        _tmpCourseNumber = _cursor.getInt(_cursorIndexOfCourseNumber);
        // courseNumber is read with getInt like the other int columns, and each finished Course is
        // added in cursor order.
        _item.setCourseNumber(_tmpCourseNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Course getCourseForExercise(final LearningExercise exercise) {
    // Delegates to the default body in CourseDAO, which receives this DAO to run its own queries.
    return CourseDAO.DefaultImpls.getCourseForExercise(CourseDAO_Impl.this, exercise);
  }

  @Override
  public List<Course> findCoursesByLocales(final String targetLocale, final String sourceLocale) {
    // Same mapping as getCoursesByLocales but with no appNumber filter, so every course for the
    // locale pair is returned; null arguments again give an empty list.
    final String _sql = "Select * From Course WHERE targetDialectLocale = ? AND sourceDialectLocale = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (targetLocale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetLocale);
    }
    _argIndex = 2;
    if (sourceLocale == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sourceLocale);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfLocalizedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedTitle");
      final int _cursorIndexOfTagNames = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNames");
      final int _cursorIndexOfTargetDialectLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDialectLocale");
      final int _cursorIndexOfSourceDialectLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDialectLocale");
      final int _cursorIndexOfAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment");
      final int _cursorIndexOfAppNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "appNumber");
      final int _cursorIndexOfCourseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "courseNumber");
      // Capacity comes from the row count, so the list never resizes while rows are added.
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Course _item;
        _item = new Course();
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        _item.setCourseId(_tmpCourseId);
        final String _tmpLocalizedTitle;
        if (_cursor.isNull(_cursorIndexOfLocalizedTitle)) {
          _tmpLocalizedTitle = null;
        } else {
          _tmpLocalizedTitle = _cursor.getString(_cursorIndexOfLocalizedTitle);
        }
        _item.setLocalizedTitle(_tmpLocalizedTitle);
        final String _tmpTagNames;
        if (_cursor.isNull(_cursorIndexOfTagNames)) {
          _tmpTagNames = null;
        } else {
          _tmpTagNames = _cursor.getString(_cursorIndexOfTagNames);
        }
        _item.setTagNames(_tmpTagNames);
        final String _tmpTargetDialectLocale;
        if (_cursor.isNull(_cursorIndexOfTargetDialectLocale)) {
          _tmpTargetDialectLocale = null;
        } else {
          _tmpTargetDialectLocale = _cursor.getString(_cursorIndexOfTargetDialectLocale);
        }
        _item.setTargetDialectLocale(_tmpTargetDialectLocale);
        final String _tmpSourceDialectLocale;
        if (_cursor.isNull(_cursorIndexOfSourceDialectLocale)) {
          _tmpSourceDialectLocale = null;
        } else {
          _tmpSourceDialectLocale = _cursor.getString(_cursorIndexOfSourceDialectLocale);
        }
        _item.setSourceDialectLocale(_tmpSourceDialectLocale);
        final boolean _tmpAssessment;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAssessment);
        _tmpAssessment = _tmp != 0;
        _item.setAssessment(_tmpAssessment);
        final int _tmpAppNumber;
        _tmpAppNumber = _cursor.getInt(_cursorIndexOfAppNumber);
        _item.setAppNumber(_tmpAppNumber);
        final int _tmpCourseNumber;
        _tmpCourseNumber = _cursor.getInt(_cursorIndexOfCourseNumber);
        _item.setCourseNumber(_tmpCourseNumber);
        _result.add(_item);
      }
      // An empty result returns an empty list, never null; the finally still closes the cursor and
      // releases the statement.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Course> getCoursesFiltered(final String targetLocale, final String sourceLocale,
      final int appNumber, final boolean assessment) {
    // All filtering happens in CourseDAO's default body; this class only passes itself along with
    // the four arguments.
    return CourseDAO.DefaultImpls.getCoursesFiltered(CourseDAO_Impl.this, targetLocale, sourceLocale, appNumber, assessment);
  }
}
