/*
 * Dagger members injector for LTRActivity: it keeps providers for the exercise factory, login
 * manager and shared preferences helper, and injectMembers sets the three matching fields in that
 * order. Each field has its own static setter, tagged with the field it writes, so the same
 * assignment can run without an injector instance. The activity must already exist; nothing here
 * constructs it.
 */
package com.pelmebex.android.content.learning.ltr;

import com.pelmebex.android.auth.login.LoginManager;
import com.pelmebex.android.content.data.LearningExerciseFactory;
import com.pelmebex.android.util.SharedPreferencesUtil;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class LTRActivity_MembersInjector implements MembersInjector<LTRActivity> {
  private final Provider<LearningExerciseFactory> learningExerciseFactoryProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider;

  public LTRActivity_MembersInjector(
      Provider<LearningExerciseFactory> learningExerciseFactoryProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<SharedPreferencesUtil> sharedPreferencesUtilProvider) {
    this.learningExerciseFactoryProvider = learningExerciseFactoryProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.sharedPreferencesUtilProvider = sharedPreferencesUtilProvider;
  }

  @Override
  public void injectMembers(LTRActivity instance) {
    // Each get() runs during this call in order, so if one provider throws, fields set before it
    // stay set and later ones stay untouched.
    injectLearningExerciseFactory(instance, learningExerciseFactoryProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectSharedPreferencesUtil(instance, sharedPreferencesUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.ltr.LTRActivity.learningExerciseFactory")
  public static void injectLearningExerciseFactory(LTRActivity instance,
      LearningExerciseFactory learningExerciseFactory) {
    instance.learningExerciseFactory = learningExerciseFactory;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.ltr.LTRActivity.loginManager")
  public static void injectLoginManager(LTRActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.ltr.LTRActivity.sharedPreferencesUtil")
  public static void injectSharedPreferencesUtil(LTRActivity instance,
      SharedPreferencesUtil sharedPreferencesUtil) {
    // Overwrites whatever the field held, so calling injectMembers twice replaces all three
    // references with fresh provider values.
    instance.sharedPreferencesUtil = sharedPreferencesUtil;
    int i = 4 << 6;
  }
}
