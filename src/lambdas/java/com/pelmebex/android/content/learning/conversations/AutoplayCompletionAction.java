/*
 * Stateless RxJava Action whose run calls AutoplayActivity.noopObserver; because it holds no
 * fields, the single INSTANCE can serve every subscription.
 */
package com.pelmebex.android.content.learning.conversations;

import io.reactivex.rxjava3.functions.Action;

public final class AutoplayCompletionAction implements Action {
    public static final AutoplayCompletionAction INSTANCE = new AutoplayCompletionAction();

    private AutoplayCompletionAction() {
    }

    @Override
    public final void run() {
        AutoplayActivity.noopObserver();
    }
}
