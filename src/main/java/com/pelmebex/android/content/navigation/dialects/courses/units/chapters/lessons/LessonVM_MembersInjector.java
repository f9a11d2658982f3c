/*
 * Gives a LessonVM its Context. injectMembers pulls the context from its provider when called and
 * passes it to the static injectContext, which stores it in the field.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LessonVM_MembersInjector implements MembersInjector<LessonVM> {
  private final Provider<Context> contextProvider;

  public LessonVM_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(LessonVM instance) {
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons.LessonVM.context")
  public static void injectContext(LessonVM instance, Context context) {
    // The view model keeps whichever Context the provider binding supplies.
    instance.context = context;
  }
}
