package com.talmenex.stats;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.internal.Durations;
import com.talmenex.stats.internal.StatsThreadFactory;
import com.talmenex.stats.internal.ThreadPoolBuilder;
import com.talmenex.stats.internal.Timestamps;
import com.talmenex.stats.model.CoreStatsLessonRef;
import com.talmenex.stats.model.CoreStatsSlideRef;
import com.talmenex.stats.model.Lessons;
import com.talmenex.stats.model.Slides;
import com.talmenex.stats.model.event.ClientUserEvents;
import com.talmenex.stats.model.event.CoreCardInteractionEvent;
import com.talmenex.stats.model.event.CoreClientUserEvent;
import com.talmenex.stats.model.event.CoreConversationsLessonCompletionEvent;
import com.talmenex.stats.model.event.CoreConversationsSlideEvent;
import com.talmenex.stats.model.event.CoreDuration;
import com.talmenex.stats.model.event.CoreTimestamp;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A threadsafe wrapper around CoreUserStatsData, which provides methods to mutate that data that
 * are persisted through CoreUserStatsPersistence.
 */
public final class CoreUserStats {
    /**
     * Study-time deltas outside 0 to 5 minutes are dropped whole, not clamped: a 6-minute delta
     * (360000 ms) adds nothing.
     */
    private static final long maxTimeDeltaMillis = TimeUnit.MINUTES.toMillis(5);

    private final CoreUserStatsData data = new CoreUserStatsData();

    /**
     * One worker thread with an unbounded queue, so logged events are applied one at a time in
     * submission order. awaitIdle depends on that ordering.
     */
    private final ExecutorService executor = createExecutor();

    private final String userId;
    /**
     * Held weakly so this object does not keep the counter alive. Once the counter is collected,
     * events are still recorded but no longer counted.
     */
    private final WeakReference<StatsEventCounter> counterRef;
    private final CoreUserStatsPersistence persistence;
    /**
     * Guarded by the data monitor, like every read and write of data.
     */
    private boolean started = false;

    @ObjectiveCName("initWithUserId:andCounter:")
    public CoreUserStats(String userId, StatsEventCounter counter) {
        this.userId = userId;
        this.counterRef = new WeakReference<>(counter);
        this.persistence = new CoreUserStatsPersistence(userId);
    }

    private static ExecutorService createExecutor() {
        return new ThreadPoolBuilder()
            .withCorePoolSize(1)
            .withMaximumPoolSize(1)
            .withKeepAliveTime(0, TimeUnit.SECONDS)
            .withUnboundedQueue()
            .withThreadFactory(new StatsThreadFactory("CoreUserStats"))
            .build();
    }

    /**
     * Callers already hold the data monitor; Java monitors are reentrant, so this nested lock does
     * not block.
     */
    private void checkStarted() {
        synchronized (this.data) {
            if (!this.started) {
                throw new IllegalStateException("User statistics have not been started");
            }
        }
    }

    private void recordClientEvent(CoreClientUserEvent event) {
        persistence.insertEvent(event);
        StatsEventCounter counter = counterRef.get();
        if (counter != null) {
            counter.incrementEventCount();
        }
    }

    // This is only used from within submitted functions that have already acquired the monitor
    @SuppressWarnings("SuspiciousMethodCalls")
    private void recordStudyTime(String courseId, @Nullable CoreDuration timeDelta) {
        long δ = Durations.toMillis(timeDelta);
        // An out-of-range delta skips both the in-memory total and the persisted row.
        if (δ < 0 || δ > maxTimeDeltaMillis) {
            return;
        }

        synchronized (this.data) {
            // Must be read before addStudyTime, which creates the entry. Read afterwards it would
            // always be false, and the first row would be updated instead of inserted.
            boolean insert = this.data.getStudyTime(courseId) == null;
            long newStudyTime = this.data.addStudyTime(courseId, δ);
            this.persistence.saveStudyTime(insert, courseId, newStudyTime);
        }
    }

    private void onCardInteractionEvent(CoreCardInteractionEvent event, CoreTimestamp time) {
        processCardInteraction(event, time);
    }

    private void onLessonCompletionEvent(CoreConversationsLessonCompletionEvent event, CoreTimestamp time) {
        processLessonCompletion(event, time);
    }

    private void onSlideEvent(CoreConversationsSlideEvent event, CoreTimestamp time) {
        processSlideEvent(event, time);
    }

