package com.pelmebex.android.auth.login;

import com.pelmebex.android.network.ConnectionUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * These are two independent setters. Each writes one field directly, and calling only one leaves
 * the other field untouched.
 */
@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<ConnectionUtil> connectionUtilProvider;

    private final Provider<LoginManager> loginManagerProvider;

    public LoginActivity_MembersInjector(
            Provider<ConnectionUtil> connectionUtilProvider,
            Provider<LoginManager> loginManagerProvider) {
        this.connectionUtilProvider = connectionUtilProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<LoginActivity> create(
            Provider<ConnectionUtil> connectionUtilProvider,
            Provider<LoginManager> loginManagerProvider) {
        return new LoginActivity_MembersInjector(connectionUtilProvider, loginManagerProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        injectConnectionUtil(instance, connectionUtilProvider.get());
        injectLoginManager(instance, loginManagerProvider.get());
    }

    @InjectedFieldSignature("com.pelmebex.android.auth.login.LoginActivity.connectionUtil")
    public static void injectConnectionUtil(LoginActivity loginActivity, ConnectionUtil connectionUtil) {
        loginActivity.connectionUtil = connectionUtil;
    }

    @InjectedFieldSignature("com.pelmebex.android.auth.login.LoginActivity.loginManager")
    public static void injectLoginManager(LoginActivity loginActivity, LoginManager loginManager) {
        loginActivity.loginManager = loginManager;
    }
}
