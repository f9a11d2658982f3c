package com.talmenex.stats.model;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;

/**
 * A reference to a specific slide.
 */
public interface CoreStatsSlideRef {
    /**
     * This repeats every CoreStatsLessonRef field rather than extending that interface, so a slide
     * ref cannot be passed where a lesson ref is expected.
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

    @ObjectiveCName
    int getSlideNum();

    @ObjectiveCName
    void setSlideNum(int slideNum);
}
