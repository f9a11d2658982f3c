/*
 * A Dagger members injector that fills ForgotPasswordFragment's sharedPreferencesUtil field from a
 * provider. injectMembers pulls one value per call and delegates to the static setter, which other
 * generated code can also call directly with an instance it already has.
 */
package com.pelmebex.android.auth.login;

import com.pelmebex.android.util.SharedPreferencesUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
    private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

    public ForgotPasswordFragment_MembersInjector(
            Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    }

    public static MembersInjector<ForgotPasswordFragment> create(
            Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
        return new ForgotPasswordFragment_MembersInjector(sharedPreferencesUtilProvider);
    }

    @Override
    public void injectMembers(ForgotPasswordFragment instance) {
        // The provider is asked for a value at each injection, not when the injector is built, so
        // creating the injector never resolves the dependency.
        injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
    }

    @InjectedFieldSignature("com.pelmebex.android.auth.login.ForgotPasswordFragment.sharedPreferencesUtil")
    public static void injectSharedPreferencesUtil(ForgotPasswordFragment forgotPasswordFragment, SharedPreferencesUtil sharedPreferencesUtil) {
        // Assigns the field directly, which requires it to be non-private in
        // ForgotPasswordFragment.
        forgotPasswordFragment.sharedPreferencesUtil = sharedPreferencesUtil;
    }
}
