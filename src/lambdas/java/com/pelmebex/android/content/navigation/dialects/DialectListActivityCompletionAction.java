/*
 * RxJava Action that, when run, calls DialectListActivity.onHideProgress for the captured
 * activity.
 */
package com.pelmebex.android.content.navigation.dialects;

import io.reactivex.rxjava3.functions.Action;

public final class DialectListActivityCompletionAction implements Action {
    public final DialectListActivity activity;

    public DialectListActivityCompletionAction(DialectListActivity dialectListActivity) {
        this.activity = dialectListActivity;
    }

    @Override
    public final void run() {
        // An Action runs only on completion, so no value from the stream reaches this handler.
        DialectListActivity.onHideProgress(this.activity);
    }
}
