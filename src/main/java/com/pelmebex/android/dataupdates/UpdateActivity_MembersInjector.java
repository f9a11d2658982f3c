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

@DaggerGenerated
public final class UpdateActivity_MembersInjector implements MembersInjector<UpdateActivity> {
  @InjectedFieldSignature("com.pelmebex.android.dataupdates.UpdateActivity.mixPanelAdapter")
  public static void injectMixPanelAdapter(UpdateActivity instance,
      MixPanelAdapter mixPanelAdapter) {
    // The value is stored as given with no null check, so a null dependency ends up in the field.
    instance.mixPanelAdapter = mixPanelAdapter;
  }

  @InjectedFieldSignature("com.pelmebex.android.dataupdates.UpdateActivity.db")
  public static void injectDb(UpdateActivity instance, CourseDataDB db) {
    instance.db = db;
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
