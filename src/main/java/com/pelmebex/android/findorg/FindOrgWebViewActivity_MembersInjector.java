package com.pelmebex.android.findorg;

import com.pelmebex.android.auth.login.LoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class FindOrgWebViewActivity_MembersInjector implements MembersInjector<FindOrgWebViewActivity> {
  /**
   * Plain assignment: the loginManager field must stay non-private and keep this name.
   */
  @InjectedFieldSignature("com.pelmebex.android.findorg.FindOrgWebViewActivity.loginManager")
  public static void injectLoginManager(FindOrgWebViewActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
