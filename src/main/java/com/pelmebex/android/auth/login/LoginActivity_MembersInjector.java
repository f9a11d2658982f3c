package com.pelmebex.android.auth.login;

import com.pelmebex.android.network.ConnectionUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * These are two independent setters. Each writes one field directly, and calling only one leaves
 * the other field untouched.
 */
@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    @InjectedFieldSignature
    public static void injectConnectionUtil(LoginActivity loginActivity, ConnectionUtil connectionUtil) {
        loginActivity.connectionUtil = connectionUtil;
    }

    @InjectedFieldSignature
    public static void injectLoginManager(LoginActivity loginActivity, LoginManager loginManager) {
        loginActivity.loginManager = loginManager;
    }
}
