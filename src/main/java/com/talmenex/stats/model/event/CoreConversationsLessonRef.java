package com.talmenex.stats.model.event;

import com.google.j2objc.annotations.ObjectiveCName;

/**
 * There is no course ID here. The enclosing event's course ID scopes these unit, chapter and
 * lesson numbers.
 */
public interface CoreConversationsLessonRef {
    @ObjectiveCName
    int getUnitNum();

    @ObjectiveCName
    void setUnitNum(int unitNum);

    @ObjectiveCName
    int getChapterNum();

    @ObjectiveCName
    void setChapterNum(int chapterNum);

    @ObjectiveCName
    int getLessonNum();

    @ObjectiveCName
    void setLessonNum(int lessonNum);
}
