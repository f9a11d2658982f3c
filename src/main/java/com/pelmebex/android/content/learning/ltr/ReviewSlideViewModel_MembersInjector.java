/*
 * Dagger members injector that sets the sharedPreferencesUtil field of an existing
 * ReviewSlideViewModel, fetching from the stored provider on each injectMembers call; the static
 * setter performs the same write directly.
 */
package com.pelmebex.android.content.learning.ltr;

import com.pelmebex.android.util.SharedPreferencesUtil;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class ReviewSlideViewModel_MembersInjector implements MembersInjector<ReviewSlideViewModel> {
  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public ReviewSlideViewModel_MembersInjector(
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public void injectMembers(ReviewSlideViewModel instance) {
    // The view model must already be constructed; this only assigns a field and replaces any value
    // already there.
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.ltr.ReviewSlideViewModel.sharedPreferencesUtil")
  public static void injectSharedPreferencesUtil(ReviewSlideViewModel instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
