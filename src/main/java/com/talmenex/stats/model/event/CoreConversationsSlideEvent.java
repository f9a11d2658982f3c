/*
 * Records an event on one slide of a conversations lesson. It holds the course id, a lesson ref
 * that may be null, the slide number, an optional time delta and an optional card ref.
 */
package com.talmenex.stats.model.event;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CoreConversationsSlideEvent {
    @Nonnull
    @ObjectiveCName("getCourseId")
    String getCourseId();

    @ObjectiveCName("setCourseId:")
    void setCourseId(@Nonnull String courseId);

    /**
     * Course and slide number sit on the event, while this ref holds unit, chapter and lesson, as
     * ConversationsEvents.createSlideEventFromSlide splits them.
     */
    @Nullable
    @ObjectiveCName("getLesson")
    CoreConversationsLessonRef getLesson();

    @ObjectiveCName("setLesson:")
    void setLesson(@Nullable CoreConversationsLessonRef lesson);

    @ObjectiveCName("getSlideNum")
    int getSlideNum();

    @ObjectiveCName("setSlideNum:")
    void setSlideNum(int slideNum);

    @Nullable
    @ObjectiveCName("getTimeDelta")
    CoreDuration getTimeDelta();

    @ObjectiveCName("setTimeDelta:")
    void setTimeDelta(@Nullable CoreDuration timeDelta);

    /**
     * Information about a given card.
     */
    @Nullable
    @ObjectiveCName("getCard")
    CoreCardRef getCard();

    @ObjectiveCName("setCard:")
    void setCard(@Nullable CoreCardRef card);
}
