package com.pelmebex.android.auth.login;

import com.pelmebex.android.util.SharedPreferencesUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Injects by writing the field directly, so sharedPreferencesUtil must stay visible to this
 * package and is unset until this runs.
 */
@DaggerGenerated
public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
    @InjectedFieldSignature
    public static void injectSharedPreferencesUtil(ForgotPasswordFragment forgotPasswordFragment, SharedPreferencesUtil sharedPreferencesUtil) {
        forgotPasswordFragment.sharedPreferencesUtil = sharedPreferencesUtil;
    }
}
