/*
 * Fills six fields of an UpdateActivity from Dagger Providers. create and the constructor store
 * one Provider per dependency. injectMembers takes a value from each with get() and passes it to
 * the matching static inject method, which writes the field directly. The static methods can also
 * be called one at a time. Fields are written in a fixed order, analytics adapter first and
 * translation util last, so a Provider that throws leaves the later fields unset.
 */
package com.pelmebex.android.dataupdates;

import com.pelmebex.android.analytics.MixPanelAdapter;
import com.pelmebex.android.auth.login.LoginManager;
import com.pelmebex.android.content.data.dialects.RankedDialectUtil;
import com.pelmebex.android.content.room.CourseDataDB;
import com.pelmebex.android.util.SharedPreferencesUtil;
import com.pelmebex.android.util.TranslationUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class UpdateActivity_MembersInjector implements MembersInjector<UpdateActivity> {
  /**
   * Each Provider is held for the injector's life and queried on every injectMembers call. Whether
   * the same object comes back each time depends on how that Provider was built.
   */
  private final Provider<MixPanelAdapter> mixPanelAdapterProvider;

  private final Provider<CourseDataDB> courseDataDBProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<RankedDialectUtil> rankedDialectUtilProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  private final Provider<TranslationUtil> translationUtilProvider;

  public UpdateActivity_MembersInjector(
      Provider<MixPanelAdapter> mixPanelAdapterProvider,
      Provider<CourseDataDB> courseDataDBProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<RankedDialectUtil> rankedDialectUtilProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<TranslationUtil> translationUtilProvider) {
    this.mixPanelAdapterProvider = mixPanelAdapterProvider;
    this.courseDataDBProvider = courseDataDBProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.rankedDialectUtilProvider = rankedDialectUtilProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
    this.translationUtilProvider = translationUtilProvider;
  }

  /**
   * Static factory that only calls the constructor with the same six Providers in the same order.
   */
  public static MembersInjector<UpdateActivity> create(
      Provider<MixPanelAdapter> mixPanelAdapterProvider,
      Provider<CourseDataDB> courseDataDBProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<RankedDialectUtil> rankedDialectUtilProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider,
      Provider<TranslationUtil> translationUtilProvider) {
    return new UpdateActivity_MembersInjector(mixPanelAdapterProvider, courseDataDBProvider, loginManagerProvider, rankedDialectUtilProvider, sharedPreferencesUtilProvider, translationUtilProvider);
  }

  @Override
  public void injectMembers(UpdateActivity instance) {
    // get() is called once per field per injection. Injecting the same activity again overwrites
    // each field with a new get() result.
    injectMixPanelAdapter(instance, mixPanelAdapterProvider.get());
    injectCourseDataDB(instance, courseDataDBProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectRankedDialectUtil(instance, rankedDialectUtilProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
    injectTranslationUtil(instance, translationUtilProvider.get());
  }

  /**
   * The annotation records which UpdateActivity field this method writes.
   */
  @InjectedFieldSignature("com.pelmebex.android.dataupdates.UpdateActivity.mixPanelAdapter")
  public static void injectMixPanelAdapter(UpdateActivity instance,
      MixPanelAdapter mixPanelAdapter) {
    // This is a direct field write, so the field cannot be private: it must be reachable from this
    // package.
    instance.mixPanelAdapter = mixPanelAdapter;
  }

  @InjectedFieldSignature("com.pelmebex.android.dataupdates.UpdateActivity.courseDataDB")
  public static void injectCourseDataDB(UpdateActivity instance, CourseDataDB courseDataDB) {
    // Like the other inject methods, no check is made on the value, so a null from the Provider is
    // stored as is.
    instance.courseDataDB = courseDataDB;
  }

  @InjectedFieldSignature("com.pelmebex.android.dataupdates.UpdateActivity.loginManager")
  public static void injectLoginManager(UpdateActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  @InjectedFieldSignature("com.pelmebex.android.dataupdates.UpdateActivity.rankedDialectUtil")
  public static void injectRankedDialectUtil(UpdateActivity instance,
      RankedDialectUtil rankedDialectUtil) {
    instance.rankedDialectUtil = rankedDialectUtil;
  }

  @InjectedFieldSignature("com.pelmebex.android.dataupdates.UpdateActivity.sharedPreferencesUtil")
  public static void injectSharedPreferencesUtil(UpdateActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
  }

  @InjectedFieldSignature("com.pelmebex.android.dataupdates.UpdateActivity.translationUtil")
  public static void injectTranslationUtil(UpdateActivity instance,
      TranslationUtil translationUtil) {
    instance.translationUtil = translationUtil;
  }
}
