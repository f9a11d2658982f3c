/*
 * Moves stats from the legacy tables lessons_completed, user_positions and stats_events into
 * per-user CoreUserStatsPersistence stores, then deletes the legacy rows it moved. migrate() runs
 * the lesson and position step first and the event step second. Each step opens its own exclusive
 * transaction, and when a caught exception occurs it reports the error to the error sink and rolls
 * back. One instance caches a persistence object per user id and each user's last event timestamp,
 * and both maps persist across every batch of a run.
 */
package com.talmenex.stats;

import com.talmenex.stats.internal.Durations;
import com.talmenex.stats.internal.Timestamps;
import com.talmenex.stats.model.CoreStatsLessonRef;
import com.talmenex.stats.model.CoreStatsSlideRef;
import com.talmenex.stats.model.Lessons;
import com.talmenex.stats.model.Slides;
import com.talmenex.stats.model.event.ClientUserEvents;
import com.talmenex.stats.model.event.ConversationsEvents;
import com.talmenex.stats.model.event.CoreClientUserEvent;
import com.talmenex.stats.model.event.CoreConversationsSlideEvent;
import com.talmenex.stats.model.event.CoreDuration;
import com.talmenex.stats.persistence.CoreDatabaseConnection;
import com.talmenex.stats.persistence.SqlRow;
import com.talmenex.stats.persistence.StatsPersistenceException;
import com.talmenex.stats.platform.CoreErrorSink;
import com.talmenex.stats.platform.CoreJsonSerializer;
import com.talmenex.stats.platform.CorePlatform;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

final class CoreLegacyMigration {
    /**
     * Filled lazily by getUserStatsPersistence, so all rows of one user go through the same
     * persistence instance.
     */
    private final Map<String, CoreUserStatsPersistence> userStatsPersistenceMap = new HashMap<>();
    /**
     * Millis of the last migrated event per user id. It is kept across batches, so the first row
     * of a batch takes its delta from that user's last row in an earlier batch.
     */
    private final Map<String, Long> lastEventTimestamps = new HashMap<>();
    private final CoreLifecycleCallback callback;
    private final CoreJsonSerializer jsonSerializer;
    private final CoreDatabaseConnection databaseConnection;
    private final CoreErrorSink errorSink;

    /**
     * Takes the serializer, database connection and error sink from the CorePlatform singleton.
     * The four-argument constructor lets a caller supply them directly.
     */
    CoreLegacyMigration(final CoreLifecycleCallback callback) {
        this(
                callback,
                CorePlatform.getInstance().getJsonSerializer(),
                CorePlatform.getInstance().getDatabaseConnection(),
                CorePlatform.getInstance().getErrorSink());
    }

    CoreLegacyMigration(
            final CoreLifecycleCallback callback,
            final CoreJsonSerializer jsonSerializer,
            final CoreDatabaseConnection databaseConnection,
            final CoreErrorSink errorSink) {
        this.callback = callback;
        this.jsonSerializer = jsonSerializer;
        this.databaseConnection = databaseConnection;
        this.errorSink = errorSink;
    }

    /**
     * Reads the course, unit, chapter and lesson columns and passes chapter as the raw lesson
     * type; course 7, for example, becomes course id "1.7".
     */
    private CoreStatsLessonRef lessonRefFromRow(final SqlRow row) {
        // Legacy course ids get a "1." prefix.
        final String courseId = "1." + row.getInt("course");
        final int unitNum = row.getInt("unit");
        final int rawLessonType = row.getInt("chapter");
        final int lessonNum = row.getInt("lesson");
        return Lessons.createLessonRef(courseId, unitNum, rawLessonType, lessonNum);
    }

    /**
     * Same lesson mapping plus the row's slide column; used for user_positions rows.
     */
    private CoreStatsSlideRef slideRefFromRow(final SqlRow row) {
        return Slides.createSlideRefFromLesson(
                this.lessonRefFromRow(row), row.getInt("slide"));
    }

