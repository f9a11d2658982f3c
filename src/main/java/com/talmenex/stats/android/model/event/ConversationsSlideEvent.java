/*
 * Records one slide shown in a conversations lesson: the course, an optional lesson location, the
 * slide number, an optional time delta and an optional card reference. Jackson maps each annotated
 * field. Setters take core interfaces and downcast to this package's ConversationsLessonRef,
 * Duration and CardRef. equals and hashCode delegate to those nested classes, so two events match
 * when their nested values match, not only when they share the same instances.
 */
package com.talmenex.stats.android.model.event;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talmenex.stats.internal.HashCodes;
import com.talmenex.stats.model.event.CoreCardRef;
import com.talmenex.stats.model.event.CoreConversationsLessonRef;
import com.talmenex.stats.model.event.CoreConversationsSlideEvent;
import com.talmenex.stats.model.event.CoreDuration;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Android implementation of {@link CoreConversationsSlideEvent}.
 */
public final class ConversationsSlideEvent
    implements CoreConversationsSlideEvent
{
    /**
     * card, lesson and timeDelta are nullable and left null by the constructor, so a new event
     * carries only an initialized courseId and a slideNum of zero.
     */
    @JsonProperty("card")
    @Nullable
    private CardRef card;

    @JsonProperty("courseId")
    @Nonnull
    private String courseId;

    @JsonProperty("lesson")
    @Nullable
    private ConversationsLessonRef lesson;

    @JsonProperty("slideNum")
    private int slideNum;

    @JsonProperty("timeDelta")
    @Nullable
    private Duration timeDelta;

    /**
     * Creates a new {@code ConversationsSlideEvent}.
     */
    public ConversationsSlideEvent()
    {
        this.courseId = "";
    }

    @Override
    public boolean equals(@Nullable final Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof ConversationsSlideEvent))
            return false;

        final ConversationsSlideEvent otherConversationsSlideEvent = (ConversationsSlideEvent) o;
        // Checks courseId, lesson, slideNum, timeDelta and card in turn; Objects.equals treats two
        // nulls as equal, so events that both lack a card still compare equal.
        return (
            Objects.equals(otherConversationsSlideEvent.courseId, this.courseId)) &&
            Objects.equals(otherConversationsSlideEvent.lesson, this.lesson) &&
            otherConversationsSlideEvent.slideNum == this.slideNum &&
            Objects.equals(otherConversationsSlideEvent.timeDelta, this.timeDelta) &&
            Objects.equals(otherConversationsSlideEvent.card, this.card);
    }

    @Override
    @Nullable
    public CoreCardRef getCard()
    {
        return this.card;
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
    public int getSlideNum()
    {
        return this.slideNum;
    }

    @Override
    @Nullable
    public CoreDuration getTimeDelta()
    {
        return this.timeDelta;
    }

    @Override
    public int hashCode()
    {
        // Takes the same five fields in the same order as equals, which keeps hashing consistent
        // with equality for nested objects that are unset or set.
        return HashCodes.combine(
            HashCodes.hashObject(this.courseId),
            HashCodes.hashObject(this.lesson),
            HashCodes.hashInt(this.slideNum),
            HashCodes.hashObject(this.timeDelta),
            HashCodes.hashObject(this.card)
        );
    }

    @Override
    public void setCard(@Nullable final CoreCardRef card)
    {
        // Accepts only this package's CardRef or null; any other CoreCardRef implementation throws
        // ClassCastException, and the lesson and timeDelta setters behave the same way for their
        // types.
        this.card = (CardRef) card;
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
    public void setSlideNum(final int slideNum)
    {
        this.slideNum = slideNum;
    }

    @Override
    public void setTimeDelta(@Nullable final CoreDuration timeDelta)
    {
        this.timeDelta = (Duration) timeDelta;
    }

    @Override
    @Nonnull
    public String toString()
    {
        // Nested refs and the duration print through their own toString, and unset ones print as
        // null.
        return "ConversationsSlideEvent{"
            + "courseId=" + this.courseId
            + ", lesson=" + this.lesson
            + ", slideNum=" + this.slideNum
            + ", timeDelta=" + this.timeDelta
            + ", card=" + this.card
            + "}";
    }
}
