/*
 * Stateless RxJava consumer shared as INSTANCE; it casts each item to Course and passes it to
 * SlidesActivityVM.reviewCourse without any view model reference.
 */
package com.pelmebex.android.content.learning.conversations;

import com.pelmebex.android.content.room.Course;

import io.reactivex.rxjava3.functions.Consumer;

public final class SlidesActivityVMCourseConsumer implements Consumer {
    public static final SlidesActivityVMCourseConsumer INSTANCE = new SlidesActivityVMCourseConsumer();

    private SlidesActivityVMCourseConsumer() {
    }

    @Override
    public final void accept(Object obj) {
        SlidesActivityVM.reviewCourse((Course) obj);
    }
}