    /**
     * Parses one legacy event payload; the slide reference and timestamp come from its "subject"
     * object, using the same "1." course prefix. A missing key or malformed JSON throws
     * JSONException, which ends migrateStatsEvents and rolls back its open batch.
     */
    CoreClientUserEvent toClientUserEvent(
            final String rawJsonEvent, final long timeDeltaMillis) throws JSONException {
        final JSONObject wrapper = new JSONObject(rawJsonEvent);
        final JSONObject subject = wrapper.getJSONObject("subject");
        final CoreStatsSlideRef slideRef = Slides.createSlideRef(
                "1." + subject.getInt("course"),
                subject.getInt("unit"),
                subject.getInt("chapter"),
                subject.getInt("lesson"),
                subject.getInt("slide"));
        final CoreClientUserEvent clientUserEvent =
                ClientUserEvents.createClientUserEvent(
                        Timestamps.createFromMillis(subject.getLong("timestamp")));
        // Slide number -1 marks a completed lesson.
        if (slideRef.getSlideNum() == -1) {
            clientUserEvent.setLessonCompletion(
                    ConversationsEvents.createLessonCompletionEventFromSlide(slideRef));
        } else {
            // Only slide events carry the delta, and completion events ignore timeDeltaMillis. For
            // example, 1500 ms becomes a duration of 1,500,000,000 ns.
            final CoreDuration timeDelta =
                    Durations.create(TimeUnit.MILLISECONDS.toNanos(timeDeltaMillis));
            final CoreConversationsSlideEvent slideEvent =
                    ConversationsEvents.createSlideEventFromSlide(slideRef);
            slideEvent.setTimeDelta(timeDelta);
            clientUserEvent.setConversationsSlide(slideEvent);
        }

        return clientUserEvent;
    }

    /**
     * A failing query yields 0, so a table that is missing or unreadable counts as empty and the
     * step that depends on it is skipped.
     */
    int countRows(final String table) {
        try {
            return this.databaseConnection
                    .query("SELECT COUNT(*) as count FROM " + table)
                    .get(0)
                    .getInt("count");
        } catch (final StatsPersistenceException e) {
            return 0;
        }
    }

    /**
     * Returns the cached object for userId, or else creates one with this instance's serializer,
     * connection and error sink and caches it.
     */
    CoreUserStatsPersistence getUserStatsPersistence(final String userId) {
        CoreUserStatsPersistence userStatsPersistence = this.userStatsPersistenceMap.get(userId);
        if (userStatsPersistence == null) {
            userStatsPersistence =
                    new CoreUserStatsPersistence(
                            userId, this.jsonSerializer, this.databaseConnection, this.errorSink);
            this.userStatsPersistenceMap.put(userId, userStatsPersistence);
        }
        return userStatsPersistence;
    }

    /**
     * Runs only when user_positions has rows and both v2 tables are empty, so rows in
     * lessons_completed alone do not trigger it, and a rerun after a successful commit finds
     * user_positions empty and returns.
     */
    void migrateLessonsAndPositions() {
        if (this.countRows("user_positions") == 0) {
            // Nothing to do.
            return;
        }
        if (this.countRows("user_positions_v2") > 0 || this.countRows("lessons_completed_v2") > 0) {
            // Migration already run.
            return;
        }
        try {
            this.databaseConnection.execute("BEGIN EXCLUSIVE TRANSACTION");

            final List<SqlRow> lessonsCompleted = this.databaseConnection
                    .query("SELECT uuid, course, unit, chapter, lesson FROM lessons_completed");
            for (final SqlRow lessonCompleted : lessonsCompleted) {
                final CoreUserStatsPersistence userStatsPersistence =
                        this.getUserStatsPersistence(lessonCompleted.getString("uuid"));
                userStatsPersistence.insertCompletedLesson(this.lessonRefFromRow(lessonCompleted));
            }

            final List<SqlRow> positions = this.databaseConnection
                    .query("SELECT uuid, course, unit, chapter, lesson, slide, timestamp, studyTime "
                           + "FROM user_positions");
            for (final SqlRow position : positions) {
                final CoreUserStatsPersistence userStatsPersistence =
                        this.getUserStatsPersistence(position.getString("uuid"));
                final CoreStatsSlideRef slideRef = this.slideRefFromRow(position);
                // Each position row stores both the slide position with its timestamp and the
                // course's study time, passing true to both calls.
                userStatsPersistence.savePosition(true, slideRef, position.getLong("timestamp"));
                userStatsPersistence.saveStudyTime(
                        true, slideRef.getCourseId(), position.getLong("studyTime"));
            }

            // The deletes sit in the same transaction as the reads, so a failure before COMMIT
            // leaves the legacy rows in place after the rollback.
            this.databaseConnection.execute("DELETE FROM lessons_completed");
            this.databaseConnection.execute("DELETE FROM user_positions");

            this.databaseConnection.execute("COMMIT TRANSACTION");
        } catch (final StatsPersistenceException t) {
            // The error is reported before the rollback, and rollbackTransaction reports its own
            // failures separately.
            this.errorSink.reportError(t);
            this.rollbackTransaction();
        }
    }

