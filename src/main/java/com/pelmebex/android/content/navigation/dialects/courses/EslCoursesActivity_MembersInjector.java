package com.pelmebex.android.content.navigation.dialects.courses;

import com.pelmebex.android.auth.login.LoginManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Assigns LoginManager into EslCoursesActivity.manager directly, so that field must stay
 * non-private.
 */
@DaggerGenerated
public final class EslCoursesActivity_MembersInjector implements MembersInjector<EslCoursesActivity> {
  private final Provider<LoginManager> managerProvider;

  public EslCoursesActivity_MembersInjector(Provider<LoginManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public void injectMembers(EslCoursesActivity instance) {
    // The provider is asked on every injection; the binding's scope decides whether activities
    // share one instance.
    injectManager(instance, managerProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.courses.EslCoursesActivity.manager")
  public static void injectManager(EslCoursesActivity instance, LoginManager manager) {
    instance.manager = manager;
  }
}
