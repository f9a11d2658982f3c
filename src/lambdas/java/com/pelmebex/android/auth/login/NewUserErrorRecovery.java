/*
 * Singleton Function that maps each Throwable to the value NewUser.ignoreSyncError returns for it.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

public final class NewUserErrorRecovery implements Function {
    public static final NewUserErrorRecovery INSTANCE = new NewUserErrorRecovery();

    private NewUserErrorRecovery() {
    }

    @Override
    public final Object apply(Object obj) {
        return NewUser.ignoreSyncError((Throwable) obj);
    }
}
