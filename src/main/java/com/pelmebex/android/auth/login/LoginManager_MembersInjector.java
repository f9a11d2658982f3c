package com.pelmebex.android.auth.login;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelmebex.android.analytics.MixPanelAdapter;
import com.pelmebex.android.content.room.AssessmentResultCacheDB;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

/**
 * LoginManager_Factory calls these setters after construction. Each writes one field directly with
 * no null check, so a null provider value is stored as is.
 */
@DaggerGenerated
public final class LoginManager_MembersInjector implements MembersInjector<LoginManager> {
    @InjectedFieldSignature
    public static void injectAssessmentResultCacheDb(LoginManager loginManager, AssessmentResultCacheDB assessmentResultCacheDB) {
        loginManager.assessmentResultCacheDB = assessmentResultCacheDB;
    }

    @InjectedFieldSignature
    public static void injectMixPanelAdapter(LoginManager loginManager, MixPanelAdapter mixPanelAdapter) {
        loginManager.mixPanelAdapter = mixPanelAdapter;
    }

    @InjectedFieldSignature
    public static void injectFirebaseAnalytics(LoginManager loginManager, FirebaseAnalytics firebaseAnalytics) {
        loginManager.firebaseAnalytics = firebaseAnalytics;
    }
}
