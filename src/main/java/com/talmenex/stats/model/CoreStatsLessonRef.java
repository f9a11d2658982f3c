package com.talmenex.stats.model;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

/**
 * A reference to a lesson inside a course.
 */
public interface CoreStatsLessonRef {
    /**
     * These are the same fields as CoreStatsSlideRef without the slide number.
     * Slides.createSlideRefFromLesson copies them across field by field.
     */
    @Nonnull
    @ObjectiveCName
    String getCourseId();

    @ObjectiveCName
    void setCourseId(@Nonnull String courseId);

    @ObjectiveCName
    int getUnitNum();

    @ObjectiveCName
    void setUnitNum(int unitNum);

    @ObjectiveCName
    int getChapterNum();

    @ObjectiveCName
    void setChapterNum(int chapterNum);

    @ObjectiveCName
    int getLessonNum();

    @ObjectiveCName
    void setLessonNum(int lessonNum);
}
