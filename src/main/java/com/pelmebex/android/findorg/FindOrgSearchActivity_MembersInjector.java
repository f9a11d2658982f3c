package com.pelmebex.android.findorg;

import com.pelmebex.android.network.ConnectionUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class FindOrgSearchActivity_MembersInjector implements MembersInjector<FindOrgSearchActivity> {
  /**
   * Plain assignment: the connectionUtil field must stay non-private and keep this name.
   */
  @InjectedFieldSignature("com.pelmebex.android.findorg.FindOrgSearchActivity.connectionUtil")
  public static void injectConnectionUtil(FindOrgSearchActivity instance,
      ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }
}
