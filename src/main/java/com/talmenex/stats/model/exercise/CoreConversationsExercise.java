package com.talmenex.stats.model.exercise;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.CoreUserStats;
import com.talmenex.stats.internal.Durations;
import com.talmenex.stats.internal.Preconditions;
import com.talmenex.stats.internal.StatsClock;
import com.talmenex.stats.model.event.CoreConversationsLessonCompletionEvent;
import com.talmenex.stats.model.event.CoreConversationsSlideEvent;
import com.talmenex.stats.model.event.CoreDuration;
import com.talmenex.stats.platform.CoreLogger;
import com.talmenex.stats.platform.CorePlatform;

import java.lang.ref.WeakReference;

/**
 * Use for tracking and recording events from conversations activities
 */
public final class CoreConversationsExercise {

    /**
     * Held weakly so this exercise does not keep the global stats instance reachable.
     */
    private final WeakReference<CoreUserStats> statsRef;
    private final CoreLogger logger;
    /**
     * Elapsed-realtime nanos of the previous slide event. It stays null until the first slide, so
     * that slide reports a zero delta.
     */
    private Long lastSlideTime;

    /**
     * Create a new instance of {@link CoreConversationsExercise}
     *
     * @param stats Global stats instance
     */
    @ObjectiveCName("initWithCoreUserStats:")
    public CoreConversationsExercise(final CoreUserStats stats) {
        this(stats, CorePlatform.getInstance().getLogger());
    }

    /**
     * Create a new instance of {@link CoreConversationsExercise}
     *
     * @param stats Global stats instance
     * @param logger Platform logger
     */
    @ObjectiveCName("initWithCoreUserStats:logger:")
    public CoreConversationsExercise(final CoreUserStats stats, final CoreLogger logger) {
        this.statsRef = new WeakReference<>(stats);
        this.logger = logger;
    }

    /**
     * Record completion of a conversations lesson
     *
     * @param event The corresponding completion event
     */
    @ObjectiveCName("recordLessonCompletion:")
    public void recordLessonCompletion(final CoreConversationsLessonCompletionEvent event) {
        // Both checks run before anything is logged, so a rejected event reaches neither the stats
        // instance nor the logger.
        Preconditions.checkNotEmpty(event.getCourseId(), "event.courseId");
        Preconditions.checkNotNull(event.getLesson(), "event.lesson");
        statsRef.get().logLessonCompletion(event);
        logger.info("ConversationsExercise", "Received: " + event);
    }

    /**
     * Record a user activity slide
     *
     * @param event The corresponding slide event
     */
    @ObjectiveCName("recordSlide:")
    public void recordSlide(final CoreConversationsSlideEvent event) {
        Preconditions.checkNotEmpty(event.getCourseId(), "event.courseId");
        Preconditions.checkNotNull(event.getLesson(), "event.lesson");
        final long currNanos = StatsClock.elapsedRealtimeNanos();
        // The delta stays zero for the first slide. After that it is the time since the previous
        // slide: slides at 2 s and 5 s of elapsed time give 3 s.
        final CoreDuration delta = Durations.create(0L);
        if (lastSlideTime != null) {
            Durations.populate(delta, currNanos - lastSlideTime);
        }
        event.setTimeDelta(delta);
        statsRef.get().logSlideEvent(event);
        // This is stored only after the event is logged. If logging throws, the next slide still
        // measures from the last slide that was logged.
        lastSlideTime = currNanos;
        logger.info("ConversationsExercise", "Received: " + event);
    }

}
