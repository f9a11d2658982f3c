/*
 * Shared, stateless Consumer held in one static INSTANCE that casts each item to Course and hands
 * it to the static RLActivityVM.onCourseLoaded; no view model instance is passed.
 */
package com.pelmebex.android.content.learning.review;

import com.pelmebex.android.content.room.Course;

import io.reactivex.rxjava3.functions.Consumer;

public final class RLCourseConsumer implements Consumer {
    public static final RLCourseConsumer INSTANCE;

    static {
        RLCourseConsumer rLCourseConsumer = new RLCourseConsumer();
        INSTANCE = rLCourseConsumer;
    }

    private RLCourseConsumer() {
        super();
    }

    @Override
    public final void accept(Object object) {
        RLActivityVM.onCourseLoaded(((Course)object));
    }
}
