/*
 * A Dagger members injector that sets LoginActivityVM's loginManager field. The provider is held
 * from construction, and its value is fetched only when injectMembers runs, once per call.
 */
package com.pelmebex.android.auth.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LoginActivityVM_MembersInjector implements MembersInjector<LoginActivityVM> {
    private final Provider<LoginManager> loginManagerProvider;

    public LoginActivityVM_MembersInjector(
            Provider<LoginManager> loginManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<LoginActivityVM> create(
            Provider<LoginManager> loginManagerProvider) {
        return new LoginActivityVM_MembersInjector(loginManagerProvider);
    }

    @Override
    public void injectMembers(LoginActivityVM instance) {
        // Each call fetches a fresh value from the provider. Whether that is a new LoginManager or
        // a shared one depends on how the binding is scoped, not on this class.
        injectLoginManager(instance, loginManagerProvider.get());
    }

    @InjectedFieldSignature("com.pelmebex.android.auth.login.LoginActivityVM.loginManager")
    public static void injectLoginManager(LoginActivityVM loginActivityVM, LoginManager loginManager) {
        // Plain field assignment, so the target field must be non-private and writable from this
        // package.
        loginActivityVM.loginManager = loginManager;
    }
}
