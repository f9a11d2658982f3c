/*
 * A Dagger members injector that sets ResetPasswordActivity's loginManager field. injectMembers
 * fetches a LoginManager from the provider on each call and assigns it through the static setter.
 */
package com.pelmebex.android.auth.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
    private final Provider<LoginManager> loginManagerProvider;

    public ResetPasswordActivity_MembersInjector(
            Provider<LoginManager> loginManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<ResetPasswordActivity> create(
            Provider<LoginManager> loginManagerProvider) {
        return new ResetPasswordActivity_MembersInjector(loginManagerProvider);
    }

    @Override
    public void injectMembers(ResetPasswordActivity instance) {
        // One provider lookup per injection. The activity and its view model receive LoginManager
        // from separate injectors, and whether they share an instance depends on the binding's
        // scope.
        injectLoginManager(instance, loginManagerProvider.get());
    }

    @InjectedFieldSignature("com.pelmebex.android.auth.login.ResetPasswordActivity.loginManager")
    public static void injectLoginManager(ResetPasswordActivity resetPasswordActivity, LoginManager loginManager) {
        // Writes the field directly, so it must stay non-private.
        resetPasswordActivity.loginManager = loginManager;
    }
}
