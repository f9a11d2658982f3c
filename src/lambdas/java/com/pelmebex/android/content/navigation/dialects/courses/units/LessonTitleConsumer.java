/*
 * RxJava Consumer bound to one LessonsViewHolder; each value is cast to String and passed with the
 * holder to LessonsViewHolder.onTitleReceived.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Consumer;

public final class LessonTitleConsumer implements Consumer {
    public final LessonListAdapter.LessonsViewHolder holder;

    public LessonTitleConsumer(LessonListAdapter.LessonsViewHolder lessonsViewHolder) {
        this.holder = lessonsViewHolder;
    }

    @Override
    public final void accept(Object obj) {
        LessonListAdapter.LessonsViewHolder.onTitleReceived(this.holder, (String) obj);
    }
}
