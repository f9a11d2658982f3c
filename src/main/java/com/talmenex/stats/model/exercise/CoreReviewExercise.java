package com.talmenex.stats.model.exercise;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.CoreUserStats;
import com.talmenex.stats.internal.Durations;
import com.talmenex.stats.internal.Preconditions;
import com.talmenex.stats.internal.StatsClock;
import com.talmenex.stats.model.event.CoreCardInteractionEvent;
import com.talmenex.stats.platform.CoreLogger;
import com.talmenex.stats.platform.CorePlatform;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Use for tracking and recording events from a review activity
 */
public final class CoreReviewExercise {

    /**
     * Value 0, the state that recordInteraction moves back to.
     */
    private static final int STATE_INDEX = 0;

    private final WeakReference<CoreUserStats> statsRef;
    private final CoreLogger logger;
    /**
     * One random session id per instance, attached to every interaction it records.
     */
    private final String sessionId = UUID.randomUUID().toString();

    /**
     * 0 waits for a card, 1 means a card has started, 2 means the answer is shown. Calls must
     * cycle onCardStarted, onAnswerShown, recordInteraction.
     */
    private int state = 0;
    private Long lastTimeNanos;
    private long cardStartNanos;
    private long answerShownNanos;

    /**
     * Create a new instance of {@link CoreReviewExercise}
     *
     * @param stats Global stats instance
     */
    @ObjectiveCName("initWithCoreUserStats:")
    public CoreReviewExercise(final CoreUserStats stats) {
        this(stats, CorePlatform.getInstance().getLogger());
    }

    /**
     * Create a new instance of {@link CoreReviewExercise}
     *
     * @param stats Global stats instance
     * @param logger Platform logger
     */
    @ObjectiveCName("initWithCoreUserStats:logger:")
    public CoreReviewExercise(final CoreUserStats stats, final CoreLogger logger) {
        this.statsRef = new WeakReference<>(stats);
        this.logger = logger;
    }

    private void advanceState(final int newState) {
        // Only a step to state + 1, or from 2 back to 0, is allowed. In state 1, calling
        // onCardStarted again throws.
        if (newState != state + 1) {
            if (newState != 0 || state != 2) {
                throw new IllegalStateException("Incorrect method sequence: current state - " + state + " attempted next state - " + newState);
            }
        }
        state = newState;
    }

    /**
     * Call when the answer to the current card is shown by the user
     */
    @ObjectiveCName("onAnswerShown")
    public void onAnswerShown() {
        advanceState(2);
        answerShownNanos = StatsClock.elapsedRealtimeNanos();
        logger.info("ReviewExercise", "Displayed answer");
    }

    /**
     * Record an interaction from the user on the reviewed card
     *
     * @param event The corresponding interaction event
     */
    @ObjectiveCName("recordInteraction:")
    public void recordInteraction(final CoreCardInteractionEvent event) {
        Preconditions.checkNotEmpty(event.getCourseId(), "event.courseId");
        Preconditions.checkNonZero(event.getCardId(), "event.cardId");
        Preconditions.checkSpecified(event.getInteraction(), "event.interaction");
        // All checks run before advanceState, so a rejected event leaves the state unchanged.
        Preconditions.checkNotNull(lastTimeNanos, "previousTimeNanos");
        advanceState(STATE_INDEX);
        final long currTimeNanos = StatsClock.elapsedRealtimeNanos();
        event.setActivitySessionId(sessionId);
        // For the first interaction the delta runs from the first card start; after that it runs
        // from the previous interaction. Card at 10 s, answer at 14 s, interaction at 15 s gives a
        // delta of 5 s and a duration of 4 s.
        event.setTimeDelta(Durations.create(currTimeNanos - lastTimeNanos));
        event.setDuration(Durations.create(answerShownNanos - cardStartNanos));
        statsRef.get().logCardInteraction(event);
        lastTimeNanos = currTimeNanos;
        logger.info("ReviewExercise", "Received: " + event);
    }

    /**
     * Call when a new card is started by the user
     */
    @ObjectiveCName("onCardStarted")
    public void onCardStarted() {
        advanceState(1);
        final long nanos = StatsClock.elapsedRealtimeNanos();
        // Only the first card seeds this value; later deltas chain from one interaction to the
        // next.
        if (lastTimeNanos == null) {
            lastTimeNanos = nanos;
        }
        cardStartNanos = nanos;
        logger.info("ReviewExercise", "Started card");
    }

}
