package com.pelmebex.android.auth.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Calling this again replaces the previous loginManager; the view model keeps only the last one
 * set.
 */
@DaggerGenerated
public final class ResetPasswordActivityVM_MembersInjector implements MembersInjector<ResetPasswordActivityVM> {
    @InjectedFieldSignature
    public static void injectLoginManager(ResetPasswordActivityVM resetPasswordActivityVM, LoginManager loginManager) {
        resetPasswordActivityVM.loginManager = loginManager;
    }
}
