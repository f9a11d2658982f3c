/*
 * Describes one interaction with a card. It ties the course and activity session to the
 * interaction type, a first-interaction flag, the card id and an initial revision. The time delta
 * and duration are CoreDuration values that may be null, while the course id, session id and
 * interaction are declared non-null.
 */
package com.talmenex.stats.model.event;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CoreCardInteractionEvent {
    @Nonnull
    @ObjectiveCName("getCourseId")
    String getCourseId();

    @ObjectiveCName("setCourseId:")
    void setCourseId(@Nonnull String courseId);

    /**
     * The session ID of the client activity that we're reporting on.
     */
    @Nonnull
    @ObjectiveCName("getActivitySessionId")
    String getActivitySessionId();

    @ObjectiveCName("setActivitySessionId:")
    void setActivitySessionId(@Nonnull String activitySessionId);

    boolean isFirstInteraction();

    @ObjectiveCName("setFirstInteraction:")
    void setFirstInteraction(boolean isFirstInteraction);

    /**
     * Actions on the response.
     */
    @Nonnull
    @ObjectiveCName("getInteraction")
    CoreInteractionType getInteraction();

    @ObjectiveCName("setInteraction:")
    void setInteraction(@Nonnull CoreInteractionType interaction);

    @SuppressWarnings("unused")
    @ObjectiveCName("getCardId")
    int getCardId();

    @SuppressWarnings("unused")
    @ObjectiveCName("setCardId:")
    void setCardId(int cardId);

    @ObjectiveCName("getInitialRevision")
    int getInitialRevision();

    @ObjectiveCName("setInitialRevision:")
    void setInitialRevision(int initialRevision);

    /**
     * Both timing fields may be null, so readers must handle their absence.
     */
    @Nullable
    @ObjectiveCName("getTimeDelta")
    CoreDuration getTimeDelta();

    @ObjectiveCName("setTimeDelta:")
    void setTimeDelta(@Nullable CoreDuration timeDelta);

    @Nullable
    @ObjectiveCName("getDuration")
    CoreDuration getDuration();

    @ObjectiveCName("setDuration:")
    void setDuration(@Nullable CoreDuration duration);
}
