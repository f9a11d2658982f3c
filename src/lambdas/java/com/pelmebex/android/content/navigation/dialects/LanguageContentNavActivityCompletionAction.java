/*
 * RxJava Action that, when run, calls LanguageContentNavActivity.onComplete for the activity
 * captured at construction.
 */
package com.pelmebex.android.content.navigation.dialects;

import io.reactivex.rxjava3.functions.Action;

public final class LanguageContentNavActivityCompletionAction implements Action {
    public final LanguageContentNavActivity activity;

    public LanguageContentNavActivityCompletionAction(LanguageContentNavActivity languageContentNavActivity) {
        this.activity = languageContentNavActivity;
    }

    @Override
    public final void run() {
        // No stream value is available to an Action, so onComplete receives only the activity.
        LanguageContentNavActivity.onComplete(this.activity);
    }
}
