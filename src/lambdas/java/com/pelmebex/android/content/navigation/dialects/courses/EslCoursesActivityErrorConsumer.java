/*
 * Receives an error from an RxJava stream and hands it, cast to Throwable, to
 * EslCoursesActivity.onResetError together with the activity captured at construction.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import io.reactivex.rxjava3.functions.Consumer;

public final class EslCoursesActivityErrorConsumer implements Consumer {
    public final EslCoursesActivity activity;

    public EslCoursesActivityErrorConsumer(EslCoursesActivity eslCoursesActivity) {
        this.activity = eslCoursesActivity;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        // The raw Consumer delivers Object, so the cast is needed; a value that is not a Throwable
        // fails here with ClassCastException.
        EslCoursesActivity.onResetError(this.activity, (Throwable) obj);
    }
}
