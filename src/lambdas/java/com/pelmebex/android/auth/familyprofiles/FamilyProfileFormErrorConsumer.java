/*
 * An RxJava error consumer that passes each received Throwable, with the captured form fragment,
 * to FamilyProfileFormFragment.onProfileError. It has the same shape as the handler routed to
 * onRequestError; only the target method differs.
 */
package com.pelmebex.android.auth.familyprofiles;

import io.reactivex.rxjava3.functions.Consumer;

public final class FamilyProfileFormErrorConsumer implements Consumer<Throwable> {
    public final com.pelmebex.android.auth.familyprofiles.FamilyProfileFormFragment fragment;

    public FamilyProfileFormErrorConsumer(com.pelmebex.android.auth.familyprofiles.FamilyProfileFormFragment familyProfileFormFragment) {
        this.fragment = familyProfileFormFragment;
    }

    @Override
    public final void accept(java.lang.Throwable th) {
        com.pelmebex.android.auth.familyprofiles.FamilyProfileFormFragment.onProfileError(this.fragment, th);
    }
}
