/*
 * Supplies the LoginManager dependency of EslCoursesActivity through Dagger: injectMembers asks
 * the provider for a LoginManager on each call and hands it to the static injectLoginManager. The
 * static method can also be called directly to set the field without a provider.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import com.pelmebex.android.auth.login.LoginManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Assigns LoginManager into EslCoursesActivity.loginManager directly, so that field must stay
 * non-private.
 */
@DaggerGenerated
public final class EslCoursesActivity_MembersInjector implements MembersInjector<EslCoursesActivity> {
  private final Provider<LoginManager> loginManagerProvider;

  public EslCoursesActivity_MembersInjector(Provider<LoginManager> loginManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public void injectMembers(EslCoursesActivity instance) {
    // Provider.get runs once per injection, so whether the activity gets a shared or a new
    // LoginManager depends on how the binding is scoped.
    injectLoginManager(instance, loginManagerProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.courses.EslCoursesActivity.loginManager")
  public static void injectLoginManager(EslCoursesActivity instance, LoginManager loginManager) {
    instance.loginManager = loginManager;
  }
}
