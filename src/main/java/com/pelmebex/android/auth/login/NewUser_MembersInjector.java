package com.pelmebex.android.auth.login;

import com.pelmebex.android.content.room.CourseDataDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * Writes courseDataDb directly, so NewUser cannot rely on it before this setter has run.
 */
@DaggerGenerated
public final class NewUser_MembersInjector implements MembersInjector<NewUser> {
    @InjectedFieldSignature
    public static void injectCourseDataDb(NewUser newUser, CourseDataDB courseDataDB) {
        newUser.courseDataDb = courseDataDB;
    }
}
