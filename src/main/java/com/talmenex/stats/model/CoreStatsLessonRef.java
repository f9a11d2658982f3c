/*
 * Addresses one lesson by course id plus unit, chapter and lesson numbers. Lessons builds these
 * through a CoreObjectFactory, and Slides.createSlideRefFromLesson extends one into a slide ref by
 * adding a slide number.
 */
package com.talmenex.stats.model;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

/**
 * A reference to a lesson inside a course.
 */
public interface CoreStatsLessonRef {
    /**
     * The course id is declared non-null on both getter and setter, while the three numbers are
     * plain ints with no stated range.
     */
    @Nonnull
    @ObjectiveCName("getCourseId")
    String getCourseId();

    @ObjectiveCName("setCourseId:")
    void setCourseId(@Nonnull String courseId);

    @ObjectiveCName("getUnitNum")
    int getUnitNum();

    @ObjectiveCName("setUnitNum:")
    void setUnitNum(int unitNum);

    @ObjectiveCName("getChapterNum")
    int getChapterNum();

    @ObjectiveCName("setChapterNum:")
    void setChapterNum(int chapterNum);

    @ObjectiveCName("getLessonNum")
    int getLessonNum();

    @ObjectiveCName("setLessonNum:")
    void setLessonNum(int lessonNum);
}
