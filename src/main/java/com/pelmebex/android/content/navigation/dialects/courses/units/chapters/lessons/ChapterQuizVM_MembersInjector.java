/*
 * Dagger members injector for ChapterQuizVM: injectMembers asks its Provider for a Context and
 * writes it into the instance's context field through injectContext.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ChapterQuizVM_MembersInjector implements MembersInjector<ChapterQuizVM> {
    private final Provider<Context> contextProvider;

    public ChapterQuizVM_MembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    /**
     * Provider.get is called on every injection, so whether instances share one Context depends on
     * the provider's binding.
     */
    @Override
    public void injectMembers(ChapterQuizVM instance) {
        injectContext(instance, contextProvider.get());
    }

    /**
     * Static, so the field can be set without an injector; it assigns whatever Context it is
     * given.
     */
    @InjectedFieldSignature("com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons.ChapterQuizVM.context")
    public static void injectContext(ChapterQuizVM chapterQuizVM, Context context) {
        chapterQuizVM.context = context;
    }
}
