package com.pelmebex.android.stats.activity;

import com.pelmebex.android.network.ConnectionUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class DateRangeSheetFragment_MembersInjector implements MembersInjector<DateRangeSheetFragment> {
  /**
   * Plain assignment: the connectionUtil field must stay non-private and keep this name.
   */
  @InjectedFieldSignature("com.pelmebex.android.stats.activity.DateRangeSheetFragment.connectionUtil")
  public static void injectConnectionUtil(DateRangeSheetFragment instance,
      ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }
}
