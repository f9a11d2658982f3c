/*
 * Builds conversations events, meaning lesson completion and slide events. Each kind has a
 * convenience method that takes a CoreStatsSlideRef and splits it, with the course id going onto
 * the event and the lesson part going to ConversationsLessons.fromSlideRef. A course-and-lesson
 * overload uses the platform factory, and a ...WithFactory method does the actual filling. No step
 * checks the course id, and only the slide path checks the lesson for null.
 */
package com.talmenex.stats.model.event;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.internal.Preconditions;
import com.talmenex.stats.model.CoreStatsSlideRef;
import com.talmenex.stats.platform.CoreObjectFactory;
import com.talmenex.stats.platform.CorePlatform;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Methods to create objects built for conversations events.
 */
public abstract class ConversationsEvents {
    private ConversationsEvents() {
    }

    @Nonnull
    @ObjectiveCName("createLessonCompletionEventFromSlide:")
    public static CoreConversationsLessonCompletionEvent createLessonCompletionEventFromSlide(CoreStatsSlideRef slideRef) {
        // The slide number is dropped. For example, slide (c, 1, 2, 3, 7) yields a completion
        // event for course c and lesson (1, 2, 3).
        return createLessonCompletionEvent(slideRef.getCourseId(), ConversationsLessons.fromSlideRef(slideRef));
    }

    @Nonnull
    @ObjectiveCName("createLessonCompletionEvent:lesson:")
    public static CoreConversationsLessonCompletionEvent createLessonCompletionEvent(String courseId, CoreConversationsLessonRef lessonRef) {
        return createLessonCompletionEventWithFactory(courseId, lessonRef, CorePlatform.getInstance().getObjectFactory());
    }

    @Nonnull
    @ObjectiveCName("createLessonCompletionEvent:lesson:factory:")
    public static CoreConversationsLessonCompletionEvent createLessonCompletionEventWithFactory(String courseId, CoreConversationsLessonRef lessonRef, CoreObjectFactory factory) {
        // Only the course and lesson are set here.
        CoreConversationsLessonCompletionEvent conversationsLessonCompletionEvent = factory.create(CoreConversationsLessonCompletionEvent.class);
        conversationsLessonCompletionEvent.setCourseId(courseId);
        conversationsLessonCompletionEvent.setLesson(lessonRef);
        return conversationsLessonCompletionEvent;
    }

    @Nonnull
    @ObjectiveCName("createSlideEventFromSlide:")
    public static CoreConversationsSlideEvent createSlideEventFromSlide(CoreStatsSlideRef slide) {
        // Unlike the completion path, the slide number is kept on the event itself. The lesson ref
        // is built with the platform factory.
        return createSlideEvent(slide.getCourseId(), ConversationsLessons.fromSlideRef(slide), slide.getSlideNum());
    }

    @Nonnull
    @ObjectiveCName("createSlideEvent:lesson:slideNum:")
    public static CoreConversationsSlideEvent createSlideEvent(String courseId, @Nullable CoreConversationsLessonRef lessonRef, int slideNum) {
        // The lesson ref is declared @Nullable, so it goes through Preconditions.checkNotNull
        // before the platform factory is looked up.
        Preconditions.checkNotNull(lessonRef, "lesson");

        return createSlideEventWithFactory(courseId, lessonRef, slideNum, CorePlatform.getInstance().getObjectFactory());
    }

    @Nonnull
    @ObjectiveCName("createSlideEvent:lesson:slideNum:factory:")
    public static CoreConversationsSlideEvent createSlideEventWithFactory(String courseId, CoreConversationsLessonRef lessonRef, int slideNum, CoreObjectFactory factory) {
        CoreConversationsSlideEvent conversationsSlideEvent = factory.create(CoreConversationsSlideEvent.class);
        conversationsSlideEvent.setCourseId(courseId);
        conversationsSlideEvent.setLesson(lessonRef);
        conversationsSlideEvent.setSlideNum(slideNum);
        return conversationsSlideEvent;
    }
}
