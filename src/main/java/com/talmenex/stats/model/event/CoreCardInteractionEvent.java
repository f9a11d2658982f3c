package com.talmenex.stats.model.event;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This is the card interaction payload of CoreClientUserEvent. Course ID, activity session ID and
 * interaction type are non-null. The time delta and duration may be null.
 */
public interface CoreCardInteractionEvent {
    @Nonnull
    @ObjectiveCName
    String getCourseId();

    @ObjectiveCName
    void setCourseId(@Nonnull String courseId);

    /**
     * The session ID of the client activity that we're reporting on.
     */
    @Nonnull
    @ObjectiveCName
    String getActivitySessionId();

    @ObjectiveCName
    void setActivitySessionId(@Nonnull String activitySessionId);

    boolean isFirstInteraction();

    @ObjectiveCName
    void setFirstInteraction(boolean isFirstInteraction);

    /**
     * Actions on the response.
     */
    @Nonnull
    @ObjectiveCName
    CoreInteractionType getInteraction();

    @ObjectiveCName
    void setInteraction(@Nonnull CoreInteractionType interaction);

    @SuppressWarnings("unused")
    @ObjectiveCName
    int getCardId();

    @SuppressWarnings("unused")
    @ObjectiveCName
    void setCardId(int cardId);

    @ObjectiveCName
    int getInitialRevision();

    @ObjectiveCName
    void setInitialRevision(int initialRevision);

    @Nullable
    @ObjectiveCName
    CoreDuration getTimeDelta();

    @ObjectiveCName
    void setTimeDelta(@Nullable CoreDuration timeDelta);

    @Nullable
    @ObjectiveCName
    CoreDuration getDuration();

    @ObjectiveCName
    void setDuration(@Nullable CoreDuration duration);
}
