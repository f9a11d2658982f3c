/*
 * Records that a conversations lesson was completed. It names the course, the lesson ref that may
 * be null, and the list of completed card sequence IDs, which is declared non-null.
 */
package com.talmenex.stats.model.event;

import com.google.j2objc.annotations.ObjectiveCName;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface CoreConversationsLessonCompletionEvent {
    /**
     * The lesson ref carries no course id, so the course is held here in its own field.
     */
    @Nullable
    @ObjectiveCName("getLesson")
    CoreConversationsLessonRef getLesson();

    @ObjectiveCName("setLesson:")
    void setLesson(@Nullable CoreConversationsLessonRef lesson);

    @Nonnull
    @ObjectiveCName("getCourseId")
    String getCourseId();

    @ObjectiveCName("setCourseId:")
    void setCourseId(@Nonnull String courseId);

    /**
     * The list of card sequence IDs completed.
     */
    @Nonnull
    @ObjectiveCName("getSequenceIds")
    List<Integer> getSequenceIds();

    @ObjectiveCName("setSequenceIds:")
    void setSequenceIds(@Nonnull List<Integer> sequenceIds);
}
