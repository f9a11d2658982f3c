/*
 * Sets FamilyProfileAdapter.connectionUtil from one provider, whose get() runs on every
 * injectMembers call; create only wraps the constructor.
 */
package com.pelmebex.android.auth.familyprofiles;

import com.pelmebex.android.network.ConnectionUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class FamilyProfileAdapter_MembersInjector implements MembersInjector<FamilyProfileAdapter> {
  private final Provider<ConnectionUtil> connectionUtilProvider;

  public FamilyProfileAdapter_MembersInjector(Provider<ConnectionUtil> connectionUtilProvider) {
    this.connectionUtilProvider = connectionUtilProvider;
  }

  public static MembersInjector<FamilyProfileAdapter> create(Provider<ConnectionUtil> connectionUtilProvider) {
    return new FamilyProfileAdapter_MembersInjector(connectionUtilProvider);
  }

  /**
   * Every call fetches a fresh value from the provider, so a repeated injection replaces the
   * adapter's field.
   */
  @Override
  public void injectMembers(FamilyProfileAdapter instance) {
    injectConnectionUtil(instance, connectionUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.auth.familyprofiles.FamilyProfileAdapter.connectionUtil")
  public static void injectConnectionUtil(FamilyProfileAdapter instance, ConnectionUtil connectionUtil) {
    // The Kotlin lateinit property exposes its backing field with the property's public
    // visibility, which lets this write go straight to the field.
    instance.connectionUtil = connectionUtil;
  }
}
