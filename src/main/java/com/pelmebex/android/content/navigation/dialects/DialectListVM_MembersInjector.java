/*
 * Dagger members injector that fills the sharedPrefUtil field of a DialectListVM with the
 * SharedPreferencesUtil taken from its provider.
 */
package com.pelmebex.android.content.navigation.dialects;

import com.pelmebex.android.util.SharedPreferencesUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class DialectListVM_MembersInjector implements MembersInjector<DialectListVM> {
  /**
   * Queried on every injection; whether a shared instance comes back is up to the provider's
   * binding.
   */
  private final Provider<SharedPreferencesUtil> sharedPrefUtilProvider;

  public DialectListVM_MembersInjector(Provider<SharedPreferencesUtil> sharedPrefUtilProvider) {
    this.sharedPrefUtilProvider = sharedPrefUtilProvider;
  }

  @Override
  public void injectMembers(DialectListVM instance) {
    // Only one field is injected, so a failure in get() leaves the view model's field unchanged.
    injectSharedPrefUtil(instance, sharedPrefUtilProvider.get());
  }

  /**
   * Static so the field can be set without an injector instance; the annotation names the field it
   * writes.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.DialectListVM.sharedPrefUtil")
  public static void injectSharedPrefUtil(DialectListVM instance,
      SharedPreferencesUtil sharedPrefUtil) {
    // A direct write that needs package-level access to the field and replaces any earlier value.
    instance.sharedPrefUtil = sharedPrefUtil;
  }
}
