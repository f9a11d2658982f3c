/*
 * Receives a Throwable from an RxJava stream and sends it with the captured fragment to
 * FamilyProfileFormFragment.onRequestError. Any error reaching this consumer ends up in that one
 * method.
 */
package com.pelmebex.android.auth.familyprofiles;

import io.reactivex.rxjava3.functions.Consumer;

public final class FamilyProfileFormErrorHandler implements Consumer<Throwable> {
    public final FamilyProfileFormFragment fragment;

    public FamilyProfileFormErrorHandler(FamilyProfileFormFragment familyProfileFormFragment) {
        this.fragment = familyProfileFormFragment;
    }

    @Override
    public final void accept(Throwable th) {
        FamilyProfileFormFragment.onRequestError(this.fragment, th);
    }
}
