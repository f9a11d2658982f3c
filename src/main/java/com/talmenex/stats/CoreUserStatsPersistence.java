/*
 * Stores one user's statistics in database tables keyed by that user's id and reads them back into
 * a CoreUserStatsData. Every method first checks that the connection is open and otherwise returns
 * without doing anything. Persistence exceptions are handed to the error sink instead of being
 * thrown, so callers never see a failed write. The insert flag passed to savePosition and
 * saveStudyTime chooses between INSERT and UPDATE, so the caller must know whether a row for that
 * course already exists.
 */
package com.talmenex.stats;

import com.talmenex.stats.internal.Timestamps;
import com.talmenex.stats.model.CoreStatsLessonRef;
import com.talmenex.stats.model.CoreStatsSlideRef;
import com.talmenex.stats.model.Lessons;
import com.talmenex.stats.model.Slides;
import com.talmenex.stats.model.event.CoreClientUserEvent;
import com.talmenex.stats.persistence.CoreDatabaseConnection;
import com.talmenex.stats.persistence.SqlRow;
import com.talmenex.stats.persistence.StatsPersistenceException;
import com.talmenex.stats.platform.CoreErrorSink;
import com.talmenex.stats.platform.CoreJsonSerializer;
import com.talmenex.stats.platform.CorePlatform;

import java.util.List;

final class CoreUserStatsPersistence {
    /**
     * Bound as the uuid column in every statement, so one user's queries and updates only touch
     * that user's rows.
     */
    private final String userId;
    private final CoreJsonSerializer serializer;
    private final CoreDatabaseConnection database;
    private final CoreErrorSink errorSink;

    /**
     * Takes the serializer, database and error sink from CorePlatform.getInstance().
     */
    public CoreUserStatsPersistence(String userId) {
        // Each of the three services comes from its own CorePlatform.getInstance() call.
        this(userId, CorePlatform.getInstance().getJsonSerializer(), CorePlatform.getInstance().getDatabaseConnection(), CorePlatform.getInstance().getErrorSink());
    }

    public CoreUserStatsPersistence(String userId, CoreJsonSerializer serializer, CoreDatabaseConnection database, CoreErrorSink errorSink) {
        this.userId = userId;
        this.serializer = serializer;
        this.database = database;
        this.errorSink = errorSink;
    }

    /**
     * Rows from user_positions_v2 and lessons_completed_v2 both use these column names, so this
     * one mapping serves load and toSlideRef.
     */
    private static CoreStatsLessonRef toLessonRef(SqlRow row) {
        return Lessons.createLessonRef(
            row.getString("course_id"),
            row.getInt("unit_num"),
            row.getInt("chapter_num"),
            row.getInt("lesson_num")
        );
    }

    private static CoreStatsSlideRef toSlideRef(SqlRow row) {
        CoreStatsLessonRef lesson = toLessonRef(row);
        int slideNum = row.getInt("slide_num");
        // A position row is a lesson reference plus slide_num.
        return Slides.createSlideRefFromLesson(lesson, slideNum);
    }

    public void insertCompletedLesson(CoreStatsLessonRef lesson) {
        // A closed connection drops the write without reporting it, so the in-memory data can hold
        // values the table does not.
        if (!database.isOpen()) {
            return;
        }
        try {
            // There is no duplicate check here. CoreUserStats only calls this after
            // isLessonCompleted returns false.
            database.executeUpdate(
                "INSERT INTO lessons_completed_v2 (uuid, course_id, unit_num, chapter_num, lesson_num) VALUES (?, ?, ?, ?, ?)",
                userId, lesson.getCourseId(), lesson.getUnitNum(), lesson.getChapterNum(),
                lesson.getLessonNum()
            );
        } catch (StatsPersistenceException e) {
            errorSink.reportError(e);
        }
    }

    public void insertEvent(CoreClientUserEvent event) {
        if (!database.isOpen()) {
            return;
        }

        try {
            String serialized = serializer.serialize(event);
            // The time is also stored in its own column as milliseconds, beside the serialized
            // event.
            long timestamp = Timestamps.toMillis(event.getTime());
            database.executeUpdate("INSERT INTO stats_events_v2 (uuid,event,timestamp) VALUES (?,?,?)", userId, serialized, timestamp);
        } catch (StatsJsonException | StatsPersistenceException e) {
            errorSink.reportError(e);
        }
    }

    public void load(CoreUserStatsData data) {
        if (!database.isOpen()) {
            return;
        }

        List<SqlRow> positions;
        List<SqlRow> studyTimes;
        List<SqlRow> completedLessons;
        // All three queries finish before any row is applied. If any of them fails, data stays
        // unchanged and the error is reported.
        try {
            positions = database.query("SELECT * FROM user_positions_v2 WHERE uuid=?", userId);
            studyTimes = database.query("SELECT * FROM study_times_v2 WHERE uuid=?", userId);
            completedLessons = database.query("SELECT * FROM lessons_completed_v2 WHERE uuid=?", userId);
        } catch (StatsPersistenceException e) {
            errorSink.reportError(e);
            return;
        }

        for (SqlRow row : positions) {
            // setPosition keys by course, so if several rows share a course, the last one read
            // wins.
            data.setPosition(toSlideRef(row), row.getLong("timestamp"));
        }
        for (SqlRow row : studyTimes) {
            // Stored totals replace the in-memory value rather than being added to it.
            data.setStudyTime(row.getString("course_id"), row.getLong("study_time"));
        }
        for (SqlRow row : completedLessons) {
            data.addCompletedLesson(toLessonRef(row));
        }
    }

    public void savePosition(boolean insert, CoreStatsSlideRef position, long timestamp) {
        if (!database.isOpen()) {
            return;
        }
        String courseId = position.getCourseId();

        int unitNum = position.getUnitNum();
        int chapterNum = position.getChapterNum();
        int lessonNum = position.getLessonNum();
        int slideNum = position.getSlideNum();
        try {
            // The flag is true when the in-memory data had no value for the course. Passing true
            // for an existing row would try to add a second row.
            if (insert) {
                database.executeUpdate("INSERT INTO user_positions_v2 (uuid,course_id," +
                        "unit_num,chapter_num,lesson_num,slide_num,timestamp) VALUES (?,?,?,?,?,?," +
                        "?)", userId, courseId, unitNum, chapterNum, lessonNum, slideNum,
                    timestamp);
            } else {
                // An UPDATE that matches no uuid and course_id row changes nothing, so a first
                // position must go through the INSERT branch.
                database.executeUpdate("UPDATE user_positions_v2 SET unit_num=?,chapter_num=?," +
                        "lesson_num=?,slide_num=?,timestamp=? WHERE uuid=? AND course_id=?", unitNum,
                    chapterNum, lessonNum, slideNum, timestamp, userId, courseId);
            }
        } catch (StatsPersistenceException e) {
            errorSink.reportError(e);
        }
    }

    public void saveStudyTime(boolean insert, String courseId, long studyTime) {
        if (!database.isOpen()) {
            return;
        }
        try {
            if (insert) {
                database.executeUpdate("INSERT INTO study_times_v2 (uuid,course_id,study_time) " +
                    "VALUES (?,?,?)", userId, courseId, studyTime);
            } else {
                // The value written is the running total, not the increment. For example, 120000
                // ms already stored plus 3000 ms new is written as 123000.
                database.executeUpdate("UPDATE study_times_v2 SET study_time=? WHERE uuid=? AND course_id=?",
                    studyTime, userId, courseId);
            }
        } catch (StatsPersistenceException e) {
            errorSink.reportError(e);
        }
    }
}
