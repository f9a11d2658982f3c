package com.pelmebex.android.findorg;

import com.pelmebex.android.auth.login.LoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Assigns loginManager directly, so the field must stay non-private under this exact name.
 */
@DaggerGenerated
public final class FindOrgInfoVM_MembersInjector implements MembersInjector<FindOrgInfoVM> {
  @InjectedFieldSignature("com.pelmebex.android.findorg.FindOrgInfoVM.loginManager")
  public static void injectLoginManager(FindOrgInfoVM instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
