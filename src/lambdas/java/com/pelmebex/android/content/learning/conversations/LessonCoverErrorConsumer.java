/*
 * Stateless RxJava error consumer reused through the single INSTANCE; every Throwable it receives
 * goes to LessonCoverSlideFragmentVM.onPhotoError.
 */
package com.pelmebex.android.content.learning.conversations;

import io.reactivex.rxjava3.functions.Consumer;

public final class LessonCoverErrorConsumer implements Consumer {
    public static final LessonCoverErrorConsumer INSTANCE = new LessonCoverErrorConsumer();

    private LessonCoverErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        LessonCoverSlideFragmentVM.onPhotoError((Throwable) obj);
    }
}
