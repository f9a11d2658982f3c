package com.talmenex.stats;

import com.talmenex.stats.model.CoreStatsLessonRef;
import com.talmenex.stats.model.CoreStatsSlideRef;
import com.talmenex.stats.model.Slides;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * A mutable, mostly platform-agnostic representation of user statistic data. These statistics are
 * permitted to exist out-of-step with the persistence layer. Note that these methods are not made
 * thread-safe intentionally, and must be synchronised by the owner of the relevant statistics data.
 */
public final class CoreUserStatsData {
    /**
     * All four maps are keyed by course id. positions and positionTimestamps are always written
     * together in setPosition.
     */
    private final Map<String, Set<CoreStatsLessonRef>> completedLessons = new HashMap<>();
    private final Map<String, CoreStatsSlideRef> positions = new HashMap<>();
    private final Map<String, Long> positionTimestamps = new HashMap<>();
    private final Map<String, Long> studyTimes = new HashMap<>();

    public void addCompletedLesson(CoreStatsLessonRef lesson){
        String courseId = lesson.getCourseId();

        // The per-course set is created when the first lesson for that course is added.
        Set<CoreStatsLessonRef> lessons = completedLessons.get(courseId);
        if (lessons == null) {
            lessons = new HashSet<>();
            completedLessons.put(courseId, lessons);
        }

        lessons.add(lesson);
    }

    /**
     * The set of completed lessons for a specified course, or an empty set.
     * Beware of treating an empty set as a reliable indicator that the course is not found.
     */
    @Nonnull
    public Set<CoreStatsLessonRef> getCompletedLessons(String courseId) {
        Set<CoreStatsLessonRef> result = completedLessons.get(courseId);
        if (result == null) {
            return Collections.emptySet();
        } else {
            // Returns a snapshot: later additions do not show in it, and callers cannot modify it.
            return Collections.unmodifiableSet(new HashSet<>(result));
        }
    }

    @Nonnull
    public Set<String> getCourseIds() {
        // Union of courses with any of the three kinds of data. positionTimestamps shares its keys
        // with positions.
        Set<String> courses = new HashSet<>();
        courses.addAll(completedLessons.keySet());
        courses.addAll(positions.keySet());
        courses.addAll(studyTimes.keySet());

        return Collections.unmodifiableSet(courses);
    }

    /**
     * The User's current position within the her studied language, or null if none such position
     * exists. Beware of treating null as a reliable indicator if the requested course is missing.
     */
    @Nullable
    public CoreStatsSlideRef getPosition(String courseId) {
        CoreStatsSlideRef position = positions.get(courseId);
        if (position == null) {
            return null;
        } else {
            return Slides.copySlideRef(position);
        }
    }

    public long getPositionTimestamp(String courseId) {
        Long timestamp = positionTimestamps.get(courseId);
        if (timestamp == null) {
            // 0 when no position has been set, which merge treats as older than any positive
            // timestamp.
            return 0;
        } else {
            return timestamp;
        }
    }

    /**
     * The time that the user has spent studying the course.
     * Beware of attempting to infer the non-existence of a course by this method return value.
     */
    @Nullable
    public Long getStudyTime(String courseId) {
        // Null means no time was ever recorded, which is distinct from a stored 0.
        return studyTimes.get(courseId);
    }

    /**
     * Adds study time to the current count. This can be supplied the value of a Duration instance
     * in order to produce the study time in milliseconds.
     * @return The new study time count.
     */
    public long addStudyTime(String courseId, long studyTime) {
        Long current = getStudyTime(courseId);
        // An absent course counts as 0. With no entry, adding 30000 gives 30000; with 60000
        // stored, adding 30000 gives 90000.
        long next = (current == null ? 0 : current) + studyTime;
        setStudyTime(courseId, next);
        return next;
    }

    /**
     * Even though lesson completion might not always be unique for a user, it is being treated as such.
     * @param lesson The lesson to check.
     * @return Whether or not the user has completed the specified lesson.
     */
    public boolean isLessonCompleted(CoreStatsLessonRef lesson) {
        Set<CoreStatsLessonRef> lessons = completedLessons.get(lesson.getCourseId());
        return lessons != null && lessons.contains(lesson);
    }

    public void setPosition(CoreStatsSlideRef position, long timestamp) {
        CoreStatsSlideRef stats = Slides.copySlideRef(position);
        // Keyed by the slide's own course id; the stored position for that course is replaced.
        String courseId = stats.getCourseId();

        positions.put(courseId, stats);
        positionTimestamps.put(courseId, timestamp);
    }

    public void setStudyTime(String courseId, long studyTime) {
        studyTimes.put(courseId, studyTime);
    }
}
