/*
 * Sets the connection helper and the login manager on a MangoNavViewCloseListener from two
 * providers stored by the constructor. injectMembers reads the connection provider first and the
 * login provider second, even though the static setters appear in the opposite order; each setter
 * assigns one field directly.
 */
package com.pelmebex.android.ui.widgets;

import com.pelmebex.android.auth.login.LoginManager;
import com.pelmebex.android.network.ConnectionUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MangoNavViewCloseListener_MembersInjector implements MembersInjector<MangoNavViewCloseListener> {
  private final Provider<ConnectionUtil> connectionUtilProvider;

  private final Provider<LoginManager> loginManagerProvider;

  /**
   * With no static create method, callers build this injector here, passing providers in
   * connection-then-login order.
   */
  public MangoNavViewCloseListener_MembersInjector(Provider<ConnectionUtil> connectionUtilProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.connectionUtilProvider = connectionUtilProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public void injectMembers(MangoNavViewCloseListener instance) {
    injectConnectionUtil(instance, connectionUtilProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.ui.widgets.MangoNavViewCloseListener.loginManager")
  public static void injectLoginManager(MangoNavViewCloseListener instance,
      LoginManager loginManager) {
    // Overwrites any earlier value without checking it.
    instance.loginManager = loginManager;
  }

  @InjectedFieldSignature("com.pelmebex.android.ui.widgets.MangoNavViewCloseListener.connectionUtil")
  public static void injectConnectionUtil(MangoNavViewCloseListener instance,
      ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }
}
