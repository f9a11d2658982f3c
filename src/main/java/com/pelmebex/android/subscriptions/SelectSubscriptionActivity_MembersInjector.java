package com.pelmebex.android.subscriptions;

import com.pelmebex.android.auth.login.LoginManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class SelectSubscriptionActivity_MembersInjector implements MembersInjector<SelectSubscriptionActivity> {
  /**
   * Plain assignment: the loginManager field must stay non-private and keep this name.
   */
  @InjectedFieldSignature("com.pelmebex.android.subscriptions.SelectSubscriptionActivity.loginManager")
  public static void injectLoginManager(SelectSubscriptionActivity instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
