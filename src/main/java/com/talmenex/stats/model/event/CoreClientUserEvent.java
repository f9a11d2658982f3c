package com.talmenex.stats.model.event;

import com.google.j2objc.annotations.ObjectiveCName;

import javax.annotation.Nullable;

/**
 * The main envelope model for a client user event.
 */
public interface CoreClientUserEvent {

    /**
     * Wall-clock timestamp of the event from the client.
     */
    @Nullable
    @ObjectiveCName("getTime")
    CoreTimestamp getTime();

    /**
     * ClientUserEvents fills in only time and offset. The slide, lesson completion and card
     * interaction payloads are attached afterwards by the caller.
     */
    @ObjectiveCName("setTime:")
    void setTime(@Nullable CoreTimestamp time);

    /**
     * The current offset against UTC in seconds.
     */
    @ObjectiveCName("getTzOffsetSeconds")
    int getTzOffsetSeconds();

    /**
     * The offset is in seconds, not minutes. For example, a 5:30 offset has magnitude 19800.
     */
    @ObjectiveCName("setTzOffsetSeconds:")
    void setTzOffsetSeconds(int tzOffset);

    /**
     * Data associated with a given slide of a Conversations lesson.
     */
    @Nullable
    @ObjectiveCName("getConversationsSlide")
    CoreConversationsSlideEvent getConversationsSlide();

    @ObjectiveCName("setConversationsSlide:")
    void setConversationsSlide(@Nullable CoreConversationsSlideEvent conversationsSlide);

    /**
     * Data associated with a finishing of a Conversations lesson.
     */
    @Nullable
    @ObjectiveCName("getLessonCompletion")
    CoreConversationsLessonCompletionEvent getLessonCompletion();

    @ObjectiveCName("setLessonCompletion:")
    void setLessonCompletion(@Nullable CoreConversationsLessonCompletionEvent lessonCompletion);


    /**
     * Data associated with a response to a given card in a slide.
     */
    @Nullable
    @ObjectiveCName("getCardInteraction")
    CoreCardInteractionEvent getCardInteraction();

    @ObjectiveCName("setCardInteraction:")
    void setCardInteraction(@Nullable CoreCardInteractionEvent cardInteraction);
}
