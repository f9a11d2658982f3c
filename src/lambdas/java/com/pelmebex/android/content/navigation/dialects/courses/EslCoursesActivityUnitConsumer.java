/*
 * Accepts kotlin Unit signals from an RxJava stream and forwards each one to
 * EslCoursesActivity.onResetEvent with the stored activity; the Unit value itself carries no data.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Unit;

public final class EslCoursesActivityUnitConsumer implements Consumer {
    public final EslCoursesActivity activity;

    public EslCoursesActivityUnitConsumer(EslCoursesActivity eslCoursesActivity) {
        this.activity = eslCoursesActivity;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public void accept(Object obj) {
        EslCoursesActivity.onResetEvent(this.activity, (Unit) obj);
    }
}
