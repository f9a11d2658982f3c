/*
 * Fills the connectionUtil field of a FindOrgSearchActivity from a provider; the activity does not
 * build this object itself but receives it from whichever Dagger component calls injectMembers or
 * the static setter.
 */
package com.pelmebex.android.findorg;

import com.pelmebex.android.network.ConnectionUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FindOrgSearchActivity_MembersInjector implements MembersInjector<FindOrgSearchActivity> {
  private final Provider<ConnectionUtil> connectionUtilProvider;

  public FindOrgSearchActivity_MembersInjector(
      Provider<ConnectionUtil> connectionUtilProvider) {
    this.connectionUtilProvider = connectionUtilProvider;
  }

  public static MembersInjector<FindOrgSearchActivity> create(
      Provider<ConnectionUtil> connectionUtilProvider) {
    return new FindOrgSearchActivity_MembersInjector(connectionUtilProvider);
  }

  @Override
  public void injectMembers(FindOrgSearchActivity instance) {
    // The provider is queried on every call, so injecting twice stores whatever the binding yields
    // the second time.
    injectConnectionUtil(instance, connectionUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.findorg.FindOrgSearchActivity.connectionUtil")
  public static void injectConnectionUtil(FindOrgSearchActivity instance,
      ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }
}
