/*
 * Builds CoreStatsLessonRef objects from loose values, from a conversations lesson ref plus a
 * course id, or from JSON. Every path ends in createLessonRefWithFactory, which asks a
 * CoreObjectFactory for an instance and fills its four fields. All the other entry points use the
 * factory from CorePlatform.getInstance(), so the platform must be set up before they are called.
 */
package com.talmenex.stats.model;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.internal.Preconditions;
import com.talmenex.stats.model.event.CoreConversationsLessonRef;
import com.talmenex.stats.platform.CoreObjectFactory;
import com.talmenex.stats.platform.CorePlatform;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A helper class to build models for lessons.
 */
public abstract class Lessons {
    /**
     * The private constructor on this abstract class blocks instances and outside subclasses,
     * leaving only the static methods usable.
     */
    private Lessons() {
    }

    /**
     * Creates a lesson ref, by inferring the ObjectFactory from the current platform.
     */
    @Nonnull
    @ObjectiveCName("createLessonRef:unitNum:chapterNum:lessonNum:")
    public static CoreStatsLessonRef createLessonRef(String courseId, int unit, int chapter, int lesson) {
        return createLessonRefWithFactory(courseId, unit, chapter, lesson, CorePlatform.getInstance().getObjectFactory());
    }

    @Nonnull
    @ObjectiveCName("createLessonRef:unitNum:chapterNum:lessonNum:factory:")
    public static CoreStatsLessonRef createLessonRefWithFactory(String courseId, int unit, int chapter, int lesson, CoreObjectFactory factory) {
        // No range or null checks are made here, and each argument goes straight to its setter.
        CoreStatsLessonRef lessonRef = factory.create(CoreStatsLessonRef.class);
        lessonRef.setCourseId(courseId);
        lessonRef.setUnitNum(unit);
        lessonRef.setChapterNum(chapter);
        lessonRef.setLessonNum(lesson);
        return lessonRef;
    }

    /**
     * Create a lesson ref from a conversations lesson ref.
     */
    @Nonnull
    @ObjectiveCName("fromConversationsLessonRef:lesson:")
    public static CoreStatsLessonRef fromConversationsLessonRef(String courseId, @Nullable CoreConversationsLessonRef lesson) {
        // The lesson is declared @Nullable, so callers may pass null. It goes through
        // Preconditions.checkNotNull under the name "lesson" before any of its getters are read.
        Preconditions.checkNotNull(lesson, "lesson");
        return createLessonRef(courseId, lesson.getUnitNum(), lesson.getChapterNum(), lesson.getLessonNum());
    }

    /**
     * Create a lesson ref from a json object.
     */
    @Nonnull
    @ObjectiveCName("fromJson:")
    public static CoreStatsLessonRef fromJson(JSONObject json) throws JSONException {
        // org.json getString and getInt throw JSONException for a missing or unconvertible key.
        // For example, {"course":"c1","unit":2,"chapter":3,"lesson":4} gives a ref with course c1,
        // unit 2, chapter 3 and lesson 4.
        return createLessonRef(json.getString("course"),
                json.getInt("unit"),
                json.getInt("chapter"),
                json.getInt("lesson"));
    }
}
