/*
 * Runs as an RxJava Action with no input and calls EslCoursesActivity.onShowProgressComplete on
 * the activity captured at construction.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import io.reactivex.rxjava3.functions.Action;

public final class EslCoursesActivityRunAction implements Action {
    public final EslCoursesActivity activity;

    public EslCoursesActivityRunAction(EslCoursesActivity eslCoursesActivity) {
        this.activity = eslCoursesActivity;
    }

    @Override // io.reactivex.rxjava3.functions.Action
    public void run() {
        EslCoursesActivity.onShowProgressComplete(this.activity);
    }
}
