/*
 * Dagger members injector that fills the database field of a RecentLanguagesActivityVM with the
 * CourseDataDB taken from a provider each time injectMembers runs.
 */
package com.pelmebex.android.content.navigation;

import com.pelmebex.android.content.room.CourseDataDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class RecentLanguagesActivityVM_MembersInjector implements MembersInjector<RecentLanguagesActivityVM> {
  /**
   * Whether get() returns a shared or a new database object is decided by the provider's binding,
   * not here.
   */
  private final Provider<CourseDataDB> databaseProvider;

  public RecentLanguagesActivityVM_MembersInjector(Provider<CourseDataDB> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(RecentLanguagesActivityVM instance) {
    // The provider is asked once per call, so injecting twice fetches again and overwrites the
    // field.
    injectDatabase(instance, databaseProvider.get());
  }

  /**
   * Being static, this can set the field without an injector instance; the annotation names the
   * exact field it targets.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.navigation.RecentLanguagesActivityVM.database")
  public static void injectDatabase(RecentLanguagesActivityVM instance, CourseDataDB database) {
    // This is a direct field write, so the field must be visible from this package, and any
    // earlier value is replaced.
    instance.database = database;
  }
}
