/*
 * Records that a conversations lesson was completed in a course, with an optional lesson location
 * and a list of sequence ids. Jackson maps the three annotated fields. equals and hashCode compare
 * the list element by element in order, and the same list object passes through the getter and
 * setter as is, so changes a caller makes to it appear in this event.
 */
package com.talmenex.stats.android.model.event;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talmenex.stats.internal.HashCodes;
import com.talmenex.stats.model.event.CoreConversationsLessonCompletionEvent;
import com.talmenex.stats.model.event.CoreConversationsLessonRef;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Android implementation of {@link CoreConversationsLessonCompletionEvent}.
 */
public final class ConversationsLessonCompletionEvent
    implements CoreConversationsLessonCompletionEvent
{
    @JsonProperty("courseId")
    @Nonnull
    private String courseId;

    @JsonProperty("lesson")
    @Nullable
    private ConversationsLessonRef lesson;

    @JsonProperty("sequenceIds")
    @Nonnull
    private List<Integer> sequenceIds;

    /**
     * Creates a new {@code ConversationsLessonCompletionEvent}.
     */
    public ConversationsLessonCompletionEvent()
    {
        this.courseId = "";
        // Capacity 0 allocates no backing slots until the first add.
        this.sequenceIds = new ArrayList<>(0);
    }

    @Override
    public boolean equals(@Nullable final Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof ConversationsLessonCompletionEvent))
            return false;

        final ConversationsLessonCompletionEvent otherConversationsLessonCompletionEvent = (ConversationsLessonCompletionEvent) o;
        return (
            Objects.equals(otherConversationsLessonCompletionEvent.courseId, this.courseId)) &&
            Objects.equals(otherConversationsLessonCompletionEvent.lesson, this.lesson) &&
            Objects.equals(otherConversationsLessonCompletionEvent.sequenceIds, this.sequenceIds);
    }

    @Override
    @Nonnull
    public String getCourseId()
    {
        return this.courseId;
    }

    @Override
    @Nullable
    public CoreConversationsLessonRef getLesson()
    {
        return this.lesson;
    }

    @Override
    @Nonnull
    public List<Integer> getSequenceIds()
    {
        // Hands back the stored list itself, so callers that add to it change this event's equals,
        // hashCode and JSON output.
        return this.sequenceIds;
    }

    @Override
    public int hashCode()
    {
        return HashCodes.combine(
            HashCodes.hashObject(this.courseId),
            HashCodes.hashObject(this.lesson),
            HashCodes.hashObject(this.sequenceIds)
        );
    }

    @Override
    public void setCourseId(@Nonnull final String courseId)
    {
        this.courseId = courseId;
    }

    @Override
    public void setLesson(@Nullable final CoreConversationsLessonRef lesson)
    {
        this.lesson = (ConversationsLessonRef) lesson;
    }

    @Override
    public void setSequenceIds(@Nonnull final List<Integer> sequenceIds)
    {
        // Keeps the caller's list reference rather than a copy, so the event and the caller share
        // one list from this point on.
        this.sequenceIds = sequenceIds;
    }

    @Override
    @Nonnull
    public String toString()
    {
        return "ConversationsLessonCompletionEvent{"
            + "courseId=" + this.courseId
            + ", lesson=" + this.lesson
            + ", sequenceIds=" + this.sequenceIds
            + "}";
    }
}
