/*
 * Supplies a DateRangeSheetFragment with its connectionUtil after the fragment object exists;
 * injectMembers fetches from the provider and the static setter stores the value.
 */
package com.pelmebex.android.stats.activity;

import com.pelmebex.android.network.ConnectionUtil;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class DateRangeSheetFragment_MembersInjector implements MembersInjector<DateRangeSheetFragment> {
  private final Provider<ConnectionUtil> connectionUtilProvider;

  public DateRangeSheetFragment_MembersInjector(Provider<ConnectionUtil> connectionUtilProvider) {
    this.connectionUtilProvider = connectionUtilProvider;
  }

  @Override
  public void injectMembers(DateRangeSheetFragment instance) {
    injectConnectionUtil(instance, connectionUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.stats.activity.DateRangeSheetFragment.connectionUtil")
  public static void injectConnectionUtil(DateRangeSheetFragment instance,
      ConnectionUtil connectionUtil) {
    // Anything the fragment does in its constructor runs before this assignment and so cannot see
    // the injected helper.
    instance.connectionUtil = connectionUtil;
  }
}