    /**
     * Runs on the executor thread. The client event is built outside the lock. If stats are not
     * started, the IllegalStateException leaves nothing recorded for this event.
     */
    private void processCardInteraction(CoreCardInteractionEvent event, CoreTimestamp time) {
        CoreClientUserEvent clientUserEvent = ClientUserEvents.createClientUserEvent(time);
        clientUserEvent.setCardInteraction(event);

        synchronized (this.data) {
            this.checkStarted();
            this.recordStudyTime(event.getCourseId(), event.getTimeDelta());
            this.recordClientEvent(clientUserEvent);
        }
    }

    private void processLessonCompletion(CoreConversationsLessonCompletionEvent event, CoreTimestamp time) {
        CoreClientUserEvent clientUserEvent = ClientUserEvents.createClientUserEvent(time);
        clientUserEvent.setLessonCompletion(event);

        synchronized (this.data) {
            this.checkStarted();
            CoreStatsLessonRef lesson = Lessons.fromConversationsLessonRef(event.getCourseId(), event.getLesson());
            // The completed lesson is stored once, but the client event below is recorded on every
            // completion, repeats included.
            if (!this.data.isLessonCompleted(lesson)) {
                this.data.addCompletedLesson(lesson);
                this.persistence.insertCompletedLesson(lesson);
            }
            this.recordClientEvent(clientUserEvent);
        }
    }

    private void processSlideEvent(CoreConversationsSlideEvent event, CoreTimestamp time) {
        CoreClientUserEvent clientUserEvent = ClientUserEvents.createClientUserEvent(time);
        clientUserEvent.setConversationsSlide(event);

        synchronized (this.data) {
            this.checkStarted();
            String courseId = event.getCourseId();
            this.recordStudyTime(courseId, event.getTimeDelta());

            CoreStatsSlideRef slide = Slides.createSlideRefFromConversationsLesson(courseId, event.getLesson(), event.getSlideNum());
            // Read before setPosition for the same reason as in recordStudyTime. Unlike merge, the
            // position is overwritten here regardless of the stored timestamp.
            boolean insert = data.getPosition(courseId) == null;
            long timestamp = Timestamps.toMillis(time);

            data.setPosition(slide, timestamp);
            persistence.savePosition(insert, slide, timestamp);
            this.recordClientEvent(clientUserEvent);
        }
    }

    /**
     * Blocks until the background execution thread has processed all previously submitted events.
     */
    public void awaitIdle() {
        // With one worker and a FIFO queue, this empty task finishes only after every earlier one.
        // On interruption or failure it returns without waiting further.
        Future<?> future = executor.submit(() -> {});
        try {
            future.get();
        } catch (InterruptedException | ExecutionException ignored) {
            // ignored
        }
    }

    /**
     * The set of completed lessons for a specified course, or an empty set.
     * Beware of treating an empty set as a reliable indicator that the course is not found.
     */
    @Nonnull @ObjectiveCName("getCompletedLessons:")
    public Set<CoreStatsLessonRef> getCompletedLessons(String courseId) {
        synchronized (this.data) {
            return data.getCompletedLessons(courseId);
        }
    }

    /**
     * The User's current position within the her studied language, or null if none such position
     * exists. Beware of treating null as a reliable indicator if the requested course is missing.
     */
    @Nullable @ObjectiveCName("getPosition:")
    public CoreStatsSlideRef getPosition(String courseId) {
        synchronized (this.data) {
            return data.getPosition(courseId);
        }
    }

    /**
     * 0 when the course has no position.
     */
    @ObjectiveCName("getPositionTimestamp:")
    public long getPositionTimestamp(String courseId) {
        synchronized (data) {
            return data.getPositionTimestamp(courseId);
        }
    }

    /**
     * The time that the user has spent studying the course.
     * Beware of attempting to infer the non-existence of a course by this method return value.
     */
    @ObjectiveCName("getStudyTime:")
    public long getStudyTime(String courseId) {
        synchronized (data) {
            Long  result = data.getStudyTime(courseId);
            // An unknown course reads as 0, the same as no time studied.
            if (result == null) {
                return 0;
            }
            return  result;
        }
    }

    /**
     * Logs an individual CoreCardInteractionEvent (part of a ConversationsSlide)
     * @param event The CoreCardInteractionEvent to be logged.
     */
    @ObjectiveCName("logCardInteraction:")
    public void logCardInteraction(CoreCardInteractionEvent event) {
        // The time is taken on the calling thread, so queueing delay does not shift the event's
        // timestamp. The other log methods do the same.
        CoreTimestamp time = Timestamps.now();
        executor.execute(() -> onCardInteractionEvent(event, time));
    }

