/*
 * Locates a lesson by unit, chapter and lesson number without any course id; the events that hold
 * it, ConversationsSlideEvent and ConversationsLessonCompletionEvent, keep courseId in a field
 * beside it.
 */
package com.talmenex.stats.android.model.event;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talmenex.stats.internal.HashCodes;
import com.talmenex.stats.model.event.CoreConversationsLessonRef;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Android implementation of {@link CoreConversationsLessonRef}.
 */
public final class ConversationsLessonRef
    implements CoreConversationsLessonRef
{
    /**
     * The three numbers start at zero, since the constructor sets nothing, and have no range
     * checks, so negative values are stored and serialized as they are.
     */
    @JsonProperty("chapterNum")
    private int chapterNum;

    @JsonProperty("lessonNum")
    private int lessonNum;

    @JsonProperty("unitNum")
    private int unitNum;

    /**
     * Creates a new {@code ConversationsLessonRef}.
     */
    public ConversationsLessonRef()
    {
    }

    @Override
    public boolean equals(@Nullable final Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof ConversationsLessonRef))
            return false;

        final ConversationsLessonRef otherConversationsLessonRef = (ConversationsLessonRef) o;
        // Two refs are equal only when unit, chapter and lesson all match; for example 1/2/3 and
        // 1/3/2 differ.
        return otherConversationsLessonRef.unitNum == this.unitNum &&
            otherConversationsLessonRef.chapterNum == this.chapterNum &&
            otherConversationsLessonRef.lessonNum == this.lessonNum;
    }

    @Override
    public int getChapterNum()
    {
        return this.chapterNum;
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
        // Combines unit, chapter and lesson in that order, the same fields equals tests, so equal
        // refs always hash the same.
        return HashCodes.combine(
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
        // Prints from the outermost level to the innermost, unit, chapter, lesson, for example
        // ConversationsLessonRef{unitNum=1, chapterNum=2, lessonNum=3}.
        return "ConversationsLessonRef{"
            + "unitNum=" + this.unitNum
            + ", chapterNum=" + this.chapterNum
            + ", lessonNum=" + this.lessonNum
            + "}";
    }
}
