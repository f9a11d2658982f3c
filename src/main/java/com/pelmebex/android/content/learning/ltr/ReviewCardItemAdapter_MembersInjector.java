/*
 * Dagger members injector that sets the context field of an existing ReviewCardItemAdapter from a
 * Provider of Context, fetching a value from the provider on every injectMembers call.
 */
package com.pelmebex.android.content.learning.ltr;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class ReviewCardItemAdapter_MembersInjector implements MembersInjector<ReviewCardItemAdapter> {
  private final Provider<Context> contextProvider;

  public ReviewCardItemAdapter_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ReviewCardItemAdapter instance) {
    injectContext(instance, contextProvider.get());
  }

  @InjectedFieldSignature("com.pelmebex.android.content.learning.ltr.ReviewCardItemAdapter.context")
  public static void injectContext(ReviewCardItemAdapter instance, Context context) {
    // Assigns without checks, replacing any context set earlier.
    instance.context = context;
  }
}
