/*
 * Sets three fields of a LanguageSwitcherSheetFragment: the course database, the login manager and
 * the connection helper. Three providers are stored at construction, and create is a static
 * shortcut to the same constructor. injectMembers asks each provider in turn, database, login
 * manager, then connection helper, and hands each value to its own static setter, which assigns a
 * non-private field. The setters share no state, so they may also be called singly.
 */
package com.pelmebex.android.subscriptions;

import com.pelmebex.android.auth.login.LoginManager;
import com.pelmebex.android.content.room.CourseDataDB;
import com.pelmebex.android.network.ConnectionUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LanguageSwitcherSheetFragment_MembersInjector implements MembersInjector<LanguageSwitcherSheetFragment> {
  private final Provider<CourseDataDB> courseDataDBProvider;

  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<ConnectionUtil> connectionUtilProvider;

  public LanguageSwitcherSheetFragment_MembersInjector(
      Provider<CourseDataDB> courseDataDBProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConnectionUtil> connectionUtilProvider) {
    this.courseDataDBProvider = courseDataDBProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.connectionUtilProvider = connectionUtilProvider;
  }

  /**
   * Keeps the constructor's provider order, database, login manager, connection helper, and
   * obtains nothing until injectMembers runs.
   */
  public static MembersInjector<LanguageSwitcherSheetFragment> create(
      Provider<CourseDataDB> courseDataDBProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<ConnectionUtil> connectionUtilProvider) {
    return new LanguageSwitcherSheetFragment_MembersInjector(courseDataDBProvider, loginManagerProvider, connectionUtilProvider);
  }

  @Override
  public void injectMembers(LanguageSwitcherSheetFragment instance) {
    // Each get is evaluated just before its setter, so a provider failure partway leaves earlier
    // fields set and later ones untouched.
    injectCourseDataDB(instance, courseDataDBProvider.get());
    injectLoginManager(instance, loginManagerProvider.get());
    injectConnectionUtil(instance, connectionUtilProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.subscriptions.LanguageSwitcherSheetFragment.courseDataDB")
  public static void injectCourseDataDB(LanguageSwitcherSheetFragment instance,
      CourseDataDB courseDataDB) {
    instance.courseDataDB = courseDataDB;
  }

  @InjectedFieldSignature("com.pelmebex.android.subscriptions.LanguageSwitcherSheetFragment.loginManager")
  public static void injectLoginManager(LanguageSwitcherSheetFragment instance,
      LoginManager loginManager) {
    instance.loginManager = loginManager;
  }

  @InjectedFieldSignature("com.pelmebex.android.subscriptions.LanguageSwitcherSheetFragment.connectionUtil")
  public static void injectConnectionUtil(LanguageSwitcherSheetFragment instance,
      ConnectionUtil connectionUtil) {
    instance.connectionUtil = connectionUtil;
  }
}
