/*
 * Holds a mutable pointer to one lesson: a course id plus unit, chapter and lesson numbers.
 * Jackson reads and writes it through the annotated fields, and equals, hashCode and toString all
 * cover the same four values.
 */
package com.talmenex.stats.android.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talmenex.stats.internal.HashCodes;
import com.talmenex.stats.model.CoreStatsLessonRef;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Android implementation of {@link CoreStatsLessonRef}.
 */
public final class StatsLessonRef
    implements CoreStatsLessonRef
{
    @JsonProperty("chapterNum")
    private int chapterNum;

    @JsonProperty("courseId")
    @Nonnull
    private String courseId;

    @JsonProperty("lessonNum")
    private int lessonNum;

    @JsonProperty("unitNum")
    private int unitNum;

    /**
     * Creates a new {@code StatsLessonRef}.
     */
    public StatsLessonRef()
    {
        // Setting courseId at construction keeps the @Nonnull promise of getCourseId, so equals,
        // hashCode and toString work on a new object before any setter runs; the three ints start
        // at zero.
        this.courseId = "";
    }

    @Override
    public boolean equals(@Nullable final Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof StatsLessonRef))
            return false;

        final StatsLessonRef otherStatsLessonRef = (StatsLessonRef) o;
        // Two refs are equal only when all four values match; because the class is final, the
        // instanceof test cannot admit a subclass that would make the relation one-sided.
        return (
            Objects.equals(otherStatsLessonRef.courseId, this.courseId)) &&
            otherStatsLessonRef.unitNum == this.unitNum &&
            otherStatsLessonRef.chapterNum == this.chapterNum &&
            otherStatsLessonRef.lessonNum == this.lessonNum;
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
    public int getUnitNum()
    {
        return this.unitNum;
    }

    @Override
    public int hashCode()
    {
        // Hashes exactly the fields that equals compares, so equal refs hash alike; every field
        // has a setter, so mutating a ref while it is a key in a hash-based collection leaves it
        // filed under its old hash.
        return HashCodes.combine(
            HashCodes.hashObject(this.courseId),
            HashCodes.hashInt(this.unitNum),
            HashCodes.hashInt(this.chapterNum),
            HashCodes.hashInt(this.lessonNum)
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
    public void setUnitNum(final int unitNum)
    {
        this.unitNum = unitNum;
    }

    @Override
    @Nonnull
    public String toString()
    {
        return "StatsLessonRef{"
            + "courseId=" + this.courseId
            + ", unitNum=" + this.unitNum
            + ", chapterNum=" + this.chapterNum
            + ", lessonNum=" + this.lessonNum
            + "}";
    }
}
