/*
 * Loads a chapter from SQLite through Room and builds the object graph around it: the chapter's
 * goals, and its unit with that unit's chapters and course, where the course carries its target
 * dialect and its own units with their chapters. It can also insert or replace a single chapter.
 * Each public read opens one transaction and runs a main query, then calls private loaders. Each
 * loader takes a map keyed by the ids to fetch, runs an IN query, and fills the map's values,
 * sometimes calling further loaders on the way. Keys must be collected into a map before its
 * loader is called, and each cursor is rewound between its two passes.
 */
package com.pelmebex.android.content.room;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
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
import java.util.Map;
import java.util.Set;

/**
 * Holds only the database and the insert adapter; every other object lives in locals of one call.
 * The private loaders open no transaction of their own and run inside the one started by
 * getChapterWithGoalsAndUnit or getChapterWithUnit.
 */
public final class ChapterDAO_Impl implements ChapterDAO {
    /**
     * Shared by every query, transaction and the insert adapter; it is passed in and never
     * replaced.
     */
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused by insertChapter for every insert.
     */
    private final EntityInsertionAdapter<Chapter> chapterInsertionAdapter;

    /**
     * The adapter needs the database to prepare its statement, so it is created here with the same
     * database that the read methods use.
     */
    public ChapterDAO_Impl(RoomDatabase database) {
        this.database = database;
        this.chapterInsertionAdapter = new EntityInsertionAdapter<Chapter>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that clashes with an existing key or unique
                // constraint replace the old row instead of failing the insert.
                return "INSERT OR REPLACE INTO `Chapter` (`chapterId`,`number`,`sourceName`,`targetName`,`lessonCount`,`hasReading`,`hasListening`,`unitId`,`firstLessonDisplayNumber`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Chapter value) {
                // Bind indexes 1 to 9 follow the column order in the INSERT text above, so adding
                // or reordering a column means changing both places together.
                stmt.bindLong(1, value.getChapterId());
                stmt.bindLong(2, value.getNumber());
                // Null strings are bound as SQL NULL, because bindString does not accept null.
                if (value.getSourceName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSourceName());
                }
                if (value.getTargetName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTargetName());
                }
                stmt.bindLong(5, value.getLessonCount());
                // SQLite has no boolean type, so flags are stored as 1 or 0; the readers below
                // turn any non-zero value back into true.
                stmt.bindLong(6, value.getHasReading() ? 1 : 0);
                stmt.bindLong(7, value.getHasListening() ? 1 : 0);
                stmt.bindLong(8, value.getUnitId());
                stmt.bindLong(9, value.getFirstLessonDisplayNumber());
            }
        };
    }

    /**
     * Turns stored goal-type text into the enum by exact, case-sensitive match. A SQL NULL reaches
     * here as null and gives a null type rather than an error.
     */
    private Goal.GoalType toGoalType(String value) {
        if (value == null) {
            return null;
        }
        if (value.equals("CONVERSATION")) {
            return Goal.GoalType.CONVERSATION;
        } else if (value.equals("GRAMMAR")) {
            return Goal.GoalType.GRAMMAR;
        } else {
            // Any other text, "grammar" for example, throws here. The exception leaves
            // loadGoalsForChapters through its finally, which closes the cursor, and aborts
            // getChapterWithGoalsAndUnit before its setTransactionSuccessful() call.
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Appends to each list in the map every Chapter row whose unitId equals that list's key. The
     * caller must already have put an empty list under each wanted unit id, because this method
     * only adds to existing lists and never creates them. An empty map runs no query.
     */
    private void loadChaptersForUnits(LongSparseArray<ArrayList<Chapter>> _map) {
        if (!_map.isEmpty()) {
            // Splits a large key set into chunks so each IN list stays within SQLite's usual limit
            // of 999 bound parameters per statement.
            if (_map.size() > 999) {
                LongSparseArray<ArrayList<Chapter>> _tmpInnerMap = new LongSparseArray<>(999);
                int _limit = _map.size();
                int _tmpIndex = 0;
                int _mapIndex = 0;
                while (_mapIndex < _limit) {
                    // The chunk holds the caller's own list objects, so rows added during the
                    // recursive call land straight in the caller's lists and nothing has to be
                    // copied back.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    _mapIndex++;
                    _tmpIndex++;
                    // For example, 2500 keys become chunks of 999, 999 and 502. Each chunk is at
                    // most 999, so each recursive call takes the single-query path below.
                    if (_tmpIndex == 999) {
                        loadChaptersForUnits(_tmpInnerMap);
                        _tmpInnerMap = new LongSparseArray<>(999);
                        _tmpIndex = 0;
                    }
                }
                // Sends the last partial chunk, here the 502 keys. When the size is an exact
                // multiple of 999, _tmpIndex is 0 at this point and no call is made.
                if (_tmpIndex > 0) {
                    loadChaptersForUnits(_tmpInnerMap);
                }
                // Skips the single-query path, because every key has already been handled by the
                // recursive calls.
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // There is no ORDER BY, so the chapters in each list come in whatever order SQLite
            // returns the rows.
            _stringBuilder.append("SELECT `chapterId`,`number`,`sourceName`,`targetName`,`lessonCount`,`hasReading`,`hasListening`,`unitId`,`firstLessonDisplayNumber` FROM `Chapter` WHERE `unitId` IN (");
            int _inputSize = _map.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            // The parameter count must equal the number of placeholders appended above, one per
            // map key.
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
            int _argIndex = 1;
            for (int _mapIndex2 = 0; _mapIndex2 < _map.size(); _mapIndex2++) {
                // Placeholders are numbered from 1, and keys are bound in the map's index order.
                // The order does not matter for an IN list.
                _stmt.bindLong(_argIndex, _map.keyAt(_mapIndex2));
                _argIndex++;
            }
            Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
            try {
                // If the key column were missing from the result, no rows could be matched to
                // lists, so the body is skipped and every list stays as the caller left it.
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "unitId");
                if (_itemKeyIndex != -1) {
                    int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
                    int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
                    int _cursorIndexOfTargetName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetName");
                    int _cursorIndexOfLessonCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonCount");
                    int _cursorIndexOfHasReading = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReading");
                    int _cursorIndexOfHasListening = CursorUtil.getColumnIndexOrThrow(_cursor, "hasListening");
                    int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
                    int _cursorIndexOfFirstLessonDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLessonDisplayNumber");
                    while (_cursor.moveToNext()) {
                        // A row whose unitId is not in the map gets null here and is dropped. Each
                        // matched row becomes a new Chapter object.
                        ArrayList<Chapter> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                        if (_tmpRelation != null) {
                            Chapter _item1 = new Chapter();
                            _item1.setChapterId(_cursor.getInt(_cursorIndexOfChapterId));
                            _item1.setNumber(_cursor.getInt(_cursorIndexOfNumber));
                            _item1.setSourceName(_cursor.isNull(_cursorIndexOfSourceName) ? null : _cursor.getString(_cursorIndexOfSourceName));
                            _item1.setTargetName(_cursor.isNull(_cursorIndexOfTargetName) ? null : _cursor.getString(_cursorIndexOfTargetName));
                            _item1.setLessonCount(_cursor.getInt(_cursorIndexOfLessonCount));
                            // The same 1/0 stored form written by the insert adapter is read back
                            // here as booleans.
                            _item1.setHasReading(_cursor.getInt(_cursorIndexOfHasReading) != 0);
                            _item1.setHasListening(_cursor.getInt(_cursorIndexOfHasListening) != 0);
                            _item1.setUnitId(_cursor.getInt(_cursorIndexOfUnitId));
                            _item1.setFirstLessonDisplayNumber(_cursor.getInt(_cursorIndexOfFirstLessonDisplayNumber));
                            _tmpRelation.add(_item1);
                        }
                    }
                }
            } finally {
                // Closed in finally so the cursor is released even when building a Chapter throws.
                _cursor.close();
            }
        }
    }

    /**
     * Fills each key of the map, a course id, with a CourseWithTargetDialectAndUnits built from
     * the Course row with that id. Its target dialect and its units, each with its chapters, are
     * fetched before the object is built. Keys with no matching row keep whatever value the caller
     * put there, which is null in this file.
     */
    private void loadCourses(ArrayMap<String, CourseWithTargetDialectAndUnits> _map) {
        Set<String> __mapKeySet = _map.keySet();
        if (!__mapKeySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, CourseWithTargetDialectAndUnits> _tmpInnerMap = new ArrayMap<>(999);
                int _limit = _map.size();
                int _tmpIndex = 0;
                int _mapIndex = 0;
                while (_mapIndex < _limit) {
                    // Only keys go into the chunk, with null values. The recursive call replaces
                    // those nulls with built objects, and putAll then copies them into the
                    // caller's map.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                    _mapIndex++;
                    _tmpIndex++;
                    if (_tmpIndex == 999) {
                        loadCourses(_tmpInnerMap);
                        // Without this copy the results would stay in the chunk map, which is
                        // thrown away on the next line.
                        _map.putAll((Map<String, CourseWithTargetDialectAndUnits>) _tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _tmpIndex = 0;
                    }
                }
                if (_tmpIndex > 0) {
                    loadCourses(_tmpInnerMap);
                    _map.putAll((Map<String, CourseWithTargetDialectAndUnits>) _tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Selects only the columns read below, filtered by the requested course ids.
            _stringBuilder.append("SELECT `courseId`,`localizedTitle`,`tagNames`,`targetDialectLocale`,`sourceDialectLocale`,`assessment`,`appNumber`,`courseNumber` FROM `Course` WHERE `courseId` IN (");
            int _inputSize = __mapKeySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
            int _argIndex = 1;
            for (String _item : __mapKeySet) {
                // A null key is bound as SQL NULL. In SQL, NULL IN (...) never matches, so such a
                // key finds no row.
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            Cursor _cursor = DBUtil.query(this.database, _stmt, true, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "courseId");
                if (_itemKeyIndex != -1) {
                    int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
                    int _cursorIndexOfLocalizedTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedTitle");
                    int _cursorIndexOfTagNames = CursorUtil.getColumnIndexOrThrow(_cursor, "tagNames");
                    int _cursorIndexOfTargetDialectLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDialectLocale");
                    int _cursorIndexOfSourceDialectLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceDialectLocale");
                    int _cursorIndexOfAssessment = CursorUtil.getColumnIndexOrThrow(_cursor, "assessment");
                    int _cursorIndexOfAppNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "appNumber");
                    int _cursorIndexOfCourseNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "courseNumber");
                    // Keyed by the child ids that this query's rows point to, with values filled
                    // by the nested loaders: dialect by locale and unit list by course id.
                    ArrayMap<String, Dialect> _collectionDialect = new ArrayMap<>();
                    ArrayMap<String, ArrayList<UnitsWithChapters>> _collectionUnit = new ArrayMap<>();
                    while (_cursor.moveToNext()) {
                        // Several courses that share a target locale add one key, so each dialect
                        // is fetched only once.
                        _collectionDialect.put(_cursor.getString(_cursorIndexOfTargetDialectLocale), null);
                        String _tmpKey = _cursor.getString(_cursorIndexOfCourseId);
                        // The empty list must exist before loadUnitsForCourses runs, because that
                        // loader only appends to lists that are already present.
                        if (_collectionUnit.get(_tmpKey) == null) {
                            _collectionUnit.put(_tmpKey, new ArrayList<>());
                        }
                    }
                    // Rewinds to before the first row so the second loop below sees every row
                    // again. Without it, moveToNext would return false at once and nothing would
                    // be built.
                    _cursor.moveToPosition(-1);
                    // Both nested loaders must finish before the second pass, which reads their
                    // results out of the two collections.
                    loadDialects(_collectionDialect);
                    loadUnitsForCourses(_collectionUnit);
                    while (_cursor.moveToNext()) {
                        String _tmpKey2 = _cursor.getString(_itemKeyIndex);
                        // Skips rows for ids the caller did not ask for. With more than 999 keys,
                        // each recursive call checks against its own chunk, and its results are
                        // copied back by putAll.
                        if (_map.containsKey(_tmpKey2)) {
                            // A Course is built only when at least one column is non-null. A row
                            // with every column NULL gives a null course in the wrapper.
                            boolean _isNull = _cursor.isNull(_cursorIndexOfCourseId) && _cursor.isNull(_cursorIndexOfLocalizedTitle) && _cursor.isNull(_cursorIndexOfTagNames) && _cursor.isNull(_cursorIndexOfTargetDialectLocale) && _cursor.isNull(_cursorIndexOfSourceDialectLocale) && _cursor.isNull(_cursorIndexOfAssessment) && _cursor.isNull(_cursorIndexOfAppNumber) && _cursor.isNull(_cursorIndexOfCourseNumber);
                            Course _item1 = _isNull ? null : new Course();
                            if (!_isNull) {
                                _item1.setCourseId(_cursor.isNull(_cursorIndexOfCourseId) ? null : _cursor.getString(_cursorIndexOfCourseId));
                                _item1.setLocalizedTitle(_cursor.isNull(_cursorIndexOfLocalizedTitle) ? null : _cursor.getString(_cursorIndexOfLocalizedTitle));
                                _item1.setTagNames(_cursor.isNull(_cursorIndexOfTagNames) ? null : _cursor.getString(_cursorIndexOfTagNames));
                                _item1.setTargetDialectLocale(_cursor.isNull(_cursorIndexOfTargetDialectLocale) ? null : _cursor.getString(_cursorIndexOfTargetDialectLocale));
                                _item1.setSourceDialectLocale(_cursor.isNull(_cursorIndexOfSourceDialectLocale) ? null : _cursor.getString(_cursorIndexOfSourceDialectLocale));
                                // Stored as 1/0 in the same way as the chapter flags.
                                _item1.setAssessment(_cursor.getInt(_cursorIndexOfAssessment) != 0);
                                _item1.setAppNumber(_cursor.getInt(_cursorIndexOfAppNumber));
                                _item1.setCourseNumber(_cursor.getInt(_cursorIndexOfCourseNumber));
                            }
                            // Null when no Dialect row has this locale, or when the locale column
                            // is NULL.
                            Dialect _relationTmpDialect = _collectionDialect.get(_cursor.getString(_cursorIndexOfTargetDialectLocale));
                            // The fallback list below is only reached if the course id was not
                            // collected in the first pass. Every row's id was collected there, so
                            // it normally finds a list.
                            ArrayList<UnitsWithChapters> _relationTmpUnit = _collectionUnit.get(_cursor.getString(_cursorIndexOfCourseId));
                            if (_relationTmpUnit == null) {
                                _relationTmpUnit = new ArrayList<>();
                            }
                            // This replaces the placeholder under this key. If two rows carried
                            // the same courseId, the later row's object would overwrite the
                            // earlier one.
                            _map.put(_tmpKey2, new CourseWithTargetDialectAndUnits(_item1, _relationTmpDialect, _relationTmpUnit));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Fills each key of the map, a locale, with the Dialect whose locale column equals it. It uses
     * the same chunk-and-copy-back scheme as loadCourses for more than 999 keys.
     */
    private void loadDialects(ArrayMap<String, Dialect> _map) {
        Set<String> __mapKeySet = _map.keySet();
        if (!__mapKeySet.isEmpty()) {
            // This holder is cleared after every row so that a row with a NULL photoUrl gets null
            // and does not inherit the previous row's value.
            String _tmpPhotoUrl = null;
            if (_map.size() > 999) {
                ArrayMap<String, Dialect> _tmpInnerMap2 = new ArrayMap<>(999);
                int _limit = _map.size();
                int _tmpIndex = 0;
                int _mapIndex = 0;
                while (_mapIndex < _limit) {
                    // Only keys are copied into the chunk; the Dialect values come back through
                    // putAll after each recursive call.
                    _tmpInnerMap2.put(_map.keyAt(_mapIndex), null);
                    _mapIndex++;
                    _tmpIndex++;
                    if (_tmpIndex == 999) {
                        loadDialects(_tmpInnerMap2);
                        _map.putAll((Map<String, Dialect>) _tmpInnerMap2);
                        _tmpInnerMap2 = new ArrayMap<>(999);
                        _tmpIndex = 0;
                    }
                }
                if (_tmpIndex > 0) {
                    loadDialects(_tmpInnerMap2);
                    _map.putAll((Map<String, Dialect>) _tmpInnerMap2);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // photoUrl is selected with the other columns but is passed to the object through a
            // setter rather than the constructor.
            _stringBuilder.append("SELECT `dialectId`,`locale`,`localizedName`,`nativeName`,`eslName`,`color`,`icon`,`photo`,`photoUrl` FROM `Dialect` WHERE `locale` IN (");
            int _inputSize = __mapKeySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
            int _argIndex = 1;
            for (String _item : __mapKeySet) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "locale");
                if (_itemKeyIndex != -1) {
                    int _cursorIndexOfDialectId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialectId");
                    int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
                    int _cursorIndexOfLocalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "localizedName");
                    int _cursorIndexOfNativeName = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeName");
                    int _cursorIndexOfEslName = CursorUtil.getColumnIndexOrThrow(_cursor, "eslName");
                    int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
                    int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
                    int _cursorIndexOfPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "photo");
                    int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
                    // Rows are matched by the locale text. With duplicate locales, the last row
                    // read wins, because put overwrites the earlier value.
                    while (_cursor.moveToNext()) {
                        String _tmpKey = _cursor.getString(_itemKeyIndex);
                        if (_map.containsKey(_tmpKey)) {
                            // The constructor takes the first eight selected columns in order;
                            // text columns are null-checked one by one, and dialectId is read as a
                            // plain int.
                            Dialect _item1 = new Dialect(_cursor.getInt(_cursorIndexOfDialectId), _cursor.isNull(_cursorIndexOfLocale) ? null : _cursor.getString(_cursorIndexOfLocale), _cursor.isNull(_cursorIndexOfLocalizedName) ? null : _cursor.getString(_cursorIndexOfLocalizedName), _cursor.isNull(_cursorIndexOfNativeName) ? null : _cursor.getString(_cursorIndexOfNativeName), _cursor.isNull(_cursorIndexOfEslName) ? null : _cursor.getString(_cursorIndexOfEslName), _cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getString(_cursorIndexOfColor), _cursor.isNull(_cursorIndexOfIcon) ? null : _cursor.getString(_cursorIndexOfIcon), _cursor.isNull(_cursorIndexOfPhoto) ? null : _cursor.getString(_cursorIndexOfPhoto));
                            if (!_cursor.isNull(_cursorIndexOfPhotoUrl)) {
                                _tmpPhotoUrl = _cursor.getString(_cursorIndexOfPhotoUrl);
                            }
                            _item1.setPhotoUrl(_tmpPhotoUrl);
                            _map.put(_tmpKey, _item1);
                        }
                        // This reset runs for every row, matched or not, which keeps the holder
                        // null at the start of each iteration.
                        _tmpPhotoUrl = null;
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Appends to each pre-made list the Goal rows whose chapterId equals its key. It shares the
     * list-reuse chunking of loadChaptersForUnits, so no copy-back is needed.
     */
    private void loadGoalsForChapters(LongSparseArray<ArrayList<Goal>> _map) {
        if (!_map.isEmpty()) {
            if (_map.size() > 999) {
                LongSparseArray<ArrayList<Goal>> _tmpInnerMap = new LongSparseArray<>(999);
                int _limit = _map.size();
                int _tmpIndex = 0;
                int _mapIndex = 0;
                while (_mapIndex < _limit) {
                    // The chunk shares the caller's lists, so the goals added in the recursive
                    // call are visible to the caller.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    _mapIndex++;
                    _tmpIndex++;
                    if (_tmpIndex == 999) {
                        loadGoalsForChapters(_tmpInnerMap);
                        _tmpInnerMap = new LongSparseArray<>(999);
                        _tmpIndex = 0;
                    }
                }
                if (_tmpIndex > 0) {
                    loadGoalsForChapters(_tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // The goalType column holds text that toGoalType turns back into the enum.
            _stringBuilder.append("SELECT `id`,`chapterId`,`text`,`goalType` FROM `Goal` WHERE `chapterId` IN (");
            int _inputSize = _map.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
            int _argIndex = 1;
            for (int _mapIndex2 = 0; _mapIndex2 < _map.size(); _mapIndex2++) {
                _stmt.bindLong(_argIndex, _map.keyAt(_mapIndex2));
                _argIndex++;
            }
            Cursor _cursor = DBUtil.query(this.database, _stmt, false, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "chapterId");
                if (_itemKeyIndex != -1) {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
                    int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
                    int _cursorIndexOfGoalType = CursorUtil.getColumnIndexOrThrow(_cursor, "goalType");
                    while (_cursor.moveToNext()) {
                        // Goals for ids that are not in the map are skipped. Each matched row is
                        // turned into a new Goal and appended.
                        ArrayList<Goal> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
                        if (_tmpRelation != null) {
                            int _tmpId = _cursor.getInt(_cursorIndexOfId);
                            int _tmpChapterId = _cursor.getInt(_cursorIndexOfChapterId);
                            String _tmpText = _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText);
                            // goalType is read without an isNull check. If getString returns null
                            // for a NULL value, toGoalType maps it to a null type; any unknown
                            // text makes it throw.
                            Goal.GoalType _tmpGoalType = toGoalType(_cursor.getString(_cursorIndexOfGoalType));
                            Goal _item1 = new Goal(_tmpId, _tmpChapterId, _tmpText, _tmpGoalType);
                            _tmpRelation.add(_item1);
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Fills each key of the map, a unit id, with a UnitWithCourse made of the Unit row, its course
     * as loaded by loadCourses, and its chapters. Large key sets are split into 999-key chunks,
     * with the results copied back by putAll.
     */
    private void loadUnitsWithCourses(LongSparseArray<UnitWithCourse> _map) {
        if (!_map.isEmpty()) {
            if (_map.size() > 999) {
                LongSparseArray<UnitWithCourse> _tmpInnerMap = new LongSparseArray<>(999);
                int _limit = _map.size();
                int _tmpIndex = 0;
                int _mapIndex = 0;
                while (_mapIndex < _limit) {
                    // The value is null because the recursive call's put supplies the built
                    // object, and putAll then moves it into _map.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
                    _mapIndex++;
                    _tmpIndex++;
                    if (_tmpIndex == 999) {
                        loadUnitsWithCourses(_tmpInnerMap);
                        _map.putAll(_tmpInnerMap);
                        _tmpInnerMap = new LongSparseArray<>(999);
                        _tmpIndex = 0;
                    }
                }
                if (_tmpIndex > 0) {
                    loadUnitsWithCourses(_tmpInnerMap);
                    _map.putAll(_tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Selects units by their own id, whereas loadUnitsForCourses below selects them by
            // courseId.
            _stringBuilder.append("SELECT `unitId`,`sourceName`,`targetName`,`number`,`courseId` FROM `Unit` WHERE `unitId` IN (");
            int _inputSize = _map.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
            int _argIndex = 1;
            for (int _mapIndex2 = 0; _mapIndex2 < _map.size(); _mapIndex2++) {
                _stmt.bindLong(_argIndex, _map.keyAt(_mapIndex2));
                _argIndex++;
            }
            Cursor _cursor = DBUtil.query(this.database, _stmt, true, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "unitId");
                if (_itemKeyIndex != -1) {
                    int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
                    int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
                    int _cursorIndexOfTargetName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetName");
                    int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
                    // One course key per distinct courseId and one empty chapter list per unit id,
                    // both filled before the second pass.
                    ArrayMap<String, CourseWithTargetDialectAndUnits> _collectionCourse = new ArrayMap<>();
                    LongSparseArray<ArrayList<Chapter>> _collectionChapter = new LongSparseArray<>();
                    while (_cursor.moveToNext()) {
                        // ArrayMap keeps a single entry per key, so units in the same course lead
                        // to one course lookup.
                        _collectionCourse.put(_cursor.getString(_cursorIndexOfCourseId), null);
                        long _tmpKey2 = _cursor.getLong(_cursorIndexOfUnitId);
                        if (_collectionChapter.get(_tmpKey2) == null) {
                            _collectionChapter.put(_tmpKey2, new ArrayList<>());
                        }
                    }
                    // Rewinds so the second loop re-reads every unit row after the nested loads
                    // have finished.
                    _cursor.moveToPosition(-1);
                    // Courses load units through loadUnitsForCourses, which calls
                    // loadChaptersForUnits again. So one call here can query the Chapter table
                    // twice: once for this unit's chapters and once for the chapters of all the
                    // units in its course.
                    loadCourses(_collectionCourse);
                    loadChaptersForUnits(_collectionChapter);
                    while (_cursor.moveToNext()) {
                        long _tmpKey3 = _cursor.getLong(_itemKeyIndex);
                        if (_map.containsKey(_tmpKey3)) {
                            // A Unit is built only if some column is non-null; a fully NULL row
                            // yields a null unit inside the wrapper.
                            boolean _isNull = _cursor.isNull(_cursorIndexOfUnitId) && _cursor.isNull(_cursorIndexOfSourceName) && _cursor.isNull(_cursorIndexOfTargetName) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfCourseId);
                            Unit _item1 = _isNull ? null : new Unit();
                            if (!_isNull) {
                                _item1.setUnitId(_cursor.getInt(_cursorIndexOfUnitId));
                                _item1.setSourceName(_cursor.isNull(_cursorIndexOfSourceName) ? null : _cursor.getString(_cursorIndexOfSourceName));
                                _item1.setTargetName(_cursor.isNull(_cursorIndexOfTargetName) ? null : _cursor.getString(_cursorIndexOfTargetName));
                                _item1.setNumber(_cursor.getInt(_cursorIndexOfNumber));
                                _item1.setCourseId(_cursor.isNull(_cursorIndexOfCourseId) ? null : _cursor.getString(_cursorIndexOfCourseId));
                            }
                            // Null when no Course row matched this courseId, and then the wrapper
                            // holds no course.
                            CourseWithTargetDialectAndUnits _relationTmpCourse = _collectionCourse.get(_cursor.getString(_cursorIndexOfCourseId));
                            // The lookup uses the unitId column read as a long, which is the same
                            // key type used when the list was created in the first pass.
                            ArrayList<Chapter> _relationTmpChapter = _collectionChapter.get(_cursor.getLong(_cursorIndexOfUnitId));
                            if (_relationTmpChapter == null) {
                                _relationTmpChapter = new ArrayList<>();
                            }
                            // This replaces the null placeholder under this unit id; with
                            // duplicate unit ids, the last row wins.
                            _map.put(_tmpKey3, new UnitWithCourse(_item1, _relationTmpCourse, _relationTmpChapter));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Appends one UnitsWithChapters to each pre-made list for every Unit row whose courseId equals
     * that list's key. Each unit arrives with its chapters already loaded.
     */
    private void loadUnitsForCourses(ArrayMap<String, ArrayList<UnitsWithChapters>> _map) {
        Set<String> __mapKeySet = _map.keySet();
        if (!__mapKeySet.isEmpty()) {
            if (_map.size() > 999) {
                ArrayMap<String, ArrayList<UnitsWithChapters>> _tmpInnerMap = new ArrayMap<>(999);
                int _limit = _map.size();
                int _tmpIndex = 0;
                int _mapIndex = 0;
                while (_mapIndex < _limit) {
                    // The chunk reuses the caller's lists, so nothing is copied back after the
                    // recursive call.
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    _mapIndex++;
                    _tmpIndex++;
                    if (_tmpIndex == 999) {
                        loadUnitsForCourses(_tmpInnerMap);
                        _tmpInnerMap = new ArrayMap<>(999);
                        _tmpIndex = 0;
                    }
                }
                if (_tmpIndex > 0) {
                    loadUnitsForCourses(_tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // Selects by courseId, and may return many units for each key.
            _stringBuilder.append("SELECT `unitId`,`sourceName`,`targetName`,`number`,`courseId` FROM `Unit` WHERE `courseId` IN (");
            int _inputSize = __mapKeySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
            int _argIndex = 1;
            for (String _item : __mapKeySet) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            Cursor _cursor = DBUtil.query(this.database, _stmt, true, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "courseId");
                if (_itemKeyIndex != -1) {
                    int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
                    int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
                    int _cursorIndexOfTargetName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetName");
                    int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                    int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
                    // Holds one empty chapter list per unit id found, filled by
                    // loadChaptersForUnits before the second pass.
                    LongSparseArray<ArrayList<Chapter>> _collectionChapter = new LongSparseArray<>();
                    while (_cursor.moveToNext()) {
                        long _tmpKey = _cursor.getLong(_cursorIndexOfUnitId);
                        if (_collectionChapter.get(_tmpKey) == null) {
                            _collectionChapter.put(_tmpKey, new ArrayList<>());
                        }
                    }
                    // Rewinds so the second loop builds a unit for every row once the chapters
                    // have been loaded.
                    _cursor.moveToPosition(-1);
                    loadChaptersForUnits(_collectionChapter);
                    while (_cursor.moveToNext()) {
                        // Rows whose courseId is not a key, or is NULL, are skipped, because get
                        // returns null for them.
                        ArrayList<UnitsWithChapters> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
                        if (_tmpRelation != null) {
                            boolean _isNull = _cursor.isNull(_cursorIndexOfUnitId) && _cursor.isNull(_cursorIndexOfSourceName) && _cursor.isNull(_cursorIndexOfTargetName) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfCourseId);
                            Unit _item = _isNull ? null : new Unit();
                            if (!_isNull) {
                                _item.setUnitId(_cursor.getInt(_cursorIndexOfUnitId));
                                _item.setSourceName(_cursor.isNull(_cursorIndexOfSourceName) ? null : _cursor.getString(_cursorIndexOfSourceName));
                                _item.setTargetName(_cursor.isNull(_cursorIndexOfTargetName) ? null : _cursor.getString(_cursorIndexOfTargetName));
                                _item.setNumber(_cursor.getInt(_cursorIndexOfNumber));
                                _item.setCourseId(_cursor.isNull(_cursorIndexOfCourseId) ? null : _cursor.getString(_cursorIndexOfCourseId));
                            }
                            ArrayList<Chapter> _relationTmpChapter = _collectionChapter.get(_cursor.getLong(_cursorIndexOfUnitId));
                            if (_relationTmpChapter == null) {
                                _relationTmpChapter = new ArrayList<>();
                            }
                            // Each matching row adds a new element, so a course with three unit
                            // rows ends up with three entries in its list.
                            _tmpRelation.add(new UnitsWithChapters(_item, _relationTmpChapter));
                        }
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * No converter classes are needed, because booleans and the goal enum are converted inline in
     * this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns null when no Chapter row has this id. Otherwise it returns the first row's chapter
     * together with its unit graph and its goals.
     */
    @Override
    public ChapterWithGoalsAndUnit getChapterWithGoalsAndUnit(int chapterId) {
        ChapterWithGoalsAndUnit _result;
        // Columns are looked up by name below, so the column order of SELECT * does not matter.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * FROM Chapter WHERE chapterId = ?", 1);
        _statement.bindLong(1, (long) chapterId);
        this.database.assertNotSuspendingTransaction();
        // The main query and every nested loader query run inside this one transaction. A throw
        // anywhere skips setTransactionSuccessful, and endTransaction then ends it without marking
        // it successful.
        this.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
            try {
                int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
                int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
                int _cursorIndexOfTargetName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetName");
                int _cursorIndexOfLessonCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonCount");
                int _cursorIndexOfHasReading = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReading");
                int _cursorIndexOfHasListening = CursorUtil.getColumnIndexOrThrow(_cursor, "hasListening");
                int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
                int _cursorIndexOfFirstLessonDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLessonDisplayNumber");
                ChapterWithGoalsAndUnit _result2 = null;
                LongSparseArray<UnitWithCourse> _collectionUnit = new LongSparseArray<>();
                LongSparseArray<ArrayList<Goal>> _collectionGoalList = new LongSparseArray<>();
                // First pass: collects the unit id and the chapter id of every row before any
                // related data is loaded.
                while (true) {
                    if (!_cursor.moveToNext()) {
                        break;
                    }
                    long _tmpKey = _cursor.getLong(_cursorIndexOfUnitId);
                    // The null value is only a placeholder; loadUnitsWithCourses puts the built
                    // UnitWithCourse under this key.
                    _collectionUnit.put(_tmpKey, null);
                    long _tmpKey2 = _cursor.getLong(_cursorIndexOfChapterId);
                    // The goal list has to exist before loadGoalsForChapters runs, because that
                    // loader only appends.
                    if (_collectionGoalList.get(_tmpKey2) == null) {
                        _collectionGoalList.put(_tmpKey2, new ArrayList<>());
                    }
                }
                // Rewinds the cursor after the first pass. moveToFirst below would also reposition
                // it, but the rewind keeps the cursor in a known state while the loaders run.
                _cursor.moveToPosition(-1);
                // Units are loaded before goals, and both finish before the row is read again. The
                // two loaders do not depend on each other's results.
                loadUnitsWithCourses(_collectionUnit);
                loadGoalsForChapters(_collectionGoalList);
                // Only the first row is used; any further rows with the same chapterId add keys to
                // the loads above but are not returned.
                if (_cursor.moveToFirst()) {
                    // A Chapter is built only when at least one of the nine columns is non-null.
                    boolean _isNull = _cursor.isNull(_cursorIndexOfChapterId) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfSourceName) && _cursor.isNull(_cursorIndexOfTargetName) && _cursor.isNull(_cursorIndexOfLessonCount) && _cursor.isNull(_cursorIndexOfHasReading) && _cursor.isNull(_cursorIndexOfHasListening) && _cursor.isNull(_cursorIndexOfUnitId) && _cursor.isNull(_cursorIndexOfFirstLessonDisplayNumber);
                    Chapter _tmpChapter = _isNull ? null : new Chapter();
                    if (!_isNull) {
                        _tmpChapter.setChapterId(_cursor.getInt(_cursorIndexOfChapterId));
                        _tmpChapter.setNumber(_cursor.getInt(_cursorIndexOfNumber));
                        _tmpChapter.setSourceName(_cursor.isNull(_cursorIndexOfSourceName) ? null : _cursor.getString(_cursorIndexOfSourceName));
                        _tmpChapter.setTargetName(_cursor.isNull(_cursorIndexOfTargetName) ? null : _cursor.getString(_cursorIndexOfTargetName));
                        _tmpChapter.setLessonCount(_cursor.getInt(_cursorIndexOfLessonCount));
                        _tmpChapter.setHasReading(_cursor.getInt(_cursorIndexOfHasReading) != 0);
                        _tmpChapter.setHasListening(_cursor.getInt(_cursorIndexOfHasListening) != 0);
                        _tmpChapter.setUnitId(_cursor.getInt(_cursorIndexOfUnitId));
                        _tmpChapter.setFirstLessonDisplayNumber(_cursor.getInt(_cursorIndexOfFirstLessonDisplayNumber));
                    }
                    // Null if no Unit row matched the chapter's unitId.
                    UnitWithCourse _tmpUnitWithCourse = _collectionUnit.get(_cursor.getLong(_cursorIndexOfUnitId));
                    ArrayList<Goal> _tmpGoalListCollection = _collectionGoalList.get(_cursor.getLong(_cursorIndexOfChapterId));
                    // This fallback is unreachable for a row seen in the first pass, but it
                    // guarantees a non-null goal list.
                    if (_tmpGoalListCollection == null) {
                        _tmpGoalListCollection = new ArrayList<>();
                    }
                    _result2 = new ChapterWithGoalsAndUnit(_tmpChapter, _tmpUnitWithCourse, _tmpGoalListCollection);
                }
                // This is reached only when every load succeeded; it marks the transaction so
                // endTransaction commits it.
                this.database.setTransactionSuccessful();
                _result = _result2;
                return _result;
            } finally {
                // The cursor is closed before the statement is released, and both happen before the
                // outer finally runs.
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Does the same as getChapterWithGoalsAndUnit without loading goals. It returns null when no
     * row matches, and otherwise returns the first row's chapter together with its UnitWithCourse.
     */
    @Override
    public ChapterWithUnit getChapterWithUnit(int chapterId) {
        ChapterWithUnit _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * FROM Chapter WHERE chapterId = ?", 1);
        _statement.bindLong(1, (long) chapterId);
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            Cursor _cursor = DBUtil.query(this.database, _statement, true, null);
            try {
                int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
                int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
                int _cursorIndexOfSourceName = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceName");
                int _cursorIndexOfTargetName = CursorUtil.getColumnIndexOrThrow(_cursor, "targetName");
                int _cursorIndexOfLessonCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonCount");
                int _cursorIndexOfHasReading = CursorUtil.getColumnIndexOrThrow(_cursor, "hasReading");
                int _cursorIndexOfHasListening = CursorUtil.getColumnIndexOrThrow(_cursor, "hasListening");
                int _cursorIndexOfUnitId = CursorUtil.getColumnIndexOrThrow(_cursor, "unitId");
                int _cursorIndexOfFirstLessonDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "firstLessonDisplayNumber");
                ChapterWithUnit _result2 = null;
                // Holds unit-id keys with null placeholders, which loadUnitsWithCourses replaces
                // with built objects.
                LongSparseArray<UnitWithCourse> _collectionUnit = new LongSparseArray<>();
                while (_cursor.moveToNext()) {
                    long _tmpKey = _cursor.getLong(_cursorIndexOfUnitId);
                    _collectionUnit.put(_tmpKey, null);
                }
                // Rewinds the cursor after the key-collecting pass, before the nested load.
                _cursor.moveToPosition(-1);
                // This single call loads the whole unit graph: the unit, its course with dialect
                // and units, and the chapters of those units.
                loadUnitsWithCourses(_collectionUnit);
                // If the query returned no rows, _result2 stays null and null is returned.
                if (_cursor.moveToFirst()) {
                    boolean _isNull = _cursor.isNull(_cursorIndexOfChapterId) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfSourceName) && _cursor.isNull(_cursorIndexOfTargetName) && _cursor.isNull(_cursorIndexOfLessonCount) && _cursor.isNull(_cursorIndexOfHasReading) && _cursor.isNull(_cursorIndexOfHasListening) && _cursor.isNull(_cursorIndexOfUnitId) && _cursor.isNull(_cursorIndexOfFirstLessonDisplayNumber);
                    Chapter _tmpChapter = _isNull ? null : new Chapter();
                    if (!_isNull) {
                        _tmpChapter.setChapterId(_cursor.getInt(_cursorIndexOfChapterId));
                        _tmpChapter.setNumber(_cursor.getInt(_cursorIndexOfNumber));
                        _tmpChapter.setSourceName(_cursor.isNull(_cursorIndexOfSourceName) ? null : _cursor.getString(_cursorIndexOfSourceName));
                        _tmpChapter.setTargetName(_cursor.isNull(_cursorIndexOfTargetName) ? null : _cursor.getString(_cursorIndexOfTargetName));
                        _tmpChapter.setLessonCount(_cursor.getInt(_cursorIndexOfLessonCount));
                        _tmpChapter.setHasReading(_cursor.getInt(_cursorIndexOfHasReading) != 0);
                        _tmpChapter.setHasListening(_cursor.getInt(_cursorIndexOfHasListening) != 0);
                        _tmpChapter.setUnitId(_cursor.getInt(_cursorIndexOfUnitId));
                        _tmpChapter.setFirstLessonDisplayNumber(_cursor.getInt(_cursorIndexOfFirstLessonDisplayNumber));
                    }
                    // Null when the chapter's unitId matched no Unit row.
                    UnitWithCourse _tmpUnitWithCourse = _collectionUnit.get(_cursor.getLong(_cursorIndexOfUnitId));
                    _result2 = new ChapterWithUnit(_tmpChapter, _tmpUnitWithCourse);
                }
                // Skipped if any load above threw, so endTransaction ends the transaction without
                // a commit.
                this.database.setTransactionSuccessful();
                _result = _result2;
                return _result;
            } finally {
                // Closed before the statement is released, inside the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Runs on every path, whether the method returned a value or threw.
            this.database.endTransaction();
        }
    }

    /**
     * Inserts or replaces one chapter through the adapter. setTransactionSuccessful() runs only if
     * the insert did not throw, and endTransaction() runs in the finally on both paths.
     */
    @Override
    public void insertChapter(Chapter chapter) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter prepares the INSERT OR REPLACE statement from createQuery and fills it
            // through bind; a row with a conflicting key is replaced.
            this.chapterInsertionAdapter.insert(chapter);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
