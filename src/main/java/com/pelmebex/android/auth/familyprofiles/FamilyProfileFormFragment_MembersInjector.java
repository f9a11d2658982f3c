/*
 * Sets a FamilyProfileFormFragment's connectionUtil field from one provider. injectMembers fetches
 * the value at call time, and injectConnectionUtil writes the field without any provider.
 */
package com.pelmebex.android.auth.familyprofiles;

import com.pelmebex.android.network.ConnectionUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FamilyProfileFormFragment_MembersInjector implements MembersInjector<FamilyProfileFormFragment> {
  private final Provider<ConnectionUtil> connectionUtilProvider;

  /**
   * Only keeps the provider; the constructor fetches nothing.
   */
  public FamilyProfileFormFragment_MembersInjector(Provider<ConnectionUtil> connectionUtilProvider) {
    this.connectionUtilProvider = connectionUtilProvider;
  }

  public static MembersInjector<FamilyProfileFormFragment> create(Provider<ConnectionUtil> connectionUtilProvider) {
    return new FamilyProfileFormFragment_MembersInjector(connectionUtilProvider);
  }

  @Override
  public void injectMembers(FamilyProfileFormFragment instance) {
    injectConnectionUtil(instance, connectionUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.auth.familyprofiles.FamilyProfileFormFragment.connectionUtil")
  public static void injectConnectionUtil(FamilyProfileFormFragment instance, ConnectionUtil connectionUtil) {
    // A direct field write, so the fragment's connectionUtil has to be reachable from this
    // package; nothing else of the fragment is touched.
    instance.connectionUtil = connectionUtil;
  }
}
