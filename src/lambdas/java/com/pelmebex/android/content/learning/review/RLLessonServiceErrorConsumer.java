/*
 * Stateless Consumer kept as one static INSTANCE that casts each item to Throwable and passes it
 * to the static RLActivity$lessonServiceConnection$1.logConnectionError; nothing is captured.
 */
package com.pelmebex.android.content.learning.review;

import io.reactivex.rxjava3.functions.Consumer;

public final class RLLessonServiceErrorConsumer implements Consumer {
    public static final RLLessonServiceErrorConsumer INSTANCE;

    static {
        RLLessonServiceErrorConsumer rLLessonServiceErrorConsumer = new RLLessonServiceErrorConsumer();
        INSTANCE = rLLessonServiceErrorConsumer;
    }

    private RLLessonServiceErrorConsumer() {
        super();
    }

    @Override
    public final void accept(Object object) {
        RLActivity$lessonServiceConnection$1.logConnectionError(((Throwable)object));
    }
}
