/*
 * Stateless Action kept as one static INSTANCE; each run calls the static
 * RLCompletedFragment.onComplete, and no fragment instance is passed to it.
 */
package com.pelmebex.android.content.learning.review;

import io.reactivex.rxjava3.functions.Action;

public final class RLCompletedCompleteAction implements Action {
    public static final RLCompletedCompleteAction INSTANCE;

    static {
        RLCompletedCompleteAction rLCompletedCompleteAction = new RLCompletedCompleteAction();
        INSTANCE = rLCompletedCompleteAction;
    }

    private RLCompletedCompleteAction() {
        super();
    }

    @Override
    public final void run() {
        RLCompletedFragment.onComplete();
    }
}
