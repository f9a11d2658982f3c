package com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class ChapterQuizVM_MembersInjector implements MembersInjector<ChapterQuizVM> {
    @InjectedFieldSignature
    public static void injectContext(ChapterQuizVM chapterQuizVM, Context context) {
        // Writes the field directly, so ChapterQuizVM.context must stay non-private for this to
        // compile.
        chapterQuizVM.context = context;
    }
}