    /**
     * Log completion of a lesson.
     * @param event The CoreConversationsLessonCompletionEvent to be logged.
     */
    @ObjectiveCName("logLessonCompletion:")
    public void logLessonCompletion(CoreConversationsLessonCompletionEvent event) {
        CoreTimestamp time = Timestamps.now();
        executor.execute(() -> onLessonCompletionEvent(event, time));
    }

    /**
     * Logs an individual CoreConversationsSlideEvent (part of a lesson)
     * @param event The CoreConversationsSlideEvent to be logged.
     */
    @ObjectiveCName("logSlideEvent:")
    public void logSlideEvent(CoreConversationsSlideEvent event) {
        CoreTimestamp time = Timestamps.now();
        executor.execute(() -> onSlideEvent(event, time));
    }

    /**
     * Even though lesson completion might not always be unique for a user, it is being treated as such.
     * @param lesson The lesson to check.
     * @return Whether or not the user has completed the specified lesson.
     */
    @ObjectiveCName("isLessonCompleted:")
    public boolean isLessonCompleted(CoreStatsLessonRef lesson) {
        synchronized (data) {
            return data.isLessonCompleted(lesson);
        }
    }

    /**
     * Merges provided user statistics with user statistics that is currently found in memory.
     * @param otherData the statistics to merge, an instance CoreUserStatsData.
     */
    @SuppressWarnings("SuspiciousMethodCalls")
    public void merge(CoreUserStatsData otherData) {
        // Runs on the caller's thread, not the executor, so it can run between queued events. The
        // data monitor keeps the whole merge atomic. No client events are recorded and the counter
        // is not touched.
        synchronized (data) {
            checkStarted();
            for (String courseId : otherData.getCourseIds()) {
                long currentTimestamp = data.getPositionTimestamp(courseId);
                long otherTimestamp = otherData.getPositionTimestamp(courseId);

                CoreStatsSlideRef position = otherData.getPosition(courseId);
                // The strictly newer position wins, and a missing local position has timestamp 0.
                // With local 1000 and other 2000 the other position is taken; equal timestamps
                // keep the local one.
                if (position != null && otherTimestamp > currentTimestamp) {
                    boolean insert = data.getPosition(courseId) == null;
                    data.setPosition(position, otherTimestamp);
                    persistence.savePosition(insert, position, otherTimestamp);
                }

                Long currentStudyTime = data.getStudyTime(courseId);
                Long otherStudyTime = otherData.getStudyTime(courseId);
                // Takes the larger total, not the sum: local 120000 and other 90000 keep 120000.
                if (otherStudyTime != null && (currentStudyTime == null
                    || otherStudyTime > currentStudyTime)) {
                    data.setStudyTime(courseId, otherStudyTime);
                    persistence.saveStudyTime(currentStudyTime == null, courseId, otherStudyTime);
                }

                Set<CoreStatsLessonRef> currentLessons = data.getCompletedLessons(courseId);
                Set<CoreStatsLessonRef> otherLessons = otherData.getCompletedLessons(courseId);
                // Completed lessons are unioned; only lessons missing locally are persisted.
                for (CoreStatsLessonRef l : otherLessons) {
                    if (!currentLessons.contains(l)) {
                        data.addCompletedLesson(l);
                        persistence.insertCompletedLesson(l);
                    }
                }
            }
        }
    }

    /**
     * Stops the UserStats object permanently by shutting down the background execution thread.
     * Once stopped, it cannot be started again.
     */
    public void stop() {
        // If stats were never started, the executor stays live and start() remains possible.
        synchronized (this.data) {
            if (!started) {
                return;
            }
            this.executor.shutdown();
        }
        try {
            // Waits up to 5 seconds. The result is ignored, so stop returns whether or not the
            // queue has drained.
            // noinspection ResultOfMethodCallIgnored
            this.executor.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        synchronized (this.data) {
            // After this, start() throws because the executor is shut down.
            started = false;
        }
    }

    /**
     * Loads persisted data once. Repeat calls are no-ops, and calls after stop() throw.
     */
    public void start() {
        synchronized (this.data) {
            if (executor.isShutdown()) {
                throw new IllegalStateException("User statistics have been shut down");
            }
            if (started) {
                return;
            }
            // Loading happens before started is set, so queued events fail checkStarted until
            // persisted state is in memory.
            persistence.load(data);
            started = true;
        }
    }
}
