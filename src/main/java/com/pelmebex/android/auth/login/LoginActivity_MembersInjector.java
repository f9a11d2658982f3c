/*
 * A Dagger members injector for LoginActivity that sets two fields from two providers.
 * injectMembers fetches each value once per call and writes them through static setters, which can
 * also be used on their own.
 */
package com.pelmebex.android.auth.login;

import com.pelmebex.android.network.ConnectionUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    /**
     * The field and provider keep the spelling connectionUtl, which matches the field name in the
     * InjectedFieldSignature below; renaming one without the other breaks that link.
     */
    private final Provider<ConnectionUtil> connectionUtlProvider;

    private final Provider<LoginManager> loginManagerProvider;

    public LoginActivity_MembersInjector(
            Provider<ConnectionUtil> connectionUtlProvider,
            Provider<LoginManager> loginManagerProvider) {
        this.connectionUtlProvider = connectionUtlProvider;
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<LoginActivity> create(
            Provider<ConnectionUtil> connectionUtlProvider,
            Provider<LoginManager> loginManagerProvider) {
        return new LoginActivity_MembersInjector(connectionUtlProvider, loginManagerProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // connectionUtl is written before loginManager. If either provider throws, the later field
        // stays unset for that call.
        injectConnectionUtl(instance, connectionUtlProvider.get());
        injectLoginManager(instance, loginManagerProvider.get());
    }

    @InjectedFieldSignature("com.pelmebex.android.auth.login.LoginActivity.connectionUtl")
    public static void injectConnectionUtl(LoginActivity loginActivity, ConnectionUtil connectionUtl) {
        // Direct assignment requires LoginActivity.connectionUtl to be non-private.
        loginActivity.connectionUtl = connectionUtl;
    }

    @InjectedFieldSignature("com.pelmebex.android.auth.login.LoginActivity.loginManager")
    public static void injectLoginManager(LoginActivity loginActivity, LoginManager loginManager) {
        loginActivity.loginManager = loginManager;
    }
}
