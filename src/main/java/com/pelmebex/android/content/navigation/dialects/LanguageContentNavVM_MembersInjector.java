/*
 * Dagger members injector that fills the database field of a LanguageContentNavVM with a
 * CourseDataDB taken from its provider.
 */
package com.pelmebex.android.content.navigation.dialects;

import com.pelmebex.android.content.room.CourseDataDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LanguageContentNavVM_MembersInjector implements MembersInjector<LanguageContentNavVM> {
  /**
   * Asked once per injectMembers call; whether the same database object comes back each time
   * depends on the provider.
   */
  private final Provider<CourseDataDB> databaseProvider;

  public LanguageContentNavVM_MembersInjector(Provider<CourseDataDB> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public void injectMembers(LanguageContentNavVM instance) {
    // A single field is involved, so if get() throws, nothing on the view model changes.
    injectDatabase(instance, databaseProvider.get());
  }

  /**
   * Static so the field can be set without an injector; the annotation names the target field.
   */
  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM.database")
  public static void injectDatabase(LanguageContentNavVM instance, CourseDataDB database) {
    // A direct write needing package access to the field; it overwrites any earlier value.
    instance.database = database;
  }
}
