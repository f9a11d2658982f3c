/*
 * A Dagger members injector that sets ResetPasswordActivityVM's loginManager field. The provider
 * is stored at construction and queried once every time injectMembers runs.
 */
package com.pelmebex.android.auth.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ResetPasswordActivityVM_MembersInjector implements MembersInjector<ResetPasswordActivityVM> {
    private final Provider<LoginManager> loginManagerProvider;

    public ResetPasswordActivityVM_MembersInjector(
            Provider<LoginManager> loginManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
    }

    public static MembersInjector<ResetPasswordActivityVM> create(
            Provider<LoginManager> loginManagerProvider) {
        return new ResetPasswordActivityVM_MembersInjector(loginManagerProvider);
    }

    @Override
    public void injectMembers(ResetPasswordActivityVM instance) {
        // Value retrieval happens here rather than in the constructor, so a provider failure
        // surfaces at injection time.
        injectLoginManager(instance, loginManagerProvider.get());
    }

    @InjectedFieldSignature("com.pelmebex.android.auth.login.ResetPasswordActivityVM.loginManager")
    public static void injectLoginManager(ResetPasswordActivityVM resetPasswordActivityVM, LoginManager loginManager) {
        // Plain assignment; the view model's loginManager field must be non-private for this to
        // compile.
        resetPasswordActivityVM.loginManager = loginManager;
    }
}
