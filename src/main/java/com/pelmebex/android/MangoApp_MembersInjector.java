/*
 * Fills the injected fields of a MangoApp from five providers. injectMembers calls get() on every
 * provider at the moment it runs and passes each result to a static setter, one field per setter.
 * The setters can also be called on their own to set a single field without any provider.
 */
package com.pelmebex.android;

import com.pelmebex.android.analytics.MixPanelAdapter;
import com.pelmebex.android.auth.login.LoginManager;
import com.pelmebex.android.network.ConnectionUtil;
import com.pelmebex.android.util.SharedPreferencesUtil;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MangoApp_MembersInjector implements MembersInjector<MangoApp> {
  /**
   * Feeds the base application's androidInjector field rather than a MangoApp field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConnectionUtil> connectionUtilProvider;

  private final Provider<MixPanelAdapter> mixPanelAdapterProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public MangoApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginManager> loginManagerProvider, Provider<ConnectionUtil> connectionUtilProvider,
      Provider<MixPanelAdapter> mixPanelAdapterProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.connectionUtilProvider = connectionUtilProvider;
    this.mixPanelAdapterProvider = mixPanelAdapterProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  /**
   * The base application's injector comes first, then the four app fields in declaration order.
   */
  @Override
  public void injectMembers(MangoApp instance) {
    // Each get() happens here, so a provider that builds a new object on every call gives each
    // injected app its own instance.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectConnectionUtil(instance, connectionUtilProvider.get());
    injectMixPanelAdapter(instance, mixPanelAdapterProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  /**
   * The annotation names the written field by its class-qualified name, as a string.
   */
  @InjectedFieldSignature("com.pelmebex.android.MangoApp.loginManager")
  public static void injectLoginManager(MangoApp instance, LoginManager loginManager) {
    // A plain field write, so MangoApp.loginManager has to be reachable from this package; the
    // same holds for the three setters below.
    instance.loginManager = loginManager;
  }

  @InjectedFieldSignature("com.pelmebex.android.MangoApp.connectionUtil")
  public static void injectConnectionUtil(MangoApp instance, ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }

  @InjectedFieldSignature("com.pelmebex.android.MangoApp.mixPanelAdapter")
  public static void injectMixPanelAdapter(MangoApp instance, MixPanelAdapter mixPanelAdapter) {
    instance.mixPanelAdapter = mixPanelAdapter;
  }

  @InjectedFieldSignature("com.pelmebex.android.MangoApp.sharedPreferencesUtil")
  public static void injectSharedPreferencesUtil(MangoApp instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }
}
