/*
 * Injects a login manager and a course database into a SelectSubscriptionActivityVM. The
 * constructor and create both just capture the two providers; injectMembers later reads the login
 * provider, then the database provider, and each static setter writes one field of the view model
 * directly.
 */
package com.pelmebex.android.subscriptions;

import com.pelmebex.android.auth.login.LoginManager;
import com.pelmebex.android.content.room.CourseDataDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SelectSubscriptionActivityVM_MembersInjector implements MembersInjector<SelectSubscriptionActivityVM> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<CourseDataDB> courseDataDBProvider;

  public SelectSubscriptionActivityVM_MembersInjector(
      Provider<LoginManager> loginManagerProvider,
      Provider<CourseDataDB> courseDataDBProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.courseDataDBProvider = courseDataDBProvider;
  }

  /**
   * Static factory for generated components; equivalent to calling the constructor with the same
   * two providers.
   */
  public static MembersInjector<SelectSubscriptionActivityVM> create(
      Provider<LoginManager> loginManagerProvider,
      Provider<CourseDataDB> courseDataDBProvider) {
    return new SelectSubscriptionActivityVM_MembersInjector(loginManagerProvider, courseDataDBProvider);
  }

  @Override
  public void injectMembers(SelectSubscriptionActivityVM instance) {
    // Fields are overwritten on each call; no check is made for an already injected view model.
    injectLoginManager(instance, loginManagerProvider.get());
    injectCourseDataDB(instance, courseDataDBProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.subscriptions.SelectSubscriptionActivityVM.loginManager")
  public static void injectLoginManager(SelectSubscriptionActivityVM instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  @InjectedFieldSignature("com.pelmebex.android.subscriptions.SelectSubscriptionActivityVM.courseDataDB")
  public static void injectCourseDataDB(SelectSubscriptionActivityVM instance,
      CourseDataDB courseDataDB) {
    // Writes the reference as given, with no check on its value.
    instance.courseDataDB = courseDataDB;
  }
}
