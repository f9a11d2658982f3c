package com.pelmebex.android.auth.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Sets loginManager by a direct field write, so that field must remain accessible from this
 * package.
 */
@DaggerGenerated
public final class LoginActivityVM_MembersInjector implements MembersInjector<LoginActivityVM> {
    @InjectedFieldSignature
    public static void injectLoginManager(LoginActivityVM loginActivityVM, LoginManager loginManager) {
        loginActivityVM.loginManager = loginManager;
    }
}
