package com.talmenex.stats.model.exercise;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.CoreUserStats;
import com.talmenex.stats.internal.InactivityTimer;
import com.talmenex.stats.internal.Preconditions;
import com.talmenex.stats.internal.StatsClock;
import com.talmenex.stats.model.CoreStatsLessonRef;
import com.talmenex.stats.model.CoreStatsSlideRef;
import com.talmenex.stats.model.Slides;
import com.talmenex.stats.model.event.ConversationsEvents;
import com.talmenex.stats.platform.CoreLogger;
import com.talmenex.stats.platform.CorePlatform;

import java.util.concurrent.TimeUnit;

/**
 * Use for tracking and recording events from RL lessons
 */
public final class CoreRLExercise {

    /**
     * The 30 s limit is kept in nanos to match StatsClock readings.
     */
    private static final long INACTIVITY_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(30);

    /**
     * Guards all mutable state. The private helpers assert that the caller holds it rather than
     * taking it themselves, and the inactivity callback takes it too.
     */
    private final Object lock = new Object();
    private final CoreConversationsExercise conversationsExercise;
    private final CoreStatsSlideRef slideRef;
    private final CoreLogger logger;
    /**
     * Started by startAtSlide and stopped by stop; it calls onInactivityTimeout.
     */
    private InactivityTimer inactivityTimer = new InactivityTimer(this::onInactivityTimeout, INACTIVITY_TIMEOUT_NANOS,
        TimeUnit.NANOSECONDS, "RLExercise");

    private long lastActivityNanos;
    private boolean started = false;
    private int slideNumber = 0;
    private boolean audioPlaying = false;

    /**
     * Create a new instance of {@link CoreRLExercise}
     *
     * @param stats Global stats instance
     * @param lesson A reference to the lesson being tracked
     */
    @ObjectiveCName("initWithCoreUserStats:coreStatsLessonRef:")
    public CoreRLExercise(final CoreUserStats stats, final CoreStatsLessonRef lesson) {
        this(stats, lesson, CorePlatform.getInstance().getLogger());
    }

    /**
     * Create a new instance of {@link CoreRLExercise}
     *
     * @param stats Global stats instance
     * @param lesson A reference to the lesson being tracked
     * @param logger Platform logger
     */
    @ObjectiveCName("initWithCoreUserStats:coreStatsLessonRef:logger:")
    public CoreRLExercise(final CoreUserStats stats, final CoreStatsLessonRef lesson, final CoreLogger logger) {
        // Slide time deltas come from this wrapped exercise, so they span every slide event sent
        // here, including timer and stop sends.
        conversationsExercise = new CoreConversationsExercise(stats);
        // A single slide ref is reused and changed in place for every event. It starts at slide 0.
        slideRef = Slides.createSlideRefFromLesson(lesson, 0);
        this.logger = logger;
    }

    private void sendConversationsCompletion() {
        Preconditions.checkMonitorHeld(lock, "lock");
        conversationsExercise.recordLessonCompletion(ConversationsEvents.createLessonCompletionEventFromSlide(slideRef));
    }

    private void sendConversationsSlide() {
        Preconditions.checkMonitorHeld(lock, "lock");
        conversationsExercise.recordSlide(ConversationsEvents.createSlideEventFromSlide(slideRef));
    }

    private void onInactivityTimeout() {
        synchronized (lock) {
            // Nothing is sent when at least 30 s have passed since the last activity and no audio
            // is playing. For example, last activity 40 s ago with audio stopped sends nothing;
            // any other case sends a slide event.
            if (StatsClock.elapsedRealtimeNanos() - lastActivityNanos >= INACTIVITY_TIMEOUT_NANOS && !audioPlaying) {
                return;
            }
            sendConversationsSlide();
        }
    }

    private void markActivity() {
        Preconditions.checkMonitorHeld(lock, "lock");
        lastActivityNanos = StatsClock.elapsedRealtimeNanos();
    }

    private void setAudioPlaying(boolean playing) {
        Preconditions.checkMonitorHeld(lock, "lock");
        audioPlaying = playing;
    }

    private void applySlideNumber(int slideNum) {
        Preconditions.checkMonitorHeld(lock, "lock");
        // Only slides 0, 1 and 2 are accepted. The check runs before either field changes, so a
        // rejected number leaves both unchanged.
        Preconditions.checkInRange(slideNum, 0L, 2L, "slideNum");
        slideRef.setSlideNum(slideNum);
        slideNumber = slideNum;
    }

    private void setStarted(boolean started) {
        Preconditions.checkMonitorHeld(lock, "lock");
        // Starting twice or stopping twice throws. Because started begins false, calling stop
        // before any start also throws.
        if (this.started == started) {
            throw new IllegalStateException("RLExercise is already " + (this.started ? "started" : "stopped"));
        }
        this.started = started;
    }

    /**
     * Call when audio playback starts
     */
    @ObjectiveCName("onAudioStarted")
    public void onAudioStarted() {
        synchronized (lock) {
            setAudioPlaying(true);
            logger.info("RLExercise", "Audio started");
        }
    }

    /**
     * Call when audio playback ends
     */
    @ObjectiveCName("onAudioStopped")
    public void onAudioStopped() {
        synchronized (lock) {
            // The end of playback counts as activity, so the inactivity window restarts from that
            // point.
            markActivity();
            setAudioPlaying(false);
            logger.info("RLExercise", "Audio stopped");
        }
    }

    /**
     * Call when the user interacts with the RL activity at any point
     */
    @ObjectiveCName("onInteraction")
    public void onInteraction() {
        synchronized (lock) {
            markActivity();
            logger.info("RLExercise", "Interaction occurred");
        }
    }

    /**
     * Call when the current slide changes for any reason
     *
     * @param slideNumber The current slide number (must be 0, 1 or 2)
     */
    @ObjectiveCName("setSlideNumber:")
    public void setSlideNumber(int slideNumber) {
        synchronized (lock) {
            applySlideNumber(slideNumber);
            logger.info("RLExercise", "Set slide number to " + slideNumber);
            sendConversationsSlide();
            markActivity();
            // The completion is sent after the slide event every time slide 2 is set, including
            // repeats. Starting at slide 2 does not send a completion.
            if (slideNumber == 2) {
                sendConversationsCompletion();
            }
        }
    }

    /**
     * Call to start the recording process
     *
     * @param startingSlideNumber The starting number of the slide being tracked (must be 0, 1 or 2)
     */
    @ObjectiveCName("startAtSlide:")
    public void startAtSlide(int startingSlideNumber) {
        synchronized (lock) {
            // This runs first, so a second start throws before the slide, timer or audio state
            // changes.
            setStarted(true);
            try {
                applySlideNumber(startingSlideNumber);
            } catch (RuntimeException e) {
                started = false;
                throw e;
            }
            logger.info("RLExercise", "Starting at slide " + startingSlideNumber);
            markActivity();
            // Audio is treated as stopped at start, whatever earlier calls left behind.
            setAudioPlaying(false);
            inactivityTimer.start();
            sendConversationsSlide();
        }
    }

    /**
     * Call to end the recording process
     */
    public void stop() {
        synchronized (lock) {
            // A final slide event follows the timer stop. It carries the time since the previous
            // slide event.
            setStarted(false);
            inactivityTimer.stop();
            logger.info("RLExercise", "Stopping");
            sendConversationsSlide();
        }
    }

}
