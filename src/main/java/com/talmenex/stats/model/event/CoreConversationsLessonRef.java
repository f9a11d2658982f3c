/*
 * Addresses a lesson by unit, chapter and lesson numbers only. Any course id travels beside it, on
 * the enclosing event or as a separate argument.
 */
package com.talmenex.stats.model.event;

import com.google.j2objc.annotations.ObjectiveCName;

public interface CoreConversationsLessonRef {
    @ObjectiveCName("getUnitNum")
    int getUnitNum();

    @ObjectiveCName("setUnitNum:")
    void setUnitNum(int unitNum);

    @ObjectiveCName("getChapterNum")
    int getChapterNum();

    @ObjectiveCName("setChapterNum:")
    void setChapterNum(int chapterNum);

    @ObjectiveCName("getLessonNum")
    int getLessonNum();

    @ObjectiveCName("setLessonNum:")
    void setLessonNum(int lessonNum);
}
