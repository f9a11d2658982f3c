/*
 * A Dagger members injector that sets NewUser's courseDataDb field. Each injectMembers call
 * fetches one CourseDataDB from the provider and writes it through the static setter.
 */
package com.pelmebex.android.auth.login;

import com.pelmebex.android.content.room.CourseDataDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NewUser_MembersInjector implements MembersInjector<NewUser> {
    private final Provider<CourseDataDB> courseDataDbProvider;

    public NewUser_MembersInjector(
            Provider<CourseDataDB> courseDataDbProvider) {
        this.courseDataDbProvider = courseDataDbProvider;
    }

    public static MembersInjector<NewUser> create(
            Provider<CourseDataDB> courseDataDbProvider) {
        return new NewUser_MembersInjector(courseDataDbProvider);
    }

    @Override
    public void injectMembers(NewUser instance) {
        injectCourseDataDb(instance, courseDataDbProvider.get());
    }

    @InjectedFieldSignature("com.pelmebex.android.auth.login.NewUser.courseDataDb")
    public static void injectCourseDataDb(NewUser newUser, CourseDataDB courseDataDB) {
        // Direct assignment requires NewUser.courseDataDb to be non-private; the annotation string
        // above names the same field.
        newUser.courseDataDb = courseDataDB;
    }
}
