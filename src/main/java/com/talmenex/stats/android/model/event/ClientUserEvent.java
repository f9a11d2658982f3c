/*
 * Wraps one client-side user event with when it happened and the local time zone offset in
 * seconds. It has three optional slots: a conversations slide event, a lesson completion event and
 * a card interaction event. Jackson maps each slot to its annotated key. Setters take the core
 * interfaces and downcast to the Android classes in this package, and equals, hashCode and
 * toString delegate to the nested objects, so comparison is by content throughout the tree.
 */
package com.talmenex.stats.android.model.event;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talmenex.stats.internal.HashCodes;
import com.talmenex.stats.model.event.CoreCardInteractionEvent;
import com.talmenex.stats.model.event.CoreClientUserEvent;
import com.talmenex.stats.model.event.CoreConversationsLessonCompletionEvent;
import com.talmenex.stats.model.event.CoreConversationsSlideEvent;
import com.talmenex.stats.model.event.CoreTimestamp;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Android implementation of {@link CoreClientUserEvent}.
 */
public final class ClientUserEvent
    implements CoreClientUserEvent
{
    /**
     * All three event slots are nullable and none is set by the constructor, so a fresh
     * ClientUserEvent has every slot null, a null time and an offset of zero.
     */
    @JsonProperty("cardInteraction")
    @Nullable
    private CardInteractionEvent cardInteraction;

    @JsonProperty("conversationsSlide")
    @Nullable
    private ConversationsSlideEvent conversationsSlide;

    @JsonProperty("lessonCompletion")
    @Nullable
    private ConversationsLessonCompletionEvent lessonCompletion;

    @JsonProperty("time")
    @Nullable
    private Timestamp time;

    /**
     * A plain int of seconds; for example an offset of +05:30 is 19800 and -08:00 is -28800, and
     * zero is also the value when nothing was set.
     */
    @JsonProperty("tzOffsetSeconds")
    private int tzOffsetSeconds;

    /**
     * Creates a new {@code ClientUserEvent}.
     */
    public ClientUserEvent()
    {
    }

    @Override
    public boolean equals(@Nullable final Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof ClientUserEvent))
            return false;

        final ClientUserEvent otherClientUserEvent = (ClientUserEvent) o;
        // Checks time and offset first, then each nested event through Objects.equals, which calls
        // the nested class's own equals, so two wrappers holding separately built but identical
        // CardInteractionEvents are equal.
        return (
            Objects.equals(otherClientUserEvent.time, this.time)) &&
            otherClientUserEvent.tzOffsetSeconds == this.tzOffsetSeconds &&
            Objects.equals(otherClientUserEvent.conversationsSlide, this.conversationsSlide) &&
            Objects.equals(otherClientUserEvent.lessonCompletion, this.lessonCompletion) &&
            Objects.equals(otherClientUserEvent.cardInteraction, this.cardInteraction);
    }

    @Override
    @Nullable
    public CoreCardInteractionEvent getCardInteraction()
    {
        return this.cardInteraction;
    }

    @Override
    @Nullable
    public CoreConversationsSlideEvent getConversationsSlide()
    {
        return this.conversationsSlide;
    }

    @Override
    @Nullable
    public CoreConversationsLessonCompletionEvent getLessonCompletion()
    {
        return this.lessonCompletion;
    }

    @Override
    @Nullable
    public CoreTimestamp getTime()
    {
        return this.time;
    }

    @Override
    public int getTzOffsetSeconds()
    {
        return this.tzOffsetSeconds;
    }

    @Override
    public int hashCode()
    {
        // Hashes each nested object through hashObject, so the result depends on the nested
        // hashCode methods and changes when any nested field is mutated.
        return HashCodes.combine(
            HashCodes.hashObject(this.time),
            HashCodes.hashInt(this.tzOffsetSeconds),
            HashCodes.hashObject(this.conversationsSlide),
            HashCodes.hashObject(this.lessonCompletion),
            HashCodes.hashObject(this.cardInteraction)
        );
    }

    @Override
    public void setCardInteraction(@Nullable final CoreCardInteractionEvent cardInteraction)
    {
        // The cast accepts only this package's CardInteractionEvent or null; the two other event
        // setters and setTime apply the same rule to their own concrete types.
        this.cardInteraction = (CardInteractionEvent) cardInteraction;
    }

    @Override
    public void setConversationsSlide(@Nullable final CoreConversationsSlideEvent conversationsSlide)
    {
        this.conversationsSlide = (ConversationsSlideEvent) conversationsSlide;
    }

    @Override
    public void setLessonCompletion(@Nullable final CoreConversationsLessonCompletionEvent lessonCompletion)
    {
        this.lessonCompletion = (ConversationsLessonCompletionEvent) lessonCompletion;
    }

    @Override
    public void setTime(@Nullable final CoreTimestamp time)
    {
        this.time = (Timestamp) time;
    }

    @Override
    public void setTzOffsetSeconds(final int tzOffsetSeconds)
    {
        this.tzOffsetSeconds = tzOffsetSeconds;
    }

    @Override
    @Nonnull
    public String toString()
    {
        // Unset slots print as null and set ones expand through their own toString, so a card
        // interaction appears in full inside the braces of this string.
        return "ClientUserEvent{"
            + "time=" + this.time
            + ", tzOffsetSeconds=" + this.tzOffsetSeconds
            + ", conversationsSlide=" + this.conversationsSlide
            + ", lessonCompletion=" + this.lessonCompletion
            + ", cardInteraction=" + this.cardInteraction
            + "}";
    }
}
