/*
 * Stateless RxJava Consumer, shared through INSTANCE, that casts each value to Throwable and
 * passes it to LessonsViewHolder.handleError.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        LessonListAdapter.LessonsViewHolder.handleError((Throwable) obj);
    }
}
