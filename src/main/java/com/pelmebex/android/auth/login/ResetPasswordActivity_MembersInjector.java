package com.pelmebex.android.auth.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Same direct field write as the view model injector, but it targets the activity's own
 * loginManager field.
 */
@DaggerGenerated
public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
    @InjectedFieldSignature
    public static void injectLoginManager(ResetPasswordActivity resetPasswordActivity, LoginManager loginManager) {
        resetPasswordActivity.loginManager = loginManager;
    }
}
