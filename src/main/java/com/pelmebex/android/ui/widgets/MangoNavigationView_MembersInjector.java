/*
 * Gives a MangoNavigationView its connectionUtil after the view is constructed: injectMembers
 * takes a value from the stored provider and the static setter writes it into the field.
 */
package com.pelmebex.android.ui.widgets;

import com.pelmebex.android.network.ConnectionUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MangoNavigationView_MembersInjector implements MembersInjector<MangoNavigationView> {
  private final Provider<ConnectionUtil> connectionUtilProvider;

  public MangoNavigationView_MembersInjector(Provider<ConnectionUtil> connectionUtilProvider) {
    this.connectionUtilProvider = connectionUtilProvider;
  }

  @Override
  public void injectMembers(MangoNavigationView instance) {
    // The provider is read at this moment, not when the injector was built, so the view gets
    // whatever the binding yields now.
    injectConnectionUtil(instance, connectionUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.ui.widgets.MangoNavigationView.connectionUtil")
  public static void injectConnectionUtil(MangoNavigationView instance,
      ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }
}
