/*
 * Implements CourseDataDB on Room for six content tables: Chapter, Course, Dialect, Goal, Unit and
 * Timestamp. It builds the open helper that creates, validates and drops these tables, sets up
 * change tracking over them, empties them on demand, and hands out one lazily created DAO per
 * table. Room calls createOpenHelper when the database is first opened. The helper then compares
 * the stored identity hash with the expected one and, through the Delegate, creates or validates
 * the schema. onOpen records the live database and starts the invalidation tracker, so it must run
 * before DAO queries. The DAO getters share one instance per table among concurrent callers.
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

/**
 * Room implementation of CourseDataDB, in the form of AssessmentResultCacheDB_Impl. The asset
 * "course-data" that the builder copies on first open holds these same tables, empty, with
 * user_version 1 and this identity hash in room_master_table. It was made with Python's sqlite3 by
 * running the statements of createAllTables, then PRAGMA user_version=1, in journal_mode DELETE;
 * the update screen fills it from the course-data feed.
 */
public final class CourseDataDB_Impl extends CourseDataDB {
    /**
     * Each DAO field stays null until its getter first runs. volatile makes a write by one thread
     * visible to the unlocked first check in the others.
     */
    private volatile ChapterDAO _chapterDAO;
    private volatile CourseDAO _courseDAO;
    private volatile DialectDAO _dialectDAO;
    private volatile GoalDAO _goalDAO;
    private volatile TimestampDAO _timestampDAO;
    private volatile UnitDAO _unitDAO;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views. The names listed are
        // the tables whose writes notify observers, so a new table must be added here as well, or
        // writes to it notify nobody.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "Chapter", "Course", "Dialect", "Goal", "Unit", "Timestamp");
    }

    /**
     * The helper receives the expected identity hash and a second, legacy hash. RoomOpenHelper
     * accepts a file whose stored hash equals either of them.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The 1 passed to Delegate is the schema version of @Database. Change it together with the
        // schema below and with the asset.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // IF NOT EXISTS lets this run against a file that already has the table without
                // touching its rows. Here, TEXT columns without NOT NULL are the nullable ones.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Chapter` (`chapterId` INTEGER NOT NULL, `number` INTEGER NOT NULL, `sourceName` TEXT, `targetName` TEXT, `lessonCount` INTEGER NOT NULL, `hasReading` INTEGER NOT NULL, `hasListening` INTEGER NOT NULL, `unitId` INTEGER NOT NULL, `firstLessonDisplayNumber` INTEGER NOT NULL, PRIMARY KEY(`chapterId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `Course` (`courseId` TEXT NOT NULL, `localizedTitle` TEXT NOT NULL, `tagNames` TEXT NOT NULL, `targetDialectLocale` TEXT NOT NULL, `sourceDialectLocale` TEXT NOT NULL, `assessment` INTEGER NOT NULL, `courseNumber` INTEGER NOT NULL, `appNumber` INTEGER NOT NULL, PRIMARY KEY(`courseId`))");
                // Dialect is keyed by locale, not dialectId, so an insert that replaces rows
                // matches on the locale string; dialectId is an ordinary column.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Dialect` (`dialectId` INTEGER NOT NULL, `locale` TEXT NOT NULL, `localizedName` TEXT NOT NULL, `nativeName` TEXT NOT NULL, `eslName` TEXT NOT NULL, `color` TEXT NOT NULL, `icon` TEXT, `photo` TEXT, `photoUrl` TEXT NOT NULL, PRIMARY KEY(`locale`))");
                // Goal is the only table with an AUTOINCREMENT key, so SQLite assigns its ids.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Goal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `chapterId` INTEGER NOT NULL, `text` TEXT NOT NULL, `goalType` TEXT)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `Unit` (`unitId` INTEGER NOT NULL, `sourceName` TEXT, `targetName` TEXT, `number` INTEGER NOT NULL, `courseId` TEXT NOT NULL, PRIMARY KEY(`unitId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `Timestamp` (`timestampKey` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`timestampKey`))");
                // room_master_table stores the identity hash that Room reads on open to decide
                // whether the file matches this schema. The value inserted next must equal the
                // first hash passed to RoomOpenHelper below.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b803d451c634b03faba415742d62d04c')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `Chapter`");
                database.execSQL("DROP TABLE IF EXISTS `Course`");
                database.execSQL("DROP TABLE IF EXISTS `Dialect`");
                database.execSQL("DROP TABLE IF EXISTS `Goal`");
                database.execSQL("DROP TABLE IF EXISTS `Unit`");
                database.execSQL("DROP TABLE IF EXISTS `Timestamp`");
                // Callbacks registered on the builder hear of the destructive migration only after
                // all six tables are gone. mCallbacks is null when none were added.
                List<? extends RoomDatabase.Callback> callbacks = CourseDataDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                List<? extends RoomDatabase.Callback> callbacks = CourseDataDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // The live database is stored and the tracker initialized before callbacks run, so
                // callback code that goes through Room finds both ready.
                CourseDataDB_Impl.this.mDatabase = database;
                CourseDataDB_Impl.this.internalInitInvalidationTracker(database);
                List<? extends RoomDatabase.Callback> callbacks = CourseDataDB_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(database);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Before a migration, removes the triggers Room keeps for full-text tables. None
                // of the tables created above is a full-text table.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            // Each table's expected shape is compared with the live one; the first mismatch is
            // reported with both shapes.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Column arguments are name, type, notNull, primary-key position (1 for the key, 0
                // otherwise) and default value. For example, sourceName is false and 0: nullable
                // and not a key, matching its CREATE statement. Any change to a CREATE statement
                // needs the same change here, or validation fails on a fresh database.
                HashMap<String, TableInfo.Column> chapterColumns = new HashMap<>(9);
                chapterColumns.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                chapterColumns.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                chapterColumns.put("sourceName", new TableInfo.Column("sourceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                chapterColumns.put("targetName", new TableInfo.Column("targetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                chapterColumns.put("lessonCount", new TableInfo.Column("lessonCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                chapterColumns.put("hasReading", new TableInfo.Column("hasReading", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                chapterColumns.put("hasListening", new TableInfo.Column("hasListening", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                chapterColumns.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                chapterColumns.put("firstLessonDisplayNumber", new TableInfo.Column("firstLessonDisplayNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo chapterExpected = new TableInfo("Chapter", chapterColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // Reads the shape of the live table from the opened file, to compare columns,
                // foreign keys and indices with the expected ones.
                TableInfo chapterFound = TableInfo.read(database, "Chapter");
                if (!chapterExpected.equals(chapterFound)) {
                    // The first mismatch stops validation, and Room fails the open with this
                    // message, which names the table, the entity class and both shapes.
                    return new RoomOpenHelper.ValidationResult(false, "Chapter(com.pelmebex.android.content.room.Chapter).\n Expected:\n"
                            + chapterExpected + "\n Found:\n" + chapterFound);
                }
                HashMap<String, TableInfo.Column> courseColumns = new HashMap<>(8);
                courseColumns.put("courseId", new TableInfo.Column("courseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                courseColumns.put("localizedTitle", new TableInfo.Column("localizedTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                courseColumns.put("tagNames", new TableInfo.Column("tagNames", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                courseColumns.put("targetDialectLocale", new TableInfo.Column("targetDialectLocale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                courseColumns.put("sourceDialectLocale", new TableInfo.Column("sourceDialectLocale", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                courseColumns.put("assessment", new TableInfo.Column("assessment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                courseColumns.put("courseNumber", new TableInfo.Column("courseNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                courseColumns.put("appNumber", new TableInfo.Column("appNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo courseExpected = new TableInfo("Course", courseColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo courseFound = TableInfo.read(database, "Course");
                if (!courseExpected.equals(courseFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "Course(com.pelmebex.android.content.room.Course).\n Expected:\n"
                            + courseExpected + "\n Found:\n" + courseFound);
                }
                HashMap<String, TableInfo.Column> dialectColumns = new HashMap<>(9);
                // dialectId has key position 0 and locale has 1, in line with PRIMARY
                // KEY(`locale`) in createAllTables.
                dialectColumns.put("dialectId", new TableInfo.Column("dialectId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                dialectColumns.put("locale", new TableInfo.Column("locale", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                dialectColumns.put("localizedName", new TableInfo.Column("localizedName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                dialectColumns.put("nativeName", new TableInfo.Column("nativeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                dialectColumns.put("eslName", new TableInfo.Column("eslName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                dialectColumns.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                dialectColumns.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                dialectColumns.put("photo", new TableInfo.Column("photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                dialectColumns.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo dialectExpected = new TableInfo("Dialect", dialectColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo dialectFound = TableInfo.read(database, "Dialect");
                if (!dialectExpected.equals(dialectFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "Dialect(com.pelmebex.android.content.room.Dialect).\n Expected:\n"
                            + dialectExpected + "\n Found:\n" + dialectFound);
                }
                HashMap<String, TableInfo.Column> goalColumns = new HashMap<>(4);
                goalColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                goalColumns.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                goalColumns.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                goalColumns.put("goalType", new TableInfo.Column("goalType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo goalExpected = new TableInfo("Goal", goalColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo goalFound = TableInfo.read(database, "Goal");
                if (!goalExpected.equals(goalFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "Goal(com.pelmebex.android.content.room.Goal).\n Expected:\n"
                            + goalExpected + "\n Found:\n" + goalFound);
                }
                HashMap<String, TableInfo.Column> unitColumns = new HashMap<>(5);
                unitColumns.put("unitId", new TableInfo.Column("unitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                unitColumns.put("sourceName", new TableInfo.Column("sourceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                unitColumns.put("targetName", new TableInfo.Column("targetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                unitColumns.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                unitColumns.put("courseId", new TableInfo.Column("courseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo unitExpected = new TableInfo("Unit", unitColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo unitFound = TableInfo.read(database, "Unit");
                if (!unitExpected.equals(unitFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "Unit(com.pelmebex.android.content.room.Unit).\n Expected:\n"
                            + unitExpected + "\n Found:\n" + unitFound);
                }
                // Timestamp is keyed by its TEXT timestampKey, so each key holds at most one
                // timestamp.
                HashMap<String, TableInfo.Column> timestampColumns = new HashMap<>(2);
                timestampColumns.put("timestampKey", new TableInfo.Column("timestampKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                timestampColumns.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo timestampExpected = new TableInfo("Timestamp", timestampColumns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo timestampFound = TableInfo.read(database, "Timestamp");
                if (!timestampExpected.equals(timestampFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "Timestamp(com.pelmebex.android.content.room.Timestamp).\n Expected:\n"
                            + timestampExpected + "\n Found:\n" + timestampFound);
                }
                // Reached only when all six tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b803d451c634b03faba415742d62d04c", "e56b658cb809d5095eb3a54b5902bc16");
        // The context and file name come from the Room builder, and the RoomOpenHelper is the
        // callback, so open, create and upgrade events reach the Delegate above.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context)
                .name(databaseConfiguration.name).callback(roomOpenHelper).build();
        // The factory chosen on the builder creates the actual SQLite helper.
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase database = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction: either every table is emptied or, if a
            // statement throws, none is.
            super.beginTransaction();
            database.execSQL("DELETE FROM `Chapter`");
            database.execSQL("DELETE FROM `Course`");
            database.execSQL("DELETE FROM `Dialect`");
            database.execSQL("DELETE FROM `Goal`");
            database.execSQL("DELETE FROM `Unit`");
            database.execSQL("DELETE FROM `Timestamp`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction sits in finally so the transaction closes even on failure. Without
            // setTransactionSuccessful, the deletes roll back.
            super.endTransaction();
            // The checkpoint writes any write-ahead log content into the main file. VACUUM then
            // rebuilds the file, but it cannot run inside a transaction, so it is skipped when a
            // caller's outer transaction is still open.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation needs, so Room can
        // check that every one was supplied to the builder.
        HashMap<Class<?>, List<Class<?>>> map = new HashMap<>();
        map.put(ChapterDAO.class, ChapterDAO_Impl.getRequiredConverters());
        map.put(CourseDAO.class, CourseDAO_Impl.getRequiredConverters());
        map.put(DialectDAO.class, DialectDAO_Impl.getRequiredConverters());
        map.put(GoalDAO.class, GoalDAO_Impl.getRequiredConverters());
        map.put(TimestampDAO.class, TimestampDAO_Impl.getRequiredConverters());
        map.put(UnitDAO.class, UnitDAO_Impl.getRequiredConverters());
        return map;
    }

    @Override
    public ChapterDAO getChapterDAO() {
        // Fast path once the DAO exists. Inside the lock the null check repeats, so two threads
        // that both passed the first check still create only one ChapterDAO_Impl.
        if (this._chapterDAO != null) {
            return this._chapterDAO;
        }
        synchronized (this) {
            if (this._chapterDAO == null) {
                this._chapterDAO = new ChapterDAO_Impl(this);
            }
            return this._chapterDAO;
        }
    }

    @Override
    public CourseDAO getCourseDAO() {
        if (this._courseDAO != null) {
            return this._courseDAO;
        }
        synchronized (this) {
            if (this._courseDAO == null) {
                this._courseDAO = new CourseDAO_Impl(this);
            }
            return this._courseDAO;
        }
    }

    @Override
    public DialectDAO getDialectDAO() {
        if (this._dialectDAO != null) {
            return this._dialectDAO;
        }
        synchronized (this) {
            if (this._dialectDAO == null) {
                this._dialectDAO = new DialectDAO_Impl(this);
            }
            return this._dialectDAO;
        }
    }

    @Override
    public GoalDAO getGoalDAO() {
        if (this._goalDAO != null) {
            return this._goalDAO;
        }
        synchronized (this) {
            if (this._goalDAO == null) {
                this._goalDAO = new GoalDAO_Impl(this);
            }
            return this._goalDAO;
        }
    }

    @Override
    public TimestampDAO getTimestampDAO() {
        if (this._timestampDAO != null) {
            return this._timestampDAO;
        }
        synchronized (this) {
            if (this._timestampDAO == null) {
                this._timestampDAO = new TimestampDAO_Impl(this);
            }
            return this._timestampDAO;
        }
    }

    /**
     * All six getters lock on this database object. Creating one DAO therefore briefly blocks a
     * caller that is creating another, but never after both exist.
     */
    @Override
    public UnitDAO getUnitDAO() {
        if (this._unitDAO != null) {
            return this._unitDAO;
        }
        synchronized (this) {
            if (this._unitDAO == null) {
                this._unitDAO = new UnitDAO_Impl(this);
            }
            return this._unitDAO;
        }
    }
}
