package com.talmenex.stats.model.event;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CoreConversationsSlideEvent {
    @Nonnull
    @ObjectiveCName
    String getCourseId();

    @ObjectiveCName
    void setCourseId(@Nonnull String courseId);

    @Nullable
    @ObjectiveCName
    CoreConversationsLessonRef getLesson();

    @ObjectiveCName
    void setLesson(@Nullable CoreConversationsLessonRef lesson);

    /**
     * The slide number lives on the event, not the lesson ref. Together with the lesson and course
     * ID, it identifies one CoreStatsSlideRef.
     */
    @ObjectiveCName
    int getSlideNum();

    @ObjectiveCName
    void setSlideNum(int slideNum);

    @Nullable
    @ObjectiveCName
    CoreDuration getTimeDelta();

    @ObjectiveCName
    void setTimeDelta(@Nullable CoreDuration timeDelta);

    /**
     * Information about a given card.
     */
    @Nullable
    @ObjectiveCName
    CoreCardRef getCard();

    @ObjectiveCName
    void setCard(@Nullable CoreCardRef card);
}
