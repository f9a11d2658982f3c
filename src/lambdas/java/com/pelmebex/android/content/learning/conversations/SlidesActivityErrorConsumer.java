/*
 * Stateless RxJava error consumer reused through INSTANCE; holding no activity, it passes each
 * Throwable straight to SlidesActivity.onLessonError.
 */
package com.pelmebex.android.content.learning.conversations;

import io.reactivex.rxjava3.functions.Consumer;

public final class SlidesActivityErrorConsumer implements Consumer {
    public static final SlidesActivityErrorConsumer INSTANCE = new SlidesActivityErrorConsumer();

    private SlidesActivityErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        SlidesActivity.onLessonError((Throwable) obj);
    }
}
