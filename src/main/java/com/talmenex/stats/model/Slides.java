/*
 * Builds CoreStatsSlideRef objects from loose values, from a lesson ref plus a slide number, from
 * a conversations lesson ref, from JSON, or as a copy of another slide ref. All of these funnel
 * through createSlideRefWithFactory, which asks a CoreObjectFactory for an instance and sets its
 * five fields. The factory comes from CorePlatform.getInstance() except when a caller passes one
 * to that method directly.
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
 * Helper class to create slide refs.
 */
public abstract class Slides {
    /**
     * The private constructor on this abstract class blocks instances and outside subclasses.
     */
    private Slides() {
    }

    @Nonnull
    @ObjectiveCName("createSlideRef:slideNum:")
    public static CoreStatsSlideRef createSlideRefFromLesson(CoreStatsLessonRef lessonRef, int slideNum) {
        // The lesson ref's four fields are reused unchanged and slideNum is appended. For example,
        // lesson (c, 1, 2, 3) with slideNum 7 gives slide (c, 1, 2, 3, 7).
        return createSlideRef(lessonRef.getCourseId(),
                lessonRef.getUnitNum(),
                lessonRef.getChapterNum(),
                lessonRef.getLessonNum(),
                slideNum);
    }

    @Nonnull
    @ObjectiveCName("copySlideRef:")
    public static CoreStatsSlideRef copySlideRef(CoreStatsSlideRef slideRef) {
        // Copies field by field into an object from the platform factory, whichever factory
        // produced slideRef.
        return createSlideRef(slideRef.getCourseId(),
                slideRef.getUnitNum(),
                slideRef.getChapterNum(),
                slideRef.getLessonNum(),
                slideRef.getSlideNum());
    }

    @Nonnull
    @ObjectiveCName("createSlideRef:unitNum:chapterNum:lessonNum:slideNum:")
    public static CoreStatsSlideRef createSlideRef(String courseId, int unit, int chapter, int lesson, int slide) {
        // Default to the platform's object factory
        return createSlideRefWithFactory(courseId, unit, chapter, lesson, slide, CorePlatform.getInstance().getObjectFactory());
    }


    @Nonnull
    @ObjectiveCName("createSlideRef:unitNum:chapterNum:lessonNum:slideNum:factory:")
    public static CoreStatsSlideRef createSlideRefWithFactory(String courseId, int unit, int chapter, int lesson, int slide, CoreObjectFactory factory) {
        // No checks are made on the arguments, and each goes straight to its setter.
        CoreStatsSlideRef slideRef = factory.create(CoreStatsSlideRef.class);
        slideRef.setCourseId(courseId);
        slideRef.setUnitNum(unit);
        slideRef.setChapterNum(chapter);
        slideRef.setLessonNum(lesson);
        slideRef.setSlideNum(slide);
        return slideRef;
    }

    @Nonnull
    @ObjectiveCName("createSlideRefFromConversationsLesson:lesson:slide:")
    public static CoreStatsSlideRef createSlideRefFromConversationsLesson(String courseId, @Nullable CoreConversationsLessonRef lesson, int slideNum) {
        // The lesson may be null by its annotation, so it is passed to Preconditions.checkNotNull
        // before its numbers are read. The course id comes separately because the conversations
        // lesson ref has no course field.
        Preconditions.checkNotNull(lesson, "lesson");
        return createSlideRef(courseId, lesson.getUnitNum(), lesson.getChapterNum(), lesson.getLessonNum(), slideNum);
    }

    @Nonnull
    @ObjectiveCName("fromJson:")
    public static CoreStatsSlideRef fromJson(JSONObject json) throws JSONException {
        // The keys match Lessons.fromJson plus "slide". For example,
        // {"course":"c1","unit":1,"chapter":2,"lesson":3,"slide":4} gives slide (c1, 1, 2, 3, 4),
        // and a missing key throws JSONException.
        return createSlideRef(json.getString("course"),
                json.getInt("unit"),
                json.getInt("chapter"),
                json.getInt("lesson"),
                json.getInt("slide"));
    }
}
