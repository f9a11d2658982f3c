/*
 * Stateless RxJava Predicate, shared through INSTANCE, that casts each value to Throwable and
 * answers with LessonsViewHolder.isExpectedError.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units;

import io.reactivex.rxjava3.functions.Predicate;

public final class LessonErrorPredicate implements Predicate {
    public static final LessonErrorPredicate INSTANCE = new LessonErrorPredicate();

    private LessonErrorPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        return LessonListAdapter.LessonsViewHolder.isExpectedError((Throwable) obj);
    }
}
