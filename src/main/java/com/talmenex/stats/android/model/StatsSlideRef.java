/*
 * Holds a mutable pointer to one slide, located by course id, unit, chapter, lesson and slide
 * number, and serialized by Jackson under the annotated field names. It extends the lesson-level
 * fields of StatsLessonRef with slideNum, and equals, hashCode and toString each take all five
 * values into account.
 */
package com.talmenex.stats.android.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talmenex.stats.internal.HashCodes;
import com.talmenex.stats.model.CoreStatsSlideRef;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Android implementation of {@link CoreStatsSlideRef}.
 */
public final class StatsSlideRef
    implements CoreStatsSlideRef
{
    @JsonProperty("chapterNum")
    private int chapterNum;

    @JsonProperty("courseId")
    @Nonnull
    private String courseId;

    @JsonProperty("lessonNum")
    private int lessonNum;

    /**
     * slideNum is the only field beyond the lesson-level ones, and equals, hashCode and toString
     * all include it, so two slides of the same lesson never compare equal.
     */
    @JsonProperty("slideNum")
    private int slideNum;

    @JsonProperty("unitNum")
    private int unitNum;

    /**
     * Creates a new {@code StatsSlideRef}.
     */
    public StatsSlideRef()
    {
        // Gives courseId a non-null start so getCourseId keeps its @Nonnull contract on a bare
        // instance; the four numbers default to zero.
        this.courseId = "";
    }

    @Override
    public boolean equals(@Nullable final Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof StatsSlideRef))
            return false;

        final StatsSlideRef otherStatsSlideRef = (StatsSlideRef) o;
        // Compares courseId with Objects.equals and the four ints with ==; the conjunction stops
        // at the first mismatch, and any object that is not a StatsSlideRef, null included, is
        // unequal.
        return (
            Objects.equals(otherStatsSlideRef.courseId, this.courseId)) &&
            otherStatsSlideRef.unitNum == this.unitNum &&
            otherStatsSlideRef.chapterNum == this.chapterNum &&
            otherStatsSlideRef.lessonNum == this.lessonNum &&
            otherStatsSlideRef.slideNum == this.slideNum;
    }

    @Override
    public int getChapterNum()
    {
        return this.chapterNum;
    }

    @Override
    @Nonnull
    public String getCourseId()
    {
        return this.courseId;
    }

    @Override
    public int getLessonNum()
    {
        return this.lessonNum;
    }

    @Override
    public int getSlideNum()
    {
        return this.slideNum;
    }

    @Override
    public int getUnitNum()
    {
        return this.unitNum;
    }

    @Override
    public int hashCode()
    {
        // Feeds the same five fields that equals checks into HashCodes.combine, which keeps
        // hashCode consistent with equals; a field changed after the ref is stored in a HashSet or
        // HashMap key leaves it under its old hash.
        return HashCodes.combine(
            HashCodes.hashObject(this.courseId),
            HashCodes.hashInt(this.unitNum),
            HashCodes.hashInt(this.chapterNum),
            HashCodes.hashInt(this.lessonNum),
            HashCodes.hashInt(this.slideNum)
        );
    }

    @Override
    public void setChapterNum(final int chapterNum)
    {
        this.chapterNum = chapterNum;
    }

    @Override
    public void setCourseId(@Nonnull final String courseId)
    {
        this.courseId = courseId;
    }

    @Override
    public void setLessonNum(final int lessonNum)
    {
        this.lessonNum = lessonNum;
    }

    @Override
    public void setSlideNum(final int slideNum)
    {
        this.slideNum = slideNum;
    }

    @Override
    public void setUnitNum(final int unitNum)
    {
        this.unitNum = unitNum;
    }

    @Override
    @Nonnull
    public String toString()
    {
        // Prints the fields in the order unit, chapter, lesson, slide after courseId, for example
        // StatsSlideRef{courseId=c, unitNum=1, chapterNum=2, lessonNum=3, slideNum=4}.
        return "StatsSlideRef{"
            + "courseId=" + this.courseId
            + ", unitNum=" + this.unitNum
            + ", chapterNum=" + this.chapterNum
            + ", lessonNum=" + this.lessonNum
            + ", slideNum=" + this.slideNum
            + "}";
    }
}
