/*
 * Builds CoreConversationsLessonRef objects, which hold unit, chapter and lesson numbers but no
 * course. They come either from the three numbers through a CoreObjectFactory or from a
 * CoreStatsSlideRef, using the platform factory unless one is passed.
 */
package com.talmenex.stats.model.event;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.model.CoreStatsSlideRef;
import com.talmenex.stats.platform.CoreObjectFactory;
import com.talmenex.stats.platform.CorePlatform;

import javax.annotation.Nonnull;

public abstract class ConversationsLessons {
    private ConversationsLessons() {
    }

    @Nonnull
    @ObjectiveCName("createConversationsLessonRef:chapterNum:lessonNum:")
    public static CoreConversationsLessonRef createConversationsLessonRef(int unitNum, int chapterNum, int lessonNum) {
        return createConversationsLessonRefWithFactory(unitNum, chapterNum, lessonNum, CorePlatform.getInstance().getObjectFactory());
    }

    @Nonnull
    @ObjectiveCName("createConversationsLessonRef:chapterNum:lessonNum:factory:")
    public static CoreConversationsLessonRef createConversationsLessonRefWithFactory(int unitNum, int chapterNum, int lessonNum, CoreObjectFactory factory) {
        CoreConversationsLessonRef conversationsLessonRef = factory.create(CoreConversationsLessonRef.class);
        conversationsLessonRef.setUnitNum(unitNum);
        conversationsLessonRef.setChapterNum(chapterNum);
        conversationsLessonRef.setLessonNum(lessonNum);
        return conversationsLessonRef;
    }

    @Nonnull
    @ObjectiveCName("fromSlideRef:")
    public static CoreConversationsLessonRef fromSlideRef(CoreStatsSlideRef slide) {
        // Keeps the slide's unit, chapter and lesson numbers and drops its course id and slide
        // number, which this ref has no field for. For example, slide (c, 2, 5, 1, 9) gives lesson
        // ref (2, 5, 1).
        return createConversationsLessonRef(slide.getUnitNum(), slide.getChapterNum(), slide.getLessonNum());
    }
}
