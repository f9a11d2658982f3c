/*
 * Addresses one slide as a course id plus unit, chapter, lesson and slide numbers, the lesson
 * address of CoreStatsLessonRef with one more level. Slides builds and copies these, and
 * ConversationsLessons.fromSlideRef keeps only its unit, chapter and lesson numbers.
 */
package com.talmenex.stats.model;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

/**
 * A reference to a specific slide.
 */
public interface CoreStatsSlideRef {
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

    /**
     * The slide number is the only field that CoreStatsLessonRef lacks, and
     * Slides.createSlideRefFromLesson supplies it.
     */
    @ObjectiveCName("getSlideNum")
    int getSlideNum();

    @ObjectiveCName("setSlideNum:")
    void setSlideNum(int slideNum);
}