    public void migrate() {
        this.migrateLessonsAndPositions();
        this.migrateStatsEvents();
    }

    /**
     * Each batch is one exclusive transaction: read up to 100 of the oldest rows by rowid, insert
     * each converted event, delete the rows up to the last rowid read, then commit. The loop ends
     * on a batch with no rows. Batches committed earlier stay migrated if a later batch fails.
     */
    void migrateStatsEvents() {
        final int eventCount = this.countRows("stats_events");
        if (eventCount == 0) {
            // Nothing to do.
            return;
        }

        this.callback.onEvent(CoreLifecycleCallback.Event.STARTED);
        // Progress is measured against the row count taken before the loop. With 250 rows the
        // listener sees 0, then 0.4, 0.8 and 1.0 after batches of 100, 100 and 50.
        this.callback.onEvent(CoreLifecycleCallback.Event.progress(0f));

        int currentEventCount = 0;

        try {
            // Events are migrated in batches.
            final int batchSize = 100;

            while (true) {
                this.databaseConnection.execute("BEGIN EXCLUSIVE TRANSACTION");

                final List<SqlRow> rows = this.databaseConnection.query(
                        "SELECT rowid, uuid, event, timestamp FROM stats_events ORDER BY rowid ASC"
                        + " LIMIT " + batchSize);
                // An empty batch still commits the transaction it opened before the loop exits.
                if (rows.size() == 0) {
                    this.databaseConnection.execute("COMMIT TRANSACTION");
                    break;
                }

                // The time delta is measured from the user's previous event.
                int lastRowId = 0;
                for (final SqlRow row : rows) {
                    final String userId = row.getString("uuid");
                    final long currentTimestamp = row.getLong("timestamp");

                    Long lastTimestamp = this.lastEventTimestamps.get(userId);
                    // A user's first migrated event has no predecessor, so its delta is 0.
                    if (lastTimestamp == null) {
                        lastTimestamp = currentTimestamp;
                    }

                    final long timeDeltaMillis = currentTimestamp - lastTimestamp;
                    final CoreClientUserEvent clientUserEvent = this.toClientUserEvent(
                            row.getString("event"), timeDeltaMillis);
                    this.getUserStatsPersistence(userId).insertEvent(clientUserEvent);

                    // Rows come in ascending rowid order, so after the loop this holds the highest
                    // rowid of the batch.
                    lastRowId = row.getInt("rowid");
                    this.lastEventTimestamps.put(userId, currentTimestamp);
                }

                // Deleting up to that bound removes exactly the rows just read, so the next SELECT
                // starts after them.
                this.databaseConnection.executeUpdate(
                        "DELETE FROM stats_events WHERE rowid <= ?", lastRowId);

                this.databaseConnection.execute("COMMIT TRANSACTION");

                currentEventCount += rows.size();
                this.callback.onEvent(CoreLifecycleCallback.Event.progress(
                        (float) currentEventCount / (float) eventCount));
            }
        } catch (final JSONException | StatsPersistenceException t) {
            // A parse failure and a persistence failure both stop the loop. The rollback keeps the
            // legacy rows of the open batch in place.
            this.errorSink.reportError(t);
            this.rollbackTransaction();
        }


        // Sent after success and after a caught failure alike.
        this.callback.onEvent(CoreLifecycleCallback.Event.COMPLETED);
    }

    /**
     * A rollback failure is only reported and never rethrown, so the caller carries on.
     */
    void rollbackTransaction() {
        try {
            this.databaseConnection.execute("ROLLBACK TRANSACTION");
        } catch (final StatsPersistenceException t) {
            this.errorSink.reportError(t);
        }
    }
}
