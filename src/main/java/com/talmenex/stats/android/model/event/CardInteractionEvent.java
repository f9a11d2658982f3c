/*
 * Records one interaction with a card inside an activity session: which card and course, the
 * revision it started from, whether it was the first interaction, two optional durations and the
 * interaction type. Jackson maps the annotated fields to JSON. The setters accept the core
 * interfaces but store the concrete Android types, so only Duration and InteractionType instances,
 * or null where allowed, can be passed in. equals and hashCode cover all eight fields.
 */
package com.talmenex.stats.android.model.event;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.talmenex.stats.internal.HashCodes;
import com.talmenex.stats.model.event.CoreCardInteractionEvent;
import com.talmenex.stats.model.event.CoreDuration;
import com.talmenex.stats.model.event.CoreInteractionType;

import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Android implementation of {@link CoreCardInteractionEvent}.
 */
public final class CardInteractionEvent
    implements CoreCardInteractionEvent
{
    @JsonProperty("activitySessionId")
    @Nonnull
    private String activitySessionId;

    @JsonProperty("cardId")
    private int cardId;

    @JsonProperty("courseId")
    @Nonnull
    private String courseId;

    /**
     * duration and timeDelta are both optional Duration values; with Jackson each serializes
     * through Duration.getJsonValue as a single string such as "2.500000000s" rather than as an
     * object.
     */
    @JsonProperty("duration")
    @Nullable
    private Duration duration;

    @JsonProperty("firstInteraction")
    private boolean firstInteraction;

    @JsonProperty("initialRevision")
    private int initialRevision;

    /**
     * Kept as the concrete enum so that Jackson writes the constant name; the getter widens it
     * back to CoreInteractionType.
     */
    @JsonProperty("interaction")
    @Nonnull
    private InteractionType interaction;

    @JsonProperty("timeDelta")
    @Nullable
    private Duration timeDelta;

    /**
     * Creates a new {@code CardInteractionEvent}.
     */
    public CardInteractionEvent()
    {
        this.activitySessionId = "";
        this.courseId = "";
        // Uses INTERACTION_TYPE_UNSPECIFIED as the starting value, so a fresh event has a non-null
        // interaction that equals, hashCode and toString can read.
        this.interaction = InteractionType.getDefaultValue();
    }

    @Override
    public boolean equals(@Nullable final Object o)
    {
        if (o == this)
            return true;
        if (!(o instanceof CardInteractionEvent))
            return false;

        final CardInteractionEvent otherCardInteractionEvent = (CardInteractionEvent) o;
        // Compares every field; the two nullable durations go through Objects.equals, so two
        // events with both durations unset still compare equal, and Duration.equals matches on
        // seconds and nanos.
        return (
            Objects.equals(otherCardInteractionEvent.courseId, this.courseId)) &&
            Objects.equals(otherCardInteractionEvent.activitySessionId, this.activitySessionId) &&
            otherCardInteractionEvent.cardId == this.cardId &&
            otherCardInteractionEvent.initialRevision == this.initialRevision &&
            otherCardInteractionEvent.firstInteraction == this.firstInteraction &&
            Objects.equals(otherCardInteractionEvent.duration, this.duration) &&
            Objects.equals(otherCardInteractionEvent.timeDelta, this.timeDelta) &&
            Objects.equals(otherCardInteractionEvent.interaction, this.interaction);
    }

    @Override
    @Nonnull
    public String getActivitySessionId()
    {
        return this.activitySessionId;
    }

    @Override
    public int getCardId()
    {
        return this.cardId;
    }

    @Override
    @Nonnull
    public String getCourseId()
    {
        return this.courseId;
    }

    @Override
    @Nullable
    public CoreDuration getDuration()
    {
        return this.duration;
    }

    @Override
    public int getInitialRevision()
    {
        return this.initialRevision;
    }

    @Override
    @Nonnull
    public CoreInteractionType getInteraction()
    {
        return this.interaction;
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
        // Combines the same eight fields that equals compares, in the same order, so equal events
        // produce equal hashes; the nullable durations are passed to hashObject as they are.
        return HashCodes.combine(
            HashCodes.hashObject(this.courseId),
            HashCodes.hashObject(this.activitySessionId),
            HashCodes.hashInt(this.cardId),
            HashCodes.hashInt(this.initialRevision),
            HashCodes.hashBoolean(this.firstInteraction),
            HashCodes.hashObject(this.duration),
            HashCodes.hashObject(this.timeDelta),
            HashCodes.hashObject(this.interaction)
        );
    }

    @Override
    public boolean isFirstInteraction()
    {
        return this.firstInteraction;
    }

    @Override
    public void setActivitySessionId(@Nonnull final String activitySessionId)
    {
        this.activitySessionId = activitySessionId;
    }

    @Override
    public void setCardId(final int cardId)
    {
        this.cardId = cardId;
    }

    @Override
    public void setCourseId(@Nonnull final String courseId)
    {
        this.courseId = courseId;
    }

    @Override
    public void setDuration(@Nullable final CoreDuration duration)
    {
        // The downcast means any CoreDuration that is not this package's Duration throws
        // ClassCastException here, while null passes through and clears the field; setTimeDelta
        // follows the same rule.
        this.duration = (Duration) duration;
    }

    @Override
    public void setFirstInteraction(final boolean firstInteraction)
    {
        this.firstInteraction = firstInteraction;
    }

    @Override
    public void setInitialRevision(final int initialRevision)
    {
        this.initialRevision = initialRevision;
    }

    @Override
    public void setInteraction(@Nonnull final CoreInteractionType interaction)
    {
        // Casts to InteractionType, so only constants of this enum are accepted; another
        // CoreInteractionType implementation fails with ClassCastException.
        this.interaction = (InteractionType) interaction;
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
        // Nested values print through their own toString, so an unset duration shows as null and
        // the interaction shows as, for example, InteractionType.CORRECT.
        return "CardInteractionEvent{"
            + "courseId=" + this.courseId
            + ", activitySessionId=" + this.activitySessionId
            + ", cardId=" + this.cardId
            + ", initialRevision=" + this.initialRevision
            + ", firstInteraction=" + this.firstInteraction
            + ", duration=" + this.duration
            + ", timeDelta=" + this.timeDelta
            + ", interaction=" + this.interaction
            + "}";
    }
}
