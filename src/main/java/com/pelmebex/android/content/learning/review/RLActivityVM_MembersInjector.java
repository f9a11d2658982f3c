package com.pelmebex.android.content.learning.review;

import com.pelmebex.android.content.room.CourseDataDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * This is field injection, so db stays null until injectDb runs and the constructor cannot use it.
 */
@DaggerGenerated
public final class RLActivityVM_MembersInjector implements MembersInjector<RLActivityVM> {
    @InjectedFieldSignature
    public static void injectDb(RLActivityVM rLActivityVM, CourseDataDB courseDataDB) {
        rLActivityVM.db = courseDataDB;
    }
}
